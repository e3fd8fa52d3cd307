/*
 * Static helpers that set window flags on an Activity and swap fragments inside a container view.
 */
package com.nortezo.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class SystemUtils {

    public static void disableScreenRecordingOrCapturing(Activity context) {
        // FLAG_SECURE blocks screenshots and screen recording of this window; it has to be set on
        // each Activity that needs it.
        context.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    public static void hideStatusBar(Activity context) {
        View decorView = context.getWindow().getDecorView();
        // Uses the decor view's system UI flag, unlike the Context overload below, which sets a
        // window layout flag.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * The context must be an Activity, otherwise the cast throws ClassCastException.
     */
    public static void hideStatusBar(Context context) {
        ((Activity) context).getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void changeFragment(FragmentManager fm, int containerId, Fragment fragment) {
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(containerId, fragment);
        // Uses the fragment's simple class name as the back-stack entry name, so Back restores the
        // fragment that was replaced. Two fragments of the same class share a name.
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        // commit() runs asynchronously and throws IllegalStateException if called after the host
        // has saved its state.
        transaction.commit();
    }

}
