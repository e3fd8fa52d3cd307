package com.nortezo.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

/**
 * Toasts, snack bars and the no-connection dialog.
 */
public class Alerts {

    public static void toastShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void toastError(Context context) {
        Toast.makeText(context, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
    }

    public static void snackBar(View view, String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_LONG).show();
    }

    public static void dialogNoConnection(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("No connection")
                .setMessage("No internet connection. Please check your network and try again.")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
