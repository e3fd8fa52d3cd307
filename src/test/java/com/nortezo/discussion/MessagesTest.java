/*
 * Drives the student messaging and feedback screens and checks both what they show and what they
 * store. The first test follows one message from the contact form into its history list, through
 * its View button into ConversationActivity, and through a reply, with SQL on the Interaction
 * tables confirming each write. The refusal tests check that an empty subject or message puts an
 * error on that field and that nothing is then stored or started. Feedback is not stored; it
 * leaves as a mailto view intent carrying subject and body.
 */
package com.nortezo.discussion;

import static com.nortezo.discussion.DiscussionTest.await;
import static com.nortezo.discussion.DiscussionTest.listText;
import static com.nortezo.discussion.DiscussionTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.nortezo.AppTest;
import com.nortezo.R;
import com.nortezo.activities.ContactTeacherActivity;
import com.nortezo.activities.ConversationActivity;
import com.nortezo.activities.FeedbackActivity;

import org.junit.Before;
import org.junit.Test;

/** A student's message to the teachers and its conversation, and feedback by mail. */
public class MessagesTest extends AppTest {

    /**
     * Runs before each test, so every screen and every query against StudentID works for the same
     * signed-in student.
     */
    @Before
    public void student() {
        signedInStudent();
    }

    @Test
    public void newMessageIsListedAndItsConversationTakesAReply() throws Exception {
        ContactTeacherActivity contact = launch(ContactTeacherActivity.class);
        ((EditText) contact.findViewById(R.id.fieldSubject)).setText("Exam date");
        ((EditText) contact.findViewById(R.id.fieldMessage)).setText("When is the physics exam?");
        contact.findViewById(R.id.btnSubmit).performClick();
        // await keeps checking until the message shows in the history, so the database assertion
        // below only runs once the form has been submitted and the list refreshed.
        await("the message in the history", () -> listText(contact).contains("When is the physics exam?"));
        // The new Interaction row belongs to the signed-in student, not merely to some user.
        assertEquals(STUDENT_ID, rows("SELECT StudentID FROM Interaction WHERE InteractionSubject = 'Exam date'").get(0).get("StudentID"));

        // row picks the history entry by its text; its View button must start
        // ConversationActivity.
        row(contact, "When is the physics exam?").findViewById(R.id.btnView).performClick();
        Intent next = nextScreen();
        assertEquals(ConversationActivity.class.getName(), next.getComponent().getClassName());

        // Launching with the captured intent hands the conversation the same extras the history
        // row gave it, so it opens on this message.
        ConversationActivity conversation = launch(ConversationActivity.class, next);
        assertEquals("When is the physics exam?", ((TextView) conversation.findViewById(R.id.textMessage)).getText().toString());
        ((EditText) conversation.findViewById(R.id.fieldMessage)).setText("Is it on Friday?");
        conversation.findViewById(R.id.btnSend).performClick();
        await("the reply", () -> listText(conversation).contains("Is it on Friday?"));
        // The join ties the reply back through InteractionID to the 'Exam date' message; expecting
        // exactly 1 also catches a reply saved twice.
        assertEquals(1, rows("SELECT H.InteractionHistoryID FROM InteractionHistory H JOIN Interaction I"
                + " ON I.InteractionID = H.InteractionID WHERE I.InteractionSubject = 'Exam date'"
                + " AND H.HistoryDetails = 'Is it on Friday?'").size());
    }

    @Test
    public void messageWithoutSubjectIsRefused() throws Exception {
        ContactTeacherActivity contact = launch(ContactTeacherActivity.class);
        ((EditText) contact.findViewById(R.id.fieldMessage)).setText("No subject here");
        contact.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Subject required", ((EditText) contact.findViewById(R.id.fieldSubject)).getError().toString());
        // The refused form must write nothing to Interaction.
        assertTrue(rows("SELECT InteractionID FROM Interaction WHERE InteractionDetails = 'No subject here'").isEmpty());
    }

    @Test
    public void feedbackOpensMailWithSubjectAndMessage() {
        FeedbackActivity feedback = launch(FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.fieldSubject)).setText("Videos");
        ((EditText) feedback.findViewById(R.id.fieldMessage)).setText("Please add more videos.");
        feedback.findViewById(R.id.btnSubmit).performClick();

        Intent mail = nextScreen();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("Videos", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is the message, two blank lines, the student's name and then the mobile;
        // startsWith lets the body go on after that.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Please add more videos.\n\n\nTest Student\n" + STUDENT_MOBILE));
    }

    @Test
    public void feedbackWithoutMessageIsRefused() {
        FeedbackActivity feedback = launch(FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.fieldSubject)).setText("Videos");
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Message required", ((EditText) feedback.findViewById(R.id.fieldMessage)).getError().toString());
        // No mail intent may be started when the message is empty.
        assertNull(shadowOf(feedback).getNextStartedActivity());
    }
}
