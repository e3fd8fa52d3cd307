/*
 * Drives the discussion screens as the seeded student: the feed and its filter, normal and MCQ
 * posts, a thread and its replies. await advances the main looper's clock on every poll, so
 * delayed work such as spinner callbacks and snackbars runs before a check. Screen contents are
 * read as the text of visible TextViews, and list contents by binding each adapter item into a new
 * view holder, so items need not be on screen. Saved rows are read back through AppTest.rows, and
 * refusals are checked by the message shown and by the absence of the confirmation dialog that
 * submit clicks through.
 */
package com.nortezo.discussion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.nortezo.AppTest;
import com.nortezo.R;
import com.nortezo.activities.AddMCQPostActivity;
import com.nortezo.activities.AddNormalPostActivity;
import com.nortezo.activities.DiscussionActivity;
import com.nortezo.activities.DiscussionDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Discussion feed with its filter, new posts (with an uploaded image), a thread and its replies. */
public class DiscussionTest extends AppTest {

    @Before
    public void student() {
        signedInStudent();
    }

    @Test
    public void feedShowsAllPostsThenOnlyMineFromFilter() {
        DiscussionActivity feed = launch(DiscussionActivity.class);
        await("the posts", () -> listText(feed).contains("Which unit measures force?"));

        feed.findViewById(R.id.btnFilter).performClick();
        // The filter menu is a popup window, not part of the activity's view tree, so popupList
        // finds it through the window manager.
        ListView menu = (ListView) popupList(feed);
        // Picks the entry at position 1; afterwards the list must keep the student's own post and
        // drop the other student's.
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        await("my posts only", () -> !listText(feed).contains("Which unit measures force?"));
        assertTrue(listText(feed).contains("How do I factorise"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newPostWithImageIsUploadedSavedAndShownInFeed() throws Exception {
        ActivityController<DiscussionActivity> feedScreen = Robolectric.buildActivity(DiscussionActivity.class).setup();
        DiscussionActivity feed = feedScreen.get();
        feed.findViewById(R.id.btnAddPost).performClick();
        feed.findViewById(R.id.btnNormalPost).performClick();
        Intent next = nextScreen();
        assertEquals(AddNormalPostActivity.class.getName(), next.getComponent().getClassName());
        // Pausing the feed while the post screen runs, then resuming it after the save, is
        // expected to show the new post in the feed.
        feedScreen.pause();

        AddNormalPostActivity post = launch(AddNormalPostActivity.class, next);
        pickSubject(post, "Physics");
        ((EditText) post.findViewById(R.id.fieldDescription)).setText("Why is the sky blue?");
        // Storage permissions are granted first, so the attach button is expected to start the
        // picker whose started intent is read next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        post.findViewById(R.id.btnAttachImg).performClick();
        // Answers the picker with a file URI of the generated PNG, which must make the attachment
        // preview visible.
        shadowOf(post).receiveResult(shadowOf(post).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(pngFile())));
        assertEquals(View.VISIBLE, post.findViewById(R.id.imgAttachment).getVisibility());
        submit(post);
        await("the post saved", post::isFinishing);
        assertEquals("Submitted Successfully", lastToast());

        List<Map<String, String>> rows = rows("SELECT InteractionSubject, StudentID, InteractionType, InteractionFile"
                + " FROM Interaction WHERE InteractionDetails = 'Why is the sky blue?'");
        assertEquals("Physics", rows.get(0).get("InteractionSubject"));
        assertEquals(STUDENT_ID, rows.get(0).get("StudentID"));
        assertEquals("0", rows.get(0).get("InteractionType"));
        // The uploaded file must exist under target/stub/uploads with the name stored in
        // InteractionFile.
        assertTrue(new File("target/stub/uploads", rows.get(0).get("InteractionFile")).isFile());

        feedScreen.resume();
        await("the new post in the feed", () -> listText(feed).contains("Why is the sky blue?"));
    }

    @Test
    public void mcqPostIsSavedWithItsOptions() throws Exception {
        AddMCQPostActivity post = launch(AddMCQPostActivity.class);
        pickSubject(post, "Chemistry");
        // fillMcq fills the options "Oxygen A" to "Oxygen D"; the row must have InteractionType 1,
        // while a normal post stores 0.
        fillMcq(post, "Which gas do plants release?", "Oxygen");
        submit(post);
        await("the post saved", post::isFinishing);

        Map<String, String> row = rows("SELECT InteractionType, QUESTION, ANSA, ANSD FROM Interaction"
                + " WHERE InteractionDetails = 'Which gas do plants release?'").get(0);
        assertEquals("1", row.get("InteractionType"));
        assertEquals("Which gas do plants release?", row.get("QUESTION"));
        assertEquals("Oxygen A", row.get("ANSA"));
        assertEquals("Oxygen D", row.get("ANSD"));
    }

    @Test
    public void mcqPostWithoutAllOptionsIsRefused() {
        AddMCQPostActivity post = launch(AddMCQPostActivity.class);
        pickSubject(post, "Chemistry");
        // An empty option leaves all four option fields blank, which the screen must refuse before
        // showing any confirmation dialog.
        fillMcq(post, "Unfinished question", "");
        post.findViewById(R.id.btnSubmit).performClick();
        await("the refusal", () -> text(post).contains("Please provide all the option"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void postWithoutSubjectIsRefused() {
        AddNormalPostActivity post = launch(AddNormalPostActivity.class);
        // "Select" is an entry of the subject list that the screen treats as no subject chosen.
        pickSubject(post, "Select");
        ((EditText) post.findViewById(R.id.fieldDescription)).setText("No subject chosen");
        post.findViewById(R.id.btnSubmit).performClick();
        await("the refusal", () -> text(post).contains("Please select Subject"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void postOpenedOfflineIsRefusedUntilASubjectIsChosen() throws Exception {
        ConnectivityManager network = context().getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        // No active network at launch makes the screen show a no-connection dialog; the network is
        // given back after launch so only the subject check can refuse the post.
        shadowOf(network).setActiveNetworkInfo(null);
        AddNormalPostActivity post = launch(AddNormalPostActivity.class);
        Dialog noConnection = ShadowDialog.getLatestDialog();
        noConnection.dismiss();
        shadowOf(network).setActiveNetworkInfo(online);

        ((EditText) post.findViewById(R.id.fieldDescription)).setText("Posted with no subject list");
        post.findViewById(R.id.btnSubmit).performClick();
        await("the refusal", () -> text(post).contains("Please select Subject"));
        // The latest dialog is still the no-connection one, so submitting opened no confirmation
        // dialog.
        assertEquals(noConnection, ShadowDialog.getLatestDialog());
    }

    @Test
    public void postWithoutDescriptionIsRefused() {
        AddNormalPostActivity post = launch(AddNormalPostActivity.class);
        pickSubject(post, "Physics");
        post.findViewById(R.id.btnSubmit).performClick();
        await("the refusal", () -> text(post).contains("Description required"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void threadShowsRepliesAndSavesANewOne() throws Exception {
        // Thread 2 must show its replies; a sent reply must appear in the list and be stored in
        // InteractionHistory with the student's id.
        DiscussionDetailsActivity thread = launch(DiscussionDetailsActivity.class, new Intent().putExtra("id", "2"));
        await("the replies", () -> listText(thread).contains("Find two numbers with product 6"));

        ((EditText) thread.findViewById(R.id.fieldMessage)).setText("Then it is (x - 2)(x - 3).");
        thread.findViewById(R.id.btnSend).performClick();
        await("the new reply", () -> listText(thread).contains("Then it is (x - 2)(x - 3)."));
        assertEquals(STUDENT_ID, rows("SELECT StudentID FROM InteractionHistory WHERE InteractionID = 2"
                + " AND HistoryDetails = 'Then it is (x - 2)(x - 3).'").get(0).get("StudentID"));
    }

    @Test
    public void commentWithDollarAndCaretIsSaved() throws Exception {
        DiscussionDetailsActivity thread = launch(DiscussionDetailsActivity.class, new Intent().putExtra("id", "2"));
        await("the replies", () -> listText(thread).contains("Find two numbers with product 6"));

        ((EditText) thread.findViewById(R.id.fieldMessage)).setText("Is 2^3 worth $5?");
        thread.findViewById(R.id.btnSend).performClick();
        // "$" and "^" separate the columns and values of the backend's save request; the reply is
        // expected shown and stored with the "$" left out and the "^" kept.
        await("the new reply", () -> listText(thread).contains("Is 2^3 worth 5?"));
        assertEquals(STUDENT_ID, rows("SELECT StudentID FROM InteractionHistory WHERE InteractionID = 2"
                + " AND HistoryDetails = 'Is 2^3 worth 5?'").get(0).get("StudentID"));
    }

    @Test
    public void emptyCommentIsRefused() throws Exception {
        // Thread 1 is expected to have one reply; sending an empty message must be refused, keep
        // the send button visible and leave the count at 1.
        DiscussionDetailsActivity thread = launch(DiscussionDetailsActivity.class, new Intent().putExtra("id", "1"));
        await("the replies", () -> listText(thread).contains("It is the newton."));
        thread.findViewById(R.id.btnSend).performClick();
        await("the refusal", () -> text(thread).contains("Empty comment"));
        assertEquals(View.VISIBLE, thread.findViewById(R.id.btnSend).getVisibility());
        assertEquals("1", rows("SELECT COUNT(*) AS N FROM InteractionHistory WHERE InteractionID = 1").get(0).get("N"));
    }

    /** Waits for the subject list from the stand-in and selects the named entry. */
    static void pickSubject(Activity screen, String name) {
        // Waits for the subject spinner's adapter to arrive from the backend before searching it.
        Spinner spinner = screen.findViewById(R.id.spinnerSubject);
        await("the subjects", () -> spinner.getAdapter() != null);
        // Every entry that matches is selected in turn, so the last match wins; with no match the
        // selection is not changed and the assertion below fails.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++)
            if (spinner.getAdapter().getItem(i).toString().equals(name))
                spinner.setSelection(i);
        // The screen hears of the selection on the next layout pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(name, spinner.getSelectedItem().toString());
    }

    /** As waitFor, letting the main looper's clock run too (layout passes, snackbars, animations). */
    static void await(String what, BooleanSupplier condition) {
        // Each poll advances the looper's clock by 50 ms on top of waitFor's idle, so timed posts
        // run; the 30-second limit in waitFor is real time.
        waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    private static void fillMcq(AddMCQPostActivity post, String question, String option) {
        ((EditText) post.findViewById(R.id.fieldDescription)).setText(question);
        int[] fields = {R.id.fieldOptionA, R.id.fieldOptionB, R.id.fieldOptionC, R.id.fieldOptionD};
        // With option "Oxygen" the fields get "Oxygen A", "Oxygen B", "Oxygen C" and "Oxygen D";
        // an empty option clears all four.
        for (int i = 0; i < 4; i++)
            ((EditText) post.findViewById(fields[i])).setText(option.isEmpty() ? "" : option + " " + "ABCD".charAt(i));
    }

    /**
     * Needs a screen that accepts the input: its confirmation dialog must be the latest
     * AlertDialog so its positive button can be clicked.
     */
    private static void submit(Activity post) {
        post.findViewById(R.id.btnSubmit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static File pngFile() throws Exception {
        // A 40 by 30 blank PNG in the app's cache directory, enough for the screen to show and
        // upload an image.
        File file = new File(context().getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The list of the popup menu the screen just showed. */
    private static View popupList(Activity screen) {
        // The popup is the last view added to the window manager, so the ListView is searched in
        // the last window.
        ShadowWindowManagerImpl windowManager = Shadow.extract(screen.getSystemService(Context.WINDOW_SERVICE));
        List<View> windows = windowManager.getViews();
        View list = find(windows.get(windows.size() - 1), ListView.class);
        // More than one child is awaited so position 1 exists before a test clicks it.
        await("the menu items", () -> ((ViewGroup) list).getChildCount() > 1);
        return list;
    }

    /**
     * Depth-first and in child order, returning the first view of the type or null when none is
     * found.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** The text of every shown TextView of the screen's window, snackbars included. */
    static String text(Activity screen) {
        StringBuilder all = new StringBuilder();
        collect(screen.getWindow().getDecorView(), all);
        return all.toString();
    }

    /** The text of every row of the screen's list, each bound by the screen's own adapter. */
    static String listText(Activity screen) {
        StringBuilder all = new StringBuilder();
        for (View row : boundRows(screen))
            collect(row, all);
        return all.toString();
    }

    /** The first row of the screen's list that shows the text, bound by the screen's own adapter. */
    static View row(Activity screen, String text) {
        for (View row : boundRows(screen)) {
            StringBuilder all = new StringBuilder();
            collect(row, all);
            if (all.toString().contains(text)) return row;
        }
        return null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<View> boundRows(Activity screen) {
        // Binds every adapter item into a newly created view holder, so items outside the laid-out
        // area are read too; these views are never attached to the list, and a list with no
        // adapter gives no rows.
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            rows.add(row.itemView);
        }
        return rows;
    }

    private static void collect(View view, StringBuilder all) {
        // Views that are not VISIBLE are skipped with their children; each TextView's text is
        // followed by a newline, so texts of separate views stay apart.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), all);
    }
}
