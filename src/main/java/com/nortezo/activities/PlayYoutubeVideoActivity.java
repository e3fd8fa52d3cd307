/*
 * Extracts the video id from the "url" extra, puts a YouTube player fragment into the layout and
 * initializes it with the app key. On success the player loads and plays that id and reports
 * full-screen changes into isPlayerFullScreen. The back button reads that flag to leave full
 * screen before it closes the screen.
 */
package com.nortezo.activities;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.youtube.player.CustomXYouTubePlayerSupportFragment;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.nortezo.R;
import com.nortezo.comms.Comm;
import com.nortezo.databinding.ActivityPlayYoutubeVideoBinding;

/**
 * Plays the YouTube video of the "url" extra in the YouTube player fragment.
 */
public class PlayYoutubeVideoActivity extends AppCompatActivity {

    private static final String TAG = PlayYoutubeVideoActivity.class.getSimpleName();
    private YouTubePlayer youTubePlayer;
    private boolean isPlayerFullScreen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPlayYoutubeVideoBinding binding = ActivityPlayYoutubeVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        playYoutubeVideo(getIntent().getStringExtra("url"));
    }

    private void playYoutubeVideo(String url) {
        String videoId = Comm.getYoutubeVideoId(url);
        CustomXYouTubePlayerSupportFragment youTubePlayerFragment = CustomXYouTubePlayerSupportFragment.newInstance();
        // commitAllowingStateLoss lets the fragment swap go through even after the activity state
        // has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.youtubePlayerView, youTubePlayerFragment).commitAllowingStateLoss();
        youTubePlayerFragment.initialize(Comm.googleApiKey(), new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                // When wasRestored is true the player kept its own state, so the video is not
                // loaded again and youTubePlayer stays unassigned.
                if (!wasRestored) {
                    youTubePlayer = player;
                    youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                    youTubePlayer.loadVideo(videoId);
                    youTubePlayer.play();
                    // Only this listener sets isPlayerFullScreen, and it is registered after
                    // youTubePlayer is assigned. So onBackPressed never sees the flag true with a
                    // null player.
                    youTubePlayer.setOnFullscreenListener(isFullscreen -> isPlayerFullScreen = isFullscreen);
                }
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
                Log.e(TAG, result.toString());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first leaves fullscreen, the next press closes the screen.
        if (isPlayerFullScreen) {
            youTubePlayer.setFullscreen(false);
        } else {
            super.onBackPressed();
        }
    }
}
