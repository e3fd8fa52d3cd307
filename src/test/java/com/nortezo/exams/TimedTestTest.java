/*
 * Runs timed tests through the test screen, which start() launches with the extras the
 * instructions screen passes and returns once question one is shown. One test answers three
 * questions, bookmarks one and finishes through the summary dialog. It then checks the marks on
 * screen and in TBLRESULT, and lets the test's time run out to see that nothing is submitted
 * twice. The others use a one-question set to check the Next and Finish buttons, the bookmark rule
 * and the report-question dialog, whose stored reports reports() counts in TBLREPORTQUESTION.
 */
package com.nortezo.exams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.nortezo.R;
import com.nortezo.activities.TestActivity;
import com.nortezo.activities.ViewAnswersActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** A timed test and its submission, and reporting a question. */
public class TimedTestTest extends ExamTest {

    @Test
    public void answersAreGradedByTheStandInAndShownAsResult() throws Exception {
        TestActivity test = start("1001", "GK Mock Test 1", "3", "30");
        View root = test.getWindow().getDecorView();
        test.findViewById(R.id.layoutA).performClick();
        test.findViewById(R.id.btnNext).performClick();
        // Next moved to the second question, recognisable by its text.
        assertTrue(text(root, R.id.textQuestion).contains("Which river"));
        test.findViewById(R.id.layoutC).performClick();
        test.findViewById(R.id.checkBoxBookmark).performClick();
        test.findViewById(R.id.btnNext).performClick();
        test.findViewById(R.id.layoutC).performClick(); // the answer on screen counts at Finish
        test.findViewById(R.id.btnFinish).performClick();

        // The summary counts each question once: Q1 and Q3 are answered, while Q2, answered and
        // bookmarked, counts as bookmarked, so 2 + 1 + 0 unseen make the three questions.
        assertEquals("2", text(root, R.id.textAnsweredDialog));
        assertEquals("1", text(root, R.id.textBookmarkedDialog));
        assertEquals("0", text(root, R.id.textUnseenDialog));
        test.findViewById(R.id.btnDialogConfirm).performClick();

        // Two right (+2 each) and one wrong (-25% of 2) out of three questions of 2 marks each.
        waitFor("the result", () -> test.findViewById(R.id.layoutTestResult).isShown());
        // On screen 2 + 2 − 0.5 = 3.5 of 3 × 2 = 6 marks; the stored MARKSSCORED keeps two
        // decimals, 3.50.
        assertEquals("3.5", text(root, R.id.textMarksObtained));
        assertEquals("Total marks: 6", text(root, R.id.textTotalMarks));
        assertEquals("Not attempted: 0", text(root, R.id.textNotAttemptedQuestions));
        String results = "SELECT MARKSSCORED, CorrectAnswer, IncorrectAnswer FROM TBLRESULT"
                + " WHERE UserID = 'STU1001' AND SetID = 1001";
        List<Map<String, String>> stored = rows(results);
        assertEquals("3.50", stored.get(0).get("MARKSSCORED"));

        // The set's 30 minutes run out after the result: the summary does not come back to submit again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        assertFalse(test.findViewById(R.id.layoutSubmitDialog).isShown());
        // No new TBLRESULT row appears, so the running out of time did not submit a second result.
        assertEquals(stored.size(), rows(results).size());

        test.findViewById(R.id.btnViewAnswers).performClick();
        assertEquals(ViewAnswersActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void oneQuestionTestOffersNoNext() throws Exception {
        boughtArithmeticPack();
        TestActivity test = start("1005", "Time and Work", "1", "20");
        // With a single question, Finish is offered in place of Next from the start.
        assertFalse(test.findViewById(R.id.btnNext).isShown());
        assertTrue(test.findViewById(R.id.btnFinish).isShown());
    }

    @Test
    public void bookmarkWithoutAnAnswerIsRefused() throws Exception {
        boughtArithmeticPack();
        TestActivity test = start("1005", "Time and Work", "1", "20");
        CheckBox bookmark = test.findViewById(R.id.checkBoxBookmark);
        bookmark.performClick();
        // The click is undone: the box stays unchecked and a toast says why.
        assertFalse(bookmark.isChecked());
        assertEquals("You need to select an answer first", lastToast());
    }

    @Test
    public void reportedQuestionIsStored() throws Exception {
        boughtArithmeticPack();
        TestActivity test = start("1005", "Time and Work", "1", "20");
        test.findViewById(R.id.btnReportQuestion).performClick();
        ((CheckBox) test.findViewById(R.id.checkBoxOtherIssues)).setChecked(true);
        ((EditText) test.findViewById(R.id.fieldOthers)).setText("Option B looks wrong");
        test.findViewById(R.id.btnReportDialogSubmit).performClick();

        waitFor("the report", () -> "Reported successfully".equals(lastToast()));
        assertFalse(test.findViewById(R.id.layoutReportDialog).isShown());
        // Exactly one stored report carries the written description.
        assertEquals(1, reports("Option B looks wrong"));
    }

    @Test
    public void reportWithNothingTickedSendsNothingAndOtherNeedsText() throws Exception {
        boughtArithmeticPack();
        TestActivity test = start("1005", "Time and Work", "1", "20");
        // An empty text makes the LIKE pattern '%%', so this counts every stored report of the
        // student.
        int before = reports("");
        test.findViewById(R.id.btnReportQuestion).performClick();
        test.findViewById(R.id.btnReportDialogSubmit).performClick();
        // With no issue ticked, Submit neither shows progress nor closes the dialog.
        assertFalse(test.findViewById(R.id.layoutProgress).isShown());
        assertTrue(test.findViewById(R.id.layoutReportDialog).isShown());

        ((CheckBox) test.findViewById(R.id.checkBoxOtherIssues)).setChecked(true);
        test.findViewById(R.id.btnReportDialogSubmit).performClick();
        assertEquals("Please write down the issue", lastToast());
        // Neither refused submit adds a report.
        assertEquals(before, reports(""));
    }

    /** TestActivity as the instructions screen starts it, once its first question is shown. */
    private static TestActivity start(String setId, String name, String questions, String minutes) {
        TestActivity test = launch(TestActivity.class, new Intent().putExtra("set_id", setId).putExtra("set_name", name)
                .putExtra("total_question", questions).putExtra("test_duration", minutes));
        // Waiting for the Q1. prefix keeps callers from clicking before the questions are loaded.
        waitFor("the questions", () -> text(test.getWindow().getDecorView(), R.id.textQuestion).startsWith("Q1."));
        return test;
    }

    /** Stored reports of the student whose description contains text. */
    private static int reports(String text) throws Exception {
        return rows("SELECT ID FROM TBLREPORTQUESTION WHERE UserID = 'STU1001' AND Description LIKE '%" + text + "%'").size();
    }
}
