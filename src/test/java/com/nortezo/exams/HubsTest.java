/*
 * Checks the mock-test and quiz hubs, the result details a quiz history row opens, and the free
 * quiz grid. Each test waits for a list row by its text through ExamTest.row, then clicks it and
 * inspects the intent started or the next screen's views. Switching tabs goes through the
 * BottomNavigationView, and tabList then looks for the current tab's RecyclerView inside
 * fragmentContainer. One test seeds the arithmetic pack allotment first; another saves settings
 * before launching the quiz hub so that it opens on the language list.
 */
package com.nortezo.exams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nortezo.R;
import com.nortezo.activities.ExamInstructionActivity;
import com.nortezo.activities.MockTestListActivity;
import com.nortezo.activities.QuizListActivity;
import com.nortezo.activities.ResultDetailsActivity;
import com.nortezo.activities.SetsActivity;
import com.nortezo.activities.acts.FreeQuizActivity;
import com.nortezo.model.Setting;
import com.nortezo.utils.Prefs;

import lecho.lib.hellocharts.view.PieChartView;

import org.junit.Test;

/** Mock-test and quiz hubs, result details from a history row, the free quiz. */
public class HubsTest extends ExamTest {

    @Test
    public void mockTestHubListsPackagesAndOpensAFreeSingleSetTest() throws Exception {
        // The allotment has to exist before launch, so that the hub sorts the pack into the
        // purchased tab.
        boughtArithmeticPack();
        MockTestListActivity hub = launch(MockTestListActivity.class);
        RecyclerView list = hub.findViewById(R.id.recyclerView);
        waitFor("the packages", () -> row(list, "General Knowledge Free Mock") != null);
        assertNotNull(row(list, "WBCS Prelims Mock Pack"));
        // A pack already bought is left out of the main package list.
        assertNull(row(list, "Arithmetic Practice Pack"));

        row(list, "General Knowledge Free Mock").performClick();
        Intent next = nextScreen();
        assertEquals(ExamInstructionActivity.class.getName(), next.getComponent().getClassName());
        // A free package with one set goes straight to its instructions, carrying the set id and
        // package id.
        assertEquals("1001", next.getStringExtra("set_id"));
        assertEquals("101", next.getStringExtra("id"));

        ((BottomNavigationView) hub.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.item_purchased);
        waitFor("the bought package", () -> row(tabList(hub), "Arithmetic Practice Pack") != null);
    }

    @Test
    public void quizHubAsksLanguageThenListsItsQuizzesAndHistory() {
        Prefs prefs = new Prefs(context());
        // Saved before launch, because the hub reads these settings when it starts.
        prefs.saveSettings(new Setting(true, true));
        QuizListActivity hub = launch(QuizListActivity.class);
        RecyclerView languages = hub.findViewById(R.id.recyclerViewLanguage);
        waitFor("the languages", () -> row(languages, "Bengali") != null);

        row(languages, "Bengali").performClick();
        waitFor("the Bengali quizzes", () -> row(tabList(hub), "Current Affairs Quiz") != null);
        // Choosing Bengali leaves quizzes of other languages out of the list.
        assertNull(row(tabList(hub), "Daily Science Quiz"));

        ((BottomNavigationView) hub.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.item_history);
        waitFor("the history", () -> row(tabList(hub), "Science Quiz 1") != null);
    }

    @Test
    public void historyRowOpensResultDetailsWithItsPies() {
        QuizListActivity hub = launch(QuizListActivity.class);
        ((BottomNavigationView) hub.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.item_history);
        waitFor("the history", () -> row(tabList(hub), "Science Quiz 1") != null);
        // The details button, not the row itself, opens ResultDetailsActivity.
        row(tabList(hub), "Science Quiz 1").findViewById(R.id.btnViewDetails).performClick();

        Intent next = nextScreen();
        assertEquals(ResultDetailsActivity.class.getName(), next.getComponent().getClassName());
        ResultDetailsActivity details = launch(ResultDetailsActivity.class, next);
        // isShown is awaited because the result layout appears only after the result loads.
        waitFor("the result", () -> details.findViewById(R.id.layoutTestResult).isShown());
        // Texts are read from the decor view so the lookup covers the whole window.
        View root = details.getWindow().getDecorView();
        assertEquals("Science Quiz 1", text(root, R.id.textSetName));
        // These are the numbers of the history row chosen above: 1.0 marks of 2, one correct, one
        // incorrect and rank 1.
        assertEquals("1.0", text(root, R.id.textMarksObtained));
        assertEquals("Total marks: 2", text(root, R.id.textTotalMarks));
        assertEquals("Correct: 1", text(root, R.id.textCorrectAnswers));
        assertEquals("Incorrect: 1", text(root, R.id.textIncorrectAnswers));
        assertEquals("1", text(root, R.id.textYourRank));
        // The analysis pie has three slices.
        assertEquals(3, ((PieChartView) details.findViewById(R.id.chartExamAnalysis)).getPieChartData().getValues().size());
    }

    @Test
    public void freeQuizGridOpensTheSetsOfAQuiz() {
        FreeQuizActivity screen = launch(FreeQuizActivity.class);
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        waitFor("the free quizzes", () -> row(grid, "Current Affairs Quiz") != null);
        assertNotNull(row(grid, "Daily Science Quiz"));

        // Clicking a quiz in the grid opens its sets, with the quiz passed as JSON whose id is
        // 202.
        row(grid, "Current Affairs Quiz").performClick();
        Intent next = nextScreen();
        assertEquals(SetsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("data").contains("\"id\":\"202\""));
    }

    /** The list of the hub's current tab. */
    private static RecyclerView tabList(Activity hub) {
        // Searching inside fragmentContainer picks the tab's list rather than any other view in
        // the hub with the recyclerView id.
        return hub.findViewById(R.id.fragmentContainer).findViewById(R.id.recyclerView);
    }
}
