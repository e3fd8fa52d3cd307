/*
 * Drives the video details screen for one free video, passed as JSON in the data extra. It covers
 * posting comments, playing and going full screen through the YouTube player library, and starting
 * a download through BgVideoDownload. open and tapDownload are package-level so the
 * downloaded-videos test can reuse them to get a stored video. The player test first sends a
 * connectivity broadcast and then marks the player page ready through the library's JavaScript
 * bridge, idling the main looper after each step.
 */
package com.nortezo.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortezo.AppTest;
import com.nortezo.R;
import com.nortezo.activities.VideoDetailsActivity;
import com.nortezo.db.DbHelper;
import com.nortezo.model.OfflineVideo;
import com.nortezo.services.BgVideoDownload;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Watching a video with comments, and downloading it for offline use. */
public class VideoDetailsTest extends AppTest {

    /** The free "The revolt of 1857" video of course wbcs, as its category row passes it. */
    static final String VIDEO = "{\"ID\":\"7201\",\"DocumentsTitle\":\"The revolt of 1857\","
            + "\"DocumentsNameURL\":\"https://www.youtube.com/watch?v=Rv1857abcDE\","
            + "\"ImageNameURL\":\"https://service14.backend.example/images/revolt.jpg\",\"Type\":\"1\","
            + "\"isaccessible\":\"1\",\"DocumentsType\":\"Video\"}";

    @Before
    public void signIn() {
        signedInStudent();
    }

    @Test
    public void postedCommentAppearsInTheList() {
        VideoDetailsActivity screen = open();
        EditText field = screen.findViewById(R.id.fieldComment);
        field.setText("When did the revolt begin?");
        screen.findViewById(R.id.btnComment).performClick();

        RecyclerView comments = screen.findViewById(R.id.listComments);
        // The first row must also be bound before its body text can be read.
        waitFor("the comment", () -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 1
                && comments.findViewHolderForAdapterPosition(0) != null);
        TextView body = comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textBody);
        assertEquals("When did the revolt begin?", body.getText().toString());
        // The field is cleared only after the comment is posted, so this is waited for separately.
        waitFor("the cleared field", () -> field.length() == 0);
    }

    @Test
    public void playAndFullScreenUseThePlayerGivenWhenReady() {
        VideoDetailsActivity screen = open();
        YouTubePlayerView view = screen.findViewById(R.id.youtubePlayerView);
        // The view loads its player page once the system reports the network (a device's sticky broadcast).
        context().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling lets the broadcast reach the player view, which then creates its web view.
        shadowOf(Looper.getMainLooper()).idle();
        WebViewYouTubePlayer player = webView(view);
        // The page reports itself ready through the bridge the library gives it.
        YouTubePlayerBridge page = (YouTubePlayerBridge) shadowOf(player).getJavascriptInterface("YouTubePlayerBridge");
        // The two calls stand in for the page's own ready signals; without them the screen has no
        // player to act on.
        page.sendYouTubeIFrameAPIReady();
        page.sendReady();
        shadowOf(Looper.getMainLooper()).idle();

        screen.findViewById(R.id.btnPlay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:pauseVideo()", shadowOf(player).getLastLoadedUrl());
        screen.findViewById(R.id.btnFullScreen).performClick();
        // Full screen must also turn the screen to landscape.
        assertTrue(view.isFullScreen());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
    }

    @Test
    public void playTappedBeforeThePlayerIsReadyIsIgnored() {
        VideoDetailsActivity screen = open();
        ImageView play = screen.findViewById(R.id.btnPlay);

        // Before the ready signals the screen has no player, so the tap must leave the play icon
        // unchanged.
        play.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.drawable.ic_baseline_play_arrow_24, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void emptyCommentIsNotSent() {
        VideoDetailsActivity screen = open();
        RecyclerView comments = screen.findViewById(R.id.listComments);
        waitFor("the comment list", () -> comments.getAdapter() != null);
        // Counted only after the list exists, so the comparison below has a real starting value.
        int before = comments.getAdapter().getItemCount();

        screen.findViewById(R.id.btnComment).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(before, comments.getAdapter().getItemCount());
        // An empty comment sends nothing and moves focus back to the field.
        assertTrue(screen.findViewById(R.id.fieldComment).hasFocus());
    }

    @Test
    public void downloadStoresTheVideoFile() {
        VideoDetailsActivity screen = open();
        BgVideoDownload service = Robolectric.buildService(BgVideoDownload.class).create().get();
        Intent download = tapDownload(screen);

        // Runs the download directly, since Robolectric does not run started services on its own.
        service.onStartCommand(download, 0, 1);

        waitFor("the finished download", () -> "Downloaded".equals(
                ((TextView) screen.findViewById(R.id.txtDownload)).getText().toString()));
        OfflineVideo stored = new DbHelper(context()).getOfflineVideo("7201");
        // The stored status and the file's length are the values expected for a finished download.
        assertEquals(2, stored.getDownloadStatus());
        assertEquals(36, new File(stored.getFilePath()).length());
    }

    @Test
    public void secondDownloadWhilePendingIsRefused() {
        VideoDetailsActivity screen = open();
        BgVideoDownload service = Robolectric.buildService(BgVideoDownload.class).create().get();
        // The first download is started, so one video is pending when Download is tapped again.
        service.onStartCommand(tapDownload(screen), 0, 1);

        screen.findViewById(R.id.btnDownload).performClick();

        assertEquals("You can download one video at a time..", lastToast());
        // The refusal shows a toast and asks for no service start.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() == null);
        // Waits for the first download to finish, so no pending download is left behind.
        waitFor("the first download", () -> new DbHelper(context()).getPendingOfflineVideo() == 0);
    }

    /** The player view's web view, the library's player. */
    private static WebViewYouTubePlayer webView(View view) {
        // Searches the view tree depth first and returns the first player web view found, or null
        // if there is none.
        if (view instanceof WebViewYouTubePlayer) return (WebViewYouTubePlayer) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebViewYouTubePlayer found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    static VideoDetailsActivity open() {
        return launch(VideoDetailsActivity.class, new Intent().putExtra("data", VIDEO));
    }

    /** Taps Download once the screen has the video's offline link, and returns the service start it asks for. */
    static Intent tapDownload(VideoDetailsActivity screen) {
        // A one-element array lets the lambda hand the started intent back out.
        Intent[] start = new Intent[1];
        waitFor("the offline link", () -> {
            // The offline link loads asynchronously, so every attempt taps again until a start
            // intent carries a non-empty url.
            screen.findViewById(R.id.btnDownload).performClick();
            start[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            return start[0] != null && !start[0].getStringExtra("url").isEmpty();
        });
        return start[0];
    }
}
