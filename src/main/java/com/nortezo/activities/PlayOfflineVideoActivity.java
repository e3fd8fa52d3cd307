/*
 * Plays a local video file through an ExoPlayer instance. onCreate builds the player, attaches it
 * to the layout's player view, prepares it and starts it, and onDestroy releases it. onCreate also
 * binds the player view's inflated controller, so its full-screen button can switch the requested
 * orientation between landscape and portrait; isFullScreen remembers the current choice. A speed
 * label shows or hides a row of four speed options. Picking one sets the playback speed, rewrites
 * the label and hides the row again.
 */
package com.nortezo.activities;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.nortezo.R;
import com.nortezo.databinding.ActivityPlayOfflineVideoBinding;
import com.nortezo.databinding.ExoPlaybackControlViewBinding;
import com.nortezo.utils.SystemUtils;

import java.io.File;

/**
 * Plays a downloaded video from the file path in the "video_url" extra, with a speed choice and
 * a full-screen (landscape) toggle.
 */
public class PlayOfflineVideoActivity extends AppCompatActivity {

    private ActivityPlayOfflineVideoBinding binding;
    private ExoPlaybackControlViewBinding controlBinding;
    private SimpleExoPlayer player;
    /**
     * Starts false to match the portrait start. Each full-screen tap passes its negation to
     * setFullScreen, which stores the new value.
     */
    private boolean isFullScreen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlayOfflineVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SystemUtils.disableScreenRecordingOrCapturing(this);

        player = new SimpleExoPlayer.Builder(this).build();
        binding.exoplayer.setPlayer(player);
        // The extra holds a file path, and Uri.fromFile turns it into a file URI. The extra must
        // be set, because a null path makes the File constructor throw.
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(getIntent().getStringExtra("video_url")))));
        player.prepare();
        player.play();

        // The player view inflates exo_playback_control_view into its controller.
        ViewGroup controller = binding.exoplayer.findViewById(R.id.exo_controller);
        // Binds to the controller's first child, so the control layout must stay that child for
        // the full-screen views to resolve.
        controlBinding = ExoPlaybackControlViewBinding.bind(controller.getChildAt(0));
        controlBinding.exoFullscreenButton.setOnClickListener(v -> setFullScreen(!isFullScreen));

        // Opens the options when the first one is hidden and closes them when it is visible. This
        // works because showSpeeds gives all four options one visibility, so one stands for all.
        binding.tvPlaybackSpeed.setOnClickListener(v -> showSpeeds(binding.tv1xSpeed.getVisibility() != View.VISIBLE));
        binding.tv1xSpeed.setOnClickListener(v -> setSpeed(1f, "1x"));
        binding.tv1p5xSpeed.setOnClickListener(v -> setSpeed(1.5f, "1.5x"));
        binding.tv2xSpeed.setOnClickListener(v -> setSpeed(2f, "2x"));
        binding.tv4xSpeed.setOnClickListener(v -> setSpeed(4f, "4x"));
    }

    private void showSpeeds(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        binding.tv1xSpeed.setVisibility(visibility);
        binding.tv1p5xSpeed.setVisibility(visibility);
        binding.tv2xSpeed.setVisibility(visibility);
        binding.tv4xSpeed.setVisibility(visibility);
    }

    private void setSpeed(float speed, String label) {
        player.setPlaybackParameters(new PlaybackParameters(speed));
        binding.tvPlaybackSpeed.setText("Speed " + label);
        showSpeeds(false);
    }

    private void setFullScreen(boolean fullScreen) {
        setRequestedOrientation(fullScreen ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        controlBinding.exoFullscreenIcon.setImageResource(fullScreen ? R.drawable.exo_ic_fullscreen_exit : R.drawable.exo_ic_fullscreen_enter);
        isFullScreen = fullScreen;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }
}
