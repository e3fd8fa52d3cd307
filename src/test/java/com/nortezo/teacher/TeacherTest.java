/*
 * Exercises the teacher side under Robolectric: sign-in routing to the teacher home, the home's
 * tiles and in-place web view, marking, syncing and reviewing attendance, uploading notices and
 * videos, and searching for and editing a student. Most tests first store a signed-in teacher with
 * user type "2", launch a screen, drive its views and wait for the asynchronous answer before
 * asserting. The private helpers fit together: choose picks a spinner item by its text, row and
 * texts find a list row by any text it shows, and snackbars gathers through collect the text of
 * every snackbar in an activity's window.
 */
package com.nortezo.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortezo.AppTest;
import com.nortezo.R;
import com.nortezo.activities.AttendanceActivity;
import com.nortezo.activities.NotificationActivity;
import com.nortezo.activities.SignInActivity;
import com.nortezo.activities.SplashActivity;
import com.nortezo.activities.TeacherHomeActivity;
import com.nortezo.activities.UpdateActivity;
import com.nortezo.activities.UpdateStudentDetailsActivity;
import com.nortezo.activities.UploadActivity;
import com.nortezo.model.StudentDetail;
import com.nortezo.model.User;
import com.nortezo.utils.Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The teacher's home and the screens it opens, against the stand-in. */
public class TeacherTest extends AppTest {

    @Test
    public void teacherSignsInAndStartsOnTeacherHome() {
        SignInActivity signIn = launch(SignInActivity.class);
        ((EditText) signIn.findViewById(R.id.fieldMobileLogin)).setText(TEACHER_MOBILE);
        ((EditText) signIn.findViewById(R.id.fieldPasswordLogin)).setText(PASSWORD);
        ((CheckBox) signIn.findViewById(R.id.cbTerms)).setChecked(true);
        signIn.findViewById(R.id.btnSignIn).performClick();
        assertEquals(TeacherHomeActivity.class.getName(), nextScreen().getComponent().getClassName());

        // Launching the splash screen again after sign-in checks that the stored session alone
        // sends a teacher straight to the teacher home.
        launch(SplashActivity.class);
        assertEquals(TeacherHomeActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void teacherHomeTilesOpenTheirScreens() {
        signedInAs(TEACHER_ID, TEACHER_MOBILE, "2");
        TeacherHomeActivity home = launch(TeacherHomeActivity.class);

        // Each tile's intent is read right after its own click, so every assertion checks the
        // screen opened by that tile.
        home.findViewById(R.id.btnQuestionBank).performClick();
        Intent upload = nextScreen();
        assertEquals(UploadActivity.class.getName(), upload.getComponent().getClassName());
        // The question bank tile reuses the upload screen and tells it what to upload through the
        // uploadType extra.
        assertEquals("QUESTION BANK", upload.getStringExtra("uploadType"));
        home.findViewById(R.id.btnAttendance).performClick();
        assertEquals(AttendanceActivity.class.getName(), nextScreen().getComponent().getClassName());
        home.findViewById(R.id.btnUpdate).performClick();
        assertEquals(UpdateActivity.class.getName(), nextScreen().getComponent().getClassName());
        home.findViewById(R.id.btnNotification).performClick();
        assertEquals(NotificationActivity.class.getName(), nextScreen().getComponent().getClassName());

        // Photos does not start a new screen; it loads a page in the home's own web view, and the
        // URL carries the teacher id.
        home.findViewById(R.id.btnPhotos).performClick();
        WebView web = home.findViewById(R.id.webView);
        assertTrue(web.isShown());
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("type=Photos&AppID=com.trsolutionscom.nortezo&userid=" + TEACHER_ID));
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://"));
        // Back hides the web view and brings the dashboard container back.
        home.onBackPressed();
        assertTrue(home.findViewById(R.id.mainContainer).isShown());
    }

    @Test
    public void webTileOfflineStaysOnTheDashboard() {
        signedInAs(TEACHER_ID, TEACHER_MOBILE, "2");
        TeacherHomeActivity home = launch(TeacherHomeActivity.class);
        // Clearing the active network makes the device look offline, so the photos tile must leave
        // the web view hidden.
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        home.findViewById(R.id.btnPhotos).performClick();
        assertTrue(home.findViewById(R.id.mainContainer).isShown());
        assertFalse(home.findViewById(R.id.webView).isShown());
    }

    @Test
    public void attendanceIsMarkedSyncedAndShownInHistory() {
        signedInAs(TEACHER_ID, TEACHER_MOBILE, "2");
        AttendanceActivity screen = launch(AttendanceActivity.class);
        // Class and section must both be chosen before Submit; choose waits for each spinner to be
        // filled.
        choose(screen.findViewById(R.id.spinnerClass), "X");
        choose(screen.findViewById(R.id.spinnerSection), "A");

        screen.findViewById(R.id.btnSubmit).performClick();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The class list arrives asynchronously, and this class and section are expected to hold
        // exactly three students.
        waitFor("the class's students", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Marking a student absent is saved at once, as the toast shows, before any sync.
        row(list, "3. Dev Ghosh").findViewById(R.id.radioAbsent).performClick();
        assertEquals("Marked successfully.", lastToast());
        // Rebinding every row and idling the main looper shows that the absent mark is kept in the
        // list's data and not only in the clicked radio button.
        list.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) row(list, "3. Dev Ghosh").findViewById(R.id.radioAbsent)).isChecked());

        screen.findViewById(R.id.btnSync).performClick();
        // The first wait is for the success snackbar; the second is for the sync button to be
        // hidden once the rows are synced.
        waitFor("the sync", () -> snackbars(screen).contains("Synced successfully"));
        waitFor("the synced rows", () -> !screen.findViewById(R.id.btnSync).isShown());

        // History opens on today's date, so it lists the rows just marked.
        screen.findViewById(R.id.btnHistory).performClick();
        screen.findViewById(R.id.btnSubmitHistory).performClick();
        RecyclerView history = screen.findViewById(R.id.recyclerViewHistory);
        waitFor("today's history", () -> history.getAdapter() != null && history.getAdapter().getItemCount() == 3);
        assertTrue(((RadioButton) row(history, "3. Dev Ghosh").findViewById(R.id.radioAbsent)).isChecked());
        // A student who was never touched shows as present.
        assertTrue(((RadioButton) row(history, "12. Asha Roy").findViewById(R.id.radioPresent)).isChecked());
    }

    @Test
    public void historyAfterEntryIsOfTheDateShown() throws Exception {
        signedInAs(TEACHER_ID, TEACHER_MOBILE, "2");
        Date today = new Date();
        // Stores an absence for STU1004 dated today; its id is the student id followed by the date
        // as ddMMyyyy, and the date field uses yyyy-MM-dd.
        insert("tblStdAttendance", "AttendanceID", "AttendanceID^STU1004" + new SimpleDateFormat("ddMMyyyy").format(today)
                + "$STDid^STU1004$AttendanceDate^" + new SimpleDateFormat("yyyy-MM-dd").format(today) + "$AttendanceType^A");
        AttendanceActivity screen = launch(AttendanceActivity.class);
        choose(screen.findViewById(R.id.spinnerClass), "X");
        choose(screen.findViewById(R.id.spinnerSection), "B");

        screen.findViewById(R.id.btnHistory).performClick();
        screen.findViewById(R.id.layoutDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Picks an earlier date (months count from 0, so 0 is January) to check that a later
        // switch resets it.
        picker.updateDate(2020, 0, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("01/01/2020", text(screen, R.id.textDate));
        // Going to entry and back to history must reset the shown date to today, so the submitted
        // history is for today and includes the inserted absence.
        screen.findViewById(R.id.btnEntry).performClick();
        screen.findViewById(R.id.btnHistory).performClick();
        screen.findViewById(R.id.btnSubmitHistory).performClick();

        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(today), text(screen, R.id.textDate));
        RecyclerView history = screen.findViewById(R.id.recyclerViewHistory);
        // The wait also ends on the "Data[] is null" snackbar, so an empty answer fails on the
        // assertion below with a message instead of timing out.
        waitFor("the history", () -> history.getAdapter() != null || snackbars(screen).contains("Data[] is null"));
        assertTrue("no history of the date shown", history.getAdapter() != null);
        // The first student of section B has the absence inserted above.
        assertTrue(((RadioButton) row(history, "1. Tapan Pal").findViewById(R.id.radioAbsent)).isChecked());
    }

    @Test
    public void attendanceWithRefusedClassListAsksForAClass() {
        signedInAs(TEACHER_ID, TEACHER_MOBILE, "2");
        // A stored password that no longer matches makes the class-list request fail, so the
        // spinner stays empty and Submit must ask for a class instead of going on.
        Prefs prefs = new Prefs(context());
        User stale = prefs.getUserDetails();
        stale.setPassword("changed");
        prefs.setUserDetails(stale);
        AttendanceActivity screen = launch(AttendanceActivity.class);
        waitFor("the refused class list", () -> snackbars(screen).contains("Invalid username or password"));
        screen.findViewById(R.id.btnSubmit).performClick();
        waitFor("the check", () -> snackbars(screen).contains("Please select class"));
    }

    @Test
    public void noticeIsUploadedAndListedInHistory() {
        signedInAs(TEACHER_ID, TEACHER_MOBILE, "2");
        // The uploadType extra decides what the upload screen sends.
        UploadActivity screen = launch(UploadActivity.class, new Intent().putExtra("uploadType", "NOTICE"));
        choose(screen.findViewById(R.id.spinnerClass), "X");
        EditText title = screen.findViewById(R.id.fieldTitle);
        title.setText("Sports day");
        ((EditText) screen.findViewById(R.id.fieldDescription)).setText("On the school ground at 9.");
        screen.findViewById(R.id.btnUpload).performClick();
        // The title field is cleared only after the notice has been saved, so an empty title marks
        // the end of the upload.
        waitFor("the saved notice", () -> title.getText().length() == 0);

        screen.findViewById(R.id.btnHistory).performClick();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Other notices may already be listed besides the new one, so the count is a minimum and
        // the row is found by its title.
        waitFor("the teacher's notices", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        assertTrue(texts(row(list, "Sports day")).contains("On the school ground at 9."));
    }

    @Test
    public void videoWithoutLinkIsNotUploaded() {
        signedInAs(TEACHER_ID, TEACHER_MOBILE, "2");
        UploadActivity screen = launch(UploadActivity.class, new Intent().putExtra("uploadType", "VIDEO"));
        ((EditText) screen.findViewById(R.id.fieldTitle)).setText("Fractions");
        ((EditText) screen.findViewById(R.id.fieldDescription)).setText("Chapter 2");
        screen.findViewById(R.id.btnUpload).performClick();
        // The missing link is flagged on its own field, and the hidden progress layout shows that
        // no upload started.
        assertEquals("Video Link required", ((EditText) screen.findViewById(R.id.fieldLink)).getError().toString());
        assertFalse(screen.findViewById(R.id.layoutProgress).isShown());
    }

    @Test
    public void studentIsFoundEditedAndFoundChanged() {
        signedInAs(TEACHER_ID, TEACHER_MOBILE, "2");
        // Built with a controller instead of launch, so the same search screen can later be paused
        // and resumed.
        ActivityController<UpdateActivity> search = Robolectric.buildActivity(UpdateActivity.class).setup();
        Spinner option = search.get().findViewById(R.id.spinnerSearchOption);
        choose(option, "MOBILE NUMBER");
        ((EditText) search.get().findViewById(R.id.fieldSearch)).setText("9876500003");
        search.get().findViewById(R.id.btnSearch).performClick();
        RecyclerView list = search.get().findViewById(R.id.recyclerView);
        waitFor("the found student", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The row is found by the mother's name because that text stays the same while the
        // student's name is edited.
        row(list, "Mother: Kakoli Das").findViewById(R.id.btnEdit).performClick();

        Intent edit = nextScreen();
        assertEquals(UpdateStudentDetailsActivity.class.getName(), edit.getComponent().getClassName());
        // The intent the row sent is launched as is, so the details screen gets exactly what the
        // search passed.
        UpdateStudentDetailsActivity details = launch(UpdateStudentDetailsActivity.class, edit);
        assertEquals("Rupa Das", ((EditText) details.findViewById(R.id.fieldName)).getText().toString());
        ((EditText) details.findViewById(R.id.fieldName)).setText("Rupa Sen");
        details.findViewById(R.id.btnUpdate).performClick();
        waitFor("the update", () -> snackbars(details).contains("Updated successfully."));

        // The test expects resuming the search screen to refresh its list with the saved change.
        search.pause().resume();
        waitFor("the changed name", () -> list.getAdapter().getItemCount() == 1 && texts(row(list, "Mother: Kakoli Das")).contains("Rupa Sen"));
    }

    @Test
    public void searchWithoutMatchShowsNoEarlierStudent() {
        signedInAs(TEACHER_ID, TEACHER_MOBILE, "2");
        UpdateActivity search = launch(UpdateActivity.class);
        choose(search.findViewById(R.id.spinnerSearchOption), "MOBILE NUMBER");
        EditText field = search.findViewById(R.id.fieldSearch);
        field.setText("9876500003");
        search.findViewById(R.id.btnSearch).performClick();
        RecyclerView list = search.findViewById(R.id.recyclerView);
        waitFor("the found student", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        // A number with no match must not leave the earlier student listed: the list ends up with
        // either no adapter or an empty one.
        field.setText("9876500099");
        search.findViewById(R.id.btnSearch).performClick();
        waitFor("the answer", () -> snackbars(search).contains("Data[] is null"));
        assertTrue(list.getAdapter() == null || list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void studentWithoutMotherNameIsNotSaved() {
        signedInAs(TEACHER_ID, TEACHER_MOBILE, "2");
        StudentDetail student = new StudentDetail();
        student.setID("STU1002");
        student.setNAME("Dev Ghosh");
        student.setMOBILE("9876500002");
        student.setFNAME("Amit Ghosh");
        // The details screen reads the student from the temporary slot in prefs; no mother name is
        // set, so the update must stop at that field.
        new Prefs(context()).setTempStudentData(student);
        UpdateStudentDetailsActivity details = launch(UpdateStudentDetailsActivity.class);
        details.findViewById(R.id.btnUpdate).performClick();
        assertEquals("Mother Name required", ((EditText) details.findViewById(R.id.fieldMotherName)).getError().toString());
        assertFalse(details.findViewById(R.id.layoutProgress).isShown());
    }

    /** Waits for the spinner's list and picks the item shown as text, as a tap on it does. */
    private static void choose(Spinner spinner, String text) {
        // Waits for the spinner to have an adapter with at least one item; the items are compared
        // by their toString text.
        waitFor("the choices of a spinner", () -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 0);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (spinner.getAdapter().getItem(i).toString().equals(text)) {
                // Copied to an effectively final local so that the wait's lambda can use it.
                int position = i;
                spinner.setSelection(position);
                // Waits until the spinner reports the new position before moving on.
                waitFor("the choice " + text, () -> spinner.getSelectedItemPosition() == position);
                return;
            }
        }
        // Fails the test, naming the text that matched no item.
        throw new AssertionError("no choice " + text);
    }

    /** The list's row, as the list shows it, that shows the text. */
    private static View row(RecyclerView list, String text) {
        // Only the rows attached to the list are searched, so a row scrolled out of view is not
        // found; the first match wins.
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError("no row " + text);
    }

    /**
     * Collects the text of the view and of every TextView below it, depth first and in child
     * order; for example, a row holding a TextView "a" and a layout with "b" gives [a, b]. Edit
     * fields count as TextViews too.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    /**
     * Walks the activity's whole decor view, so a snackbar anywhere in the window is found, but
     * only while it is still attached.
     */
    private static List<String> snackbars(Activity screen) {
        List<String> shown = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), shown);
        return shown;
    }

    private static void collect(View view, List<String> shown) {
        // Matches Material's snackbar text id and reads the view as a TextView.
        if (view.getId() == com.google.android.material.R.id.snackbar_text) shown.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), shown);
    }
}
