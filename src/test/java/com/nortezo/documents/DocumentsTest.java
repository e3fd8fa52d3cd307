/*
 * Walks the document screens a student reaches from the home screens and checks what each one
 * lists and what it starts next. Every list row is found by waiting for the RecyclerView to hold
 * enough items and then laying it out at phone size, so its view holders exist. The open helper
 * clicks a row or one of its views and asserts which activity the resulting intent names; that
 * intent is then fed to launch or Robolectric.buildActivity to reach the next level. The tests
 * cover the four-level course tree and its recreation, bought and unbought e-books, Q&A answer
 * lists including the empty one, papers and current affairs from the home screen, and the exam
 * calendar.
 */
package com.nortezo.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nortezo.AppTest;
import com.nortezo.R;
import com.nortezo.activities.AnswerListActivity;
import com.nortezo.activities.DocsActivity;
import com.nortezo.activities.DocsActivity2;
import com.nortezo.activities.DocsActivity3;
import com.nortezo.activities.DocsActivity4;
import com.nortezo.activities.ExamCalendarActivity;
import com.nortezo.activities.ViewDocActivity;
import com.nortezo.activities.ViewPDFActivity;
import com.nortezo.activities.acts.NewHomeActivity;
import com.nortezo.model.Doc;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Documents: course document tree, paid e-books, Q&A answers, papers and current affairs, exam calendar. */
public class DocumentsTest extends AppTest {

    @Before
    public void signIn() {
        signedInStudent();
    }

    @Test
    public void courseDocumentTreeReachesItsFourthLevelLeaf() {
        // docs gives the extras DocsActivity needs; each deeper level is reached only from the
        // intent the row above it starts.
        Activity screen = launch(DocsActivity.class, docs("Study Materials", "StudyMaterials", "X"));
        Intent next = open(row(screen, R.id.recyclerView, 0, "History"), R.id.layoutParent, DocsActivity2.class);
        next = open(row(launch(DocsActivity2.class, next), R.id.recyclerView, 0, "Modern India"), R.id.layoutParent, DocsActivity3.class);
        next = open(row(launch(DocsActivity3.class, next), R.id.recyclerView, 0, "Freedom Movement"), R.id.layoutParent, DocsActivity4.class);
        Activity fourth = launch(DocsActivity4.class, next);

        // On the fourth level, row 1 is a Q&A entry and opens the answer list, while row 0 is an
        // HTML document and opens the document viewer.
        open(row(fourth, R.id.recyclerView, 1, "Freedom Movement questions"), R.id.layoutParent, AnswerListActivity.class);
        next = open(row(fourth, R.id.recyclerView, 0, "The Revolt of 1857"), R.id.layoutParent, ViewDocActivity.class);
        // The Doc travels as JSON under "data"; decoding it confirms the viewer got the html
        // entry.
        assertEquals("html", new Gson().fromJson(next.getStringExtra("data"), Doc.class).getViewType());
    }

    @Test
    public void documentTreeLevelsKeepTheirListsWhenRecreated() {
        Activity screen = launch(DocsActivity.class, docs("Study Materials", "StudyMaterials", "X"));
        Intent next = open(row(screen, R.id.recyclerView, 0, "History"), R.id.layoutParent, DocsActivity2.class);
        // buildActivity keeps the controller, which recreate needs later; the launch helper
        // returns only the activity.
        ActivityController<DocsActivity2> second = Robolectric.buildActivity(DocsActivity2.class, next).setup();
        next = open(row(second.get(), R.id.recyclerView, 0, "Modern India"), R.id.layoutParent, DocsActivity3.class);
        ActivityController<DocsActivity3> third = Robolectric.buildActivity(DocsActivity3.class, next).setup();
        next = open(row(third.get(), R.id.recyclerView, 0, "Freedom Movement"), R.id.layoutParent, DocsActivity4.class);
        ActivityController<DocsActivity4> fourth = Robolectric.buildActivity(DocsActivity4.class, next).setup();

        // The screen turns on each level, as the user goes back up the tree.
        row(fourth.recreate().get(), R.id.recyclerView, 0, "The Revolt of 1857");
        // Each recreated level must show its list again without help from the level below it.
        row(third.recreate().get(), R.id.recyclerView, 0, "Freedom Movement");
        row(second.recreate().get(), R.id.recyclerView, 0, "Modern India");
    }

    @Test
    public void boughtEBookOpensInThePdfViewer() throws Exception {
        // A purchase row for the signed-in student makes the first e-book count as bought.
        insert("TBLDOCUMENTPURCHASE", "ID", "UserID^" + STUDENT_ID + "$DocumentID^40$Amount^149$PurchaseDate^NOWDateTime");
        Activity screen = launch(DocsActivity.class, docs("eBook", "paidebook", ""));
        View book = row(screen, R.id.recyclerView, 0, "History at a glance");
        // A bought book's action button reads View rather than Buy now.
        assertEquals("View", text(book, R.id.btnAction));

        Intent next = open(book, R.id.btnAction, ViewPDFActivity.class);
        // The viewer gets the book's file URL as its "url" extra.
        assertEquals("https://uploads.example/homefiles/docs/history-at-a-glance.pdf", next.getStringExtra("url"));
    }

    @Test
    public void pricedEBookNotBoughtDoesNotOpen() {
        Activity screen = launch(DocsActivity.class, docs("eBook", "paidebook", ""));
        View book = row(screen, R.id.recyclerView, 1, "Polity made easy");
        assertEquals("Buy now", text(book, R.id.btnAction));

        book.findViewById(R.id.btnAction).performClick();
        Intent next = nextScreen();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // Buying leaves the app through a view intent, closes the list, and starts nothing after
        // that.
        assertTrue(next.getDataString().startsWith("https://wa.me/"));
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void qaDocumentListsItsStoredAnswers() {
        // Document 5 has stored answers; the first shows the MCQ block with its answer and the
        // second hides it.
        Activity screen = launch(AnswerListActivity.class, answersOf("5"));
        View first = row(screen, R.id.recyclerView, 0, null);
        assertEquals("In which year did the revolt begin?", text(first, R.id.textQuestion));
        assertEquals(View.VISIBLE, first.findViewById(R.id.layoutMCQ).getVisibility());
        assertEquals("1857", text(first, R.id.textAnswer));
        assertEquals(View.GONE, row(screen, R.id.recyclerView, 1, null).findViewById(R.id.layoutMCQ).getVisibility());
    }

    @Test
    public void emptyAnswerListShowsItsEmptyState() {
        // Document 31 has no answers, so the list stays empty and its empty-state layout appears.
        Activity screen = launch(AnswerListActivity.class, answersOf("31"));
        // Polled because the empty state only shows after the load finishes.
        waitFor("the empty state", () -> screen.findViewById(R.id.layoutNoRecordFound).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void previousYearPapersOpenTheirSolvedPaper() {
        // btnEBook fills the home list rvList with the year papers; clickId 0 clicks the whole
        // row.
        Activity home = launch(NewHomeActivity.class);
        home.findViewById(R.id.btnEBook).performClick();
        Intent next = open(row(home, R.id.rvList, 0, "Papers of 2023"), 0, DocsActivity2.class);
        open(row(launch(DocsActivity2.class, next), R.id.recyclerView, 0, "Preliminary 2023 solved"), R.id.layoutParent,
                AnswerListActivity.class);
    }

    @Test
    public void currentAffairsOpenInTheDocumentViewer() {
        Activity home = launch(NewHomeActivity.class);
        // btnDiscussion fills the same home list with current-affairs entries, each opened
        // straight in ViewDocActivity.
        home.findViewById(R.id.btnDiscussion).performClick();
        Intent next = open(row(home, R.id.rvList, 0, "January 2024 round-up"), 0, ViewDocActivity.class);
        assertEquals("30", new Gson().fromJson(next.getStringExtra("data"), Doc.class).getId());
    }

    @Test
    public void examCalendarShowsItsTextAndOpensItsFile() {
        Intent intent = new Intent().putExtra("title_toolbar", "Exam Calendar").putExtra("document_type", "EXAMCALENDER");
        Activity screen = launch(ExamCalendarActivity.class, intent);
        // The progress layout turns GONE when loading is over, and only then is the WebView
        // content checked.
        waitFor("the calendar", () -> screen.findViewById(R.id.layoutProgress).getVisibility() == View.GONE);
        // Robolectric's shadow records the last loadDataWithBaseURL call, so the HTML text can be
        // checked without rendering it.
        assertTrue(shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data
                .contains("Preliminary: 12 May"));

        // btnView hands the calendar file to an outside viewer as a view intent on its URL.
        screen.findViewById(R.id.btnView).performClick();
        Intent next = nextScreen();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://uploads.example/uploads/calendar-2024.pdf", next.getDataString());
    }

    /** The extras StudentHomeActivity and the home drawer give DocsActivity. */
    private static Intent docs(String title, String type, String courseCode) {
        // resource_id is a drawable id and coursecode may be empty, as for the e-book lists.
        return new Intent().putExtra("title_toolbar", title).putExtra("document_type", type)
                .putExtra("resource_id", R.drawable.ic_item_study_material_24dp).putExtra("coursecode", courseCode);
    }

    /** The extra the document lists give AnswerListActivity for a "QA" entry. */
    private static Intent answersOf(String documentId) {
        // Only the id and the "QA" view type are set, which is all AnswerListActivity reads from
        // "data" in these tests.
        Doc doc = new Doc();
        doc.setId(documentId);
        doc.setViewType("QA");
        return new Intent().putExtra("data", new Gson().toJson(doc));
    }

    /** Row position of the list, once loaded and laid out; its title checked when title is given. */
    private static View row(Activity screen, int listId, int position, String title) {
        // Waits until the list exists, has an adapter, and holds more than position items;
        // position 1 needs at least 2.
        waitFor("the list", () -> {
            RecyclerView list = screen.findViewById(listId);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > position;
        });
        RecyclerView list = screen.findViewById(listId);
        // An exact 1080 by 4000 pass lays the rows out; without it
        // findViewHolderForAdapterPosition finds no attached holder and returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        if (title != null)
            assertTrue(title, containsText(row, title));
        return row;
    }

    /** Clicks the row (or its view clickId) and returns the screen it starts, checked to be screen. */
    private static Intent open(View row, int clickId, Class<? extends Activity> screen) {
        (clickId == 0 ? row : row.findViewById(clickId)).performClick();
        Intent next = nextScreen();
        // Comparing the component's class name checks the target screen without starting it.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static boolean containsText(View view, String text) {
        // Matching is exact, not a substring; each TextView in the row is tried depth first.
        if (view instanceof TextView)
            return text.contentEquals(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                if (containsText(group.getChildAt(i), text))
                    return true;
        }
        // Views that are neither TextView nor ViewGroup never match.
        return false;
    }
}
