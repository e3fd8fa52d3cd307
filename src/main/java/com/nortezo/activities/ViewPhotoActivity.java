/*
 * Shows the signed-in user's profile picture full screen in a zoomable PhotoView. init reads the
 * stored user from Prefs and blocks touch input. It then has Picasso load the user's profile image
 * URL. The Picasso callback restores touch input on both success and error, so the screen stays
 * open either way. Unlike the other viewers, it reads nothing from the Intent.
 */
package com.nortezo.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.nortezo.R;
import com.nortezo.model.User;
import com.nortezo.utils.Prefs;
import com.nortezo.utils.SystemUtils;

public class ViewPhotoActivity extends AppCompatActivity {

    private Context context = ViewPhotoActivity.this;
    private Prefs prefs;
    private User user;
    private PhotoView imageView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.disableScreenRecordingOrCapturing(this);
        setContentView(R.layout.activity_view_photo);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        init();
    }

    private void init() {
        imageView = findViewById(R.id.imageView);
        progressBar = findViewById(R.id.progressBar);

        // Touch is blocked before the request starts; it comes back only when a Picasso callback
        // calls stopProgress.
        showProgress();

        prefs = new Prefs(context);
        // The user comes from Prefs on each creation, and its profile image URL goes to Picasso
        // unchanged.
        user = prefs.getUserDetails();

        Picasso.get().
                load(user.getProfileImageUrl()).
                placeholder(R.color.gray).
                into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        stopProgress();
                    }

                    @Override
                    public void onError(Exception e) {
                        stopProgress();
                    }
                });

    }

    /**
     * FLAG_NOT_TOUCHABLE is passed as both value and mask, so only that bit changes and the other
     * window flags stay as they are.
     */
    private void showProgress() {
        getWindow().
                setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                );
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Clearing the same flag showProgress set restores touch input once the bar is hidden.
     */
    private void stopProgress() {
        progressBar.setVisibility(View.GONE);
        getWindow().
                clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
