/*
 * Walks the package sets screen for a package id. An open set's Start Test button goes to the
 * instructions screen, whose Start, once confirmed in a dialog, starts the timed test. A locked
 * set's Unlock button goes to the subscription screen, and a set whose attempts are used up hides
 * Start. setsOf builds each sets screen the same way, from a package item carrying only its id.
 */
package com.nortezo.exams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nortezo.R;
import com.nortezo.activities.ExamInstructionActivity;
import com.nortezo.activities.SetsActivity;
import com.nortezo.activities.TestActivity;
import com.nortezo.activities.acts.SubscriptionActivity;
import com.nortezo.model.PackageItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The sets of a package, their purchase gate, and the exam instructions. */
public class SetsTest extends ExamTest {

    @Test
    public void openSetLeadsThroughInstructionsToTheTest() {
        RecyclerView sets = setsOf("102").findViewById(R.id.recyclerView);
        View sample = row(sets, "WBCS Prelims Sample Test");
        assertEquals("Start Test", text(sample, R.id.btnTry));
        sample.findViewById(R.id.btnTry).performClick();
        Intent next = nextScreen();
        assertEquals(ExamInstructionActivity.class.getName(), next.getComponent().getClassName());
        // The instructions screen gets both the set id and the id of its package: set 1002 within
        // package 102.
        assertEquals("1002", next.getStringExtra("set_id"));
        assertEquals("102", next.getStringExtra("id"));

        ExamInstructionActivity instructions = launch(ExamInstructionActivity.class, next);
        View root = instructions.getWindow().getDecorView();
        // The instructions fill in after loading, so the test waits for the question count before
        // it checks the name and attempts.
        waitFor("the instructions", () -> "2".equals(text(root, R.id.textTotalQuestion)));
        assertEquals("WBCS Prelims Sample Test", text(root, R.id.textSetName));
        assertEquals("Attempts left: 1", text(root, R.id.textAttemptsLeft));
        instructions.findViewById(R.id.btnStart).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Start asks for confirmation first; the positive button leads on to the test screen,
        // which receives the set's 60-minute duration as a string.
        Intent test = nextScreen();
        assertEquals(TestActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("1002", test.getStringExtra("set_id"));
        assertEquals("60", test.getStringExtra("test_duration"));
    }

    @Test
    public void lockedSetOpensSubscription() {
        View locked = row(setsOf("102").findViewById(R.id.recyclerView), "WBCS Prelims Full Test");
        assertEquals("Unlock", text(locked, R.id.btnTry));
        locked.findViewById(R.id.btnTry).performClick();

        Intent next = nextScreen();
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
        // The subscription screen is told what it is for by the subscriptionfor extra, here
        // MockTest.
        assertEquals("MockTest", next.getStringExtra("subscriptionfor"));
    }

    @Test
    public void noAttemptsLeftHidesStart() {
        // Opened straight with set and package ids, skipping the sets list; set 2001 of package
        // 201 has no attempts left.
        ExamInstructionActivity instructions = launch(ExamInstructionActivity.class,
                new Intent().putExtra("set_id", "2001").putExtra("id", "201"));
        View root = instructions.getWindow().getDecorView();
        waitFor("the instructions", () -> "Science Quiz 1".equals(text(root, R.id.textSetName)));
        assertEquals("No attempts left", text(root, R.id.textAttemptsLeft));
        assertFalse(instructions.findViewById(R.id.btnStart).isShown());
    }

    /** SetsActivity of package id as the package lists open it, once its sets are shown. */
    private static SetsActivity setsOf(String id) {
        PackageItem item = new PackageItem();
        item.setId(id);
        // The package travels as Gson JSON under the data extra, with only its id set.
        SetsActivity screen = launch(SetsActivity.class, new Intent().putExtra("data", new Gson().toJson(item)));
        // A non-null adapter marks that the sets have been loaded and bound to the list.
        waitFor("the sets", () -> ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter() != null);
        return screen;
    }
}
