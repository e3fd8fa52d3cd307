/*
 * Checks the downloaded-videos screen: playing a stored video, deleting one by long press, and
 * deleting all through the menu. Before each test the student signs in, the video details screen
 * is opened, and the download that its Download button asks for is run through a directly created
 * BgVideoDownload. The stored file's path is then kept in file for the assertions.
 */
package com.nortezo.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.nortezo.AppTest;
import com.nortezo.R;
import com.nortezo.activities.DownloadedVideoActivity;
import com.nortezo.activities.PlayOfflineVideoActivity;
import com.nortezo.activities.VideoDetailsActivity;
import com.nortezo.db.DbHelper;
import com.nortezo.services.BgVideoDownload;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Downloaded videos: play, delete one, delete all. */
public class DownloadedVideosTest extends AppTest {

    /**
     * Path of the downloaded video file, set before each test.
     */
    private String file;

    @Before
    public void downloadOne() {
        signedInStudent();
        VideoDetailsActivity details = VideoDetailsTest.open();
        // Robolectric only records started services, so the service is created here and given the
        // start intent that the Download button asked for.
        Robolectric.buildService(BgVideoDownload.class).create().get()
                .onStartCommand(VideoDetailsTest.tapDownload(details), 0, 1);
        // Waits until exactly one offline video is stored, so file can be read from its record.
        waitFor("the download", () -> new DbHelper(context()).getOfflineVideos().size() == 1);
        file = new DbHelper(context()).getOfflineVideo("7201").getFilePath();
    }

    @Test
    public void tapPlaysTheFileAndLongPressDeletesIt() {
        DownloadedVideoActivity screen = launch(DownloadedVideoActivity.class);
        View row = row(screen);
        assertEquals("The revolt of 1857", ((TextView) row.findViewById(R.id.txtVideoTitle)).getText().toString());

        row.performClick();
        Intent play = nextScreen();
        // The row passes the local file path, not the online link, as video_url.
        assertEquals(file, play.getStringExtra("video_url"));
        PlayOfflineVideoActivity player = launch(PlayOfflineVideoActivity.class, play);
        // The offline player's current media item must point at that same path.
        assertEquals(file, ((PlayerView) player.findViewById(R.id.exoplayer)).getPlayer()
                .getCurrentMediaItem().playbackProperties.uri.getPath());

        row.performLongClick();
        // The long press opens a dialog, and its delete button is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete).performClick();

        assertFalse(new File(file).exists());
        assertNull(new DbHelper(context()).getOfflineVideo("7201"));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.listOfflineVideo)).getAdapter().getItemCount());
    }

    @Test
    public void videoWhoseFileIsGoneIsDeletedFromTheList() {
        // The file is removed first, so the delete must still drop the record when there is no
        // file left to remove.
        new File(file).delete();
        DownloadedVideoActivity screen = launch(DownloadedVideoActivity.class);

        row(screen).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete).performClick();

        assertNull(new DbHelper(context()).getOfflineVideo("7201"));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.listOfflineVideo)).getAdapter().getItemCount());
    }

    @Test
    public void menuDeletesAllVideos() {
        DownloadedVideoActivity screen = launch(DownloadedVideoActivity.class);
        // Called only to wait until the list shows the video before the menu is used.
        row(screen);

        shadowOf(screen).clickMenuItem(R.id.item_delete_all_video);

        assertFalse(new File(file).exists());
        assertEquals(0, new DbHelper(context()).getOfflineVideos().size());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutNoVideo).getVisibility());
    }

    private static View row(DownloadedVideoActivity screen) {
        RecyclerView list = screen.findViewById(R.id.listOfflineVideo);
        waitFor("the downloaded video", () -> list.findViewHolderForAdapterPosition(0) != null);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }
}
