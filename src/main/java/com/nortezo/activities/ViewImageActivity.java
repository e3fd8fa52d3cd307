/*
 * Shows one remote image full screen. onCreate prepares the window and layout, then init reads the
 * "url" extra and passes it to loadImage, which starts a Picasso request with the progress layout
 * visible. The Picasso callback hides that layout on success. On error it logs, calls
 * Comm.toastError and closes the screen. With no extras at all, the screen closes before any
 * request is made.
 */
package com.nortezo.activities;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.nortezo.R;
import com.nortezo.comms.Comm;
import com.nortezo.utils.SystemUtils;

public class ViewImageActivity extends AppCompatActivity {
    private static final String TAG = ViewImageActivity.class.getSimpleName();
    private Context context = this;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.disableScreenRecordingOrCapturing(this);
        SystemUtils.hideStatusBar(this);
        setContentView(R.layout.activity_view_image);
        init();
    }

    private void init() {

        // Only the presence of some extras is checked, so a bundle without "url" still reaches
        // loadImage with whatever getStringExtra returns.
        if (getIntent().getExtras() != null) {
            String url = getIntent().getStringExtra("url");

            Log.d(TAG, "init: url = " + url);
            loadImage(url);
        } else {
            Log.e(TAG, "init: Nothing found in extras");
            Comm.toastError(context);
            finish();
        }


    }

    private void loadImage(String url) {
        // The progress layout is shown before the request so it covers the gray placeholder until
        // onSuccess hides it; on error it is left as is because the activity finishes.
        showProgress(true);
        ImageView imageView = findViewById(R.id.imageView);

        Picasso.get().
                load(url).
                placeholder(R.color.gray).
                into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        showProgress(false);
                    }

                    @Override
                    public void onError(Exception e) {
                        Log.e(TAG, "onError: Picasso -> " + e.getMessage());
                        Comm.toastError(context);
                        finish();
                    }
                });
    }

    /**
     * true makes layoutProgress VISIBLE and false makes it GONE, so it takes no layout space while
     * hidden; the view is looked up again on every call.
     */
    private void showProgress(boolean bool) {
        if (bool) {
            findViewById(R.id.layoutProgress).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layoutProgress).setVisibility(View.GONE);
        }
    }
}
