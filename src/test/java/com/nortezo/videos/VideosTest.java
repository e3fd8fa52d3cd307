/*
 * Covers the school-video list, the live-class list and the three tabs of a course chapter
 * (videos, notes, tests). It checks which screen a free, locked or bought video opens, and that
 * the tabs come back after the activity is recreated. openChapter launches the chapter with the
 * id, title and course code its category row passes, then waits for three video rows. row waits
 * for a list position to be bound before returning its view.
 */
package com.nortezo.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.nortezo.AppTest;
import com.nortezo.R;
import com.nortezo.activities.LiveClassActivity;
import com.nortezo.activities.VideoDetailsActivity;
import com.nortezo.activities.VideosActivity;
import com.nortezo.activities.VideosActivity2;
import com.nortezo.activities.acts.SubscriptionActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** School videos, course video tabs and live classes. */
public class VideosTest extends AppTest {

    @Before
    public void signIn() {
        signedInStudent();
    }

    @Test
    public void tappedSchoolVideoPlaysInThePlayer() {
        VideosActivity screen = launch(VideosActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Two school videos are expected in the list.
        waitFor("the school videos", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        row(list, 0).performClick();

        // The player fragment's view is read as a TextView and waited on until it has text naming
        // the tapped video.
        waitFor("the player", () -> player(screen) != null && player(screen).length() > 0);
        assertEquals("Playing Xy98zW76vU5", player(screen).getText().toString());
    }

    @Test
    public void liveClassCategoryOpensItsTabs() {
        LiveClassActivity screen = launch(LiveClassActivity.class, new Intent().putExtra("coursecode", "wbcs"));
        RecyclerView list = screen.findViewById(R.id.listData);
        waitFor("the live classes", () -> list.getAdapter().getItemCount() == 1);

        row(list, 0).performClick();

        Intent next = nextScreen();
        assertEquals(VideosActivity2.class.getName(), next.getComponent().getClassName());
        // The live-class row passes its own id on to the tab screen.
        assertEquals("7100", next.getStringExtra("id"));
    }

    @Test
    public void courseTabsListVideosNotesAndTests() {
        VideosActivity2 screen = openChapter();
        RecyclerView videos = screen.findViewById(R.id.rvLiveClass);
        row(videos, 0).performClick();
        Intent next = nextScreen();
        assertEquals(VideoDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("data").contains("\"ID\":\"7201\""));

        ViewPager2 pages = screen.findViewById(R.id.viewPager2);
        // The page switches without the smooth scroll; the notes list is created only once its
        // page is shown, so it is waited for.
        pages.setCurrentItem(1, false);
        waitFor("the notes", () -> screen.findViewById(R.id.rvPdfNotes) != null);
        assertEquals("Modern India notes", ((TextView) row(screen.findViewById(R.id.rvPdfNotes), 0)
                .findViewById(R.id.textCategoryTitle)).getText().toString());
        pages.setCurrentItem(2, false);
        // The tests tab reuses the rvLiveClass id, so the wait is for a list other than the videos
        // list.
        waitFor("the tests", () -> screen.findViewById(R.id.rvLiveClass) != null
                && screen.findViewById(R.id.rvLiveClass) != videos);
        assertEquals("Modern India test 1", ((TextView) row(screen.findViewById(R.id.rvLiveClass), 0)
                .findViewById(R.id.textCategoryTitle)).getText().toString());
    }

    @Test
    public void lockedVideoOpensSubscription() {
        VideosActivity2 screen = openChapter();

        // The second video is locked for this student, so it opens subscription with the course
        // code passed as class_name.
        row(screen.findViewById(R.id.rvLiveClass), 1).performClick();

        Intent next = nextScreen();
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("wbcs", next.getStringExtra("class_name"));
    }

    @Test
    public void boughtVideoPlanOpensThePaidChapterVideo() throws Exception {
        // The buyer's video plan for the course unlocks the same row, which then opens the paid
        // video's details instead.
        signedInAs(BUYER_ID, BUYER_MOBILE, "1");
        buyerHasWbcsVideoPlan();
        VideosActivity2 screen = openChapter();

        row(screen.findViewById(R.id.rvLiveClass), 1).performClick();

        Intent next = nextScreen();
        assertEquals(VideoDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("data").contains("\"ID\":\"7202\""));
    }

    @Test
    public void turnedScreenShowsTheTabsAgain() {
        // Built with a controller so that the activity can be recreated, as a screen rotation
        // does.
        ActivityController<VideosActivity2> turned = Robolectric.buildActivity(VideosActivity2.class, new Intent(context(),
                VideosActivity2.class).putExtra("id", "7200").putExtra("toolbar_title", "Modern India").putExtra("coursecode", "wbcs"));
        turned.setup();
        waitFor("the chapter videos", () -> turned.get().findViewById(R.id.rvLiveClass) != null);

        turned.recreate();

        // All three tabs must be rebuilt after the recreation.
        waitFor("the tabs", () -> ((TabLayout) turned.get().findViewById(R.id.tabLayout)).getTabCount() == 3);
    }

    /** The "Modern India" chapter of course wbcs, as its category row opens it. */
    private static VideosActivity2 openChapter() {
        VideosActivity2 screen = launch(VideosActivity2.class, new Intent().putExtra("id", "7200")
                .putExtra("toolbar_title", "Modern India").putExtra("coursecode", "wbcs"));
        // The list itself is created asynchronously, so it may still be null when the wait starts.
        waitFor("the chapter videos", () -> {
            RecyclerView list = screen.findViewById(R.id.rvLiveClass);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 3;
        });
        return screen;
    }

    private static TextView player(VideosActivity screen) {
        Fragment player = screen.getSupportFragmentManager().findFragmentById(R.id.youtubePlayerView);
        // Null until the player fragment is added.
        return player == null ? null : (TextView) player.getView();
    }

    private static View row(RecyclerView list, int position) {
        // A position has no holder until the list has bound and laid it out, so the holder is
        // waited for.
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
