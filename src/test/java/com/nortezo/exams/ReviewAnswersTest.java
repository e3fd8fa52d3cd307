/*
 * Drives a two-question test on the test screen, picking A on question one and C on question two,
 * then opens the review screen with no extras to check how each kept pick is graded and marked. It
 * also checks that question one's solution text is handed to the web view screen, and that the
 * review stops at the last question.
 */
package com.nortezo.exams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.nortezo.R;
import com.nortezo.activities.TestActivity;
import com.nortezo.activities.ViewAnswersActivity;
import com.nortezo.activities.WebViewActivity;

import org.junit.Test;

/** Reviewing answers: the picks kept by the test screen against the correct answers, and the solution. */
public class ReviewAnswersTest extends ExamTest {

    @Test
    public void picksAreMarkedAgainstCorrectAnswersAndSolutionOpens() throws Exception {
        boughtArithmeticPack();
        TestActivity test = launch(TestActivity.class, new Intent().putExtra("set_id", "1004")
                .putExtra("set_name", "Percentage and Ratio").putExtra("total_question", "2").putExtra("test_duration", "20"));
        waitFor("the questions", () -> text(test.getWindow().getDecorView(), R.id.textQuestion).startsWith("Q1."));
        test.findViewById(R.id.layoutA).performClick();
        test.findViewById(R.id.btnNext).performClick();
        test.findViewById(R.id.layoutC).performClick();
        // Stepping back leaves question two answered with C, which the review later reports as
        // right.
        test.findViewById(R.id.btnPrevious).performClick();

        ViewAnswersActivity review = launch(ViewAnswersActivity.class);
        View root = review.getWindow().getDecorView();
        // The review opens on question one, where A was picked and graded wrong; markers then show
        // on A and C but not on the unpicked B.
        assertEquals("Your answer was wrong", text(root, R.id.textAnswerStatus));
        assertTrue(review.findViewById(R.id.imgA).isShown());
        assertTrue(review.findViewById(R.id.imgC).isShown());
        assertFalse(review.findViewById(R.id.imgB).isShown());

        review.findViewById(R.id.btnViewSolution).performClick();
        Intent solution = nextScreen();
        assertEquals(WebViewActivity.class.getName(), solution.getComponent().getClassName());
        // Worked solution of question one: 20 percent of 150 gives 30.
        assertEquals("150 x 20 / 100 = 30", solution.getStringExtra("data"));

        review.findViewById(R.id.btnNext).performClick();
        assertEquals("Your answer was right", text(root, R.id.textAnswerStatus));
        // With total_question 2 the second question is the last, so no Next is offered.
        assertFalse(review.findViewById(R.id.btnNext).isShown());
    }
}
