/*
 * Exercises the home screens of a signed-in student, checking each click through the intent it
 * starts. The new home screen shows a slider, a headline, the drawer header and a course list that
 * switches from video courses to mock-test courses. push() hands data messages to FMS and reads
 * which screen the posted notification opens. The student home gates courses by assignment, and
 * the notification, share and upgrade screens are checked against their stored data, the upgrade
 * one through a paid checkout order.
 */
package com.nortezo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.nortezo.AppTest;
import com.nortezo.R;
import com.nortezo.activities.DocsActivity;
import com.nortezo.activities.MockTestListActivity;
import com.nortezo.activities.NotificationActivity;
import com.nortezo.activities.ProfileActivity;
import com.nortezo.activities.QuizListActivity;
import com.nortezo.activities.StudentHomeActivity;
import com.nortezo.activities.UpgradeActivity;
import com.nortezo.activities.acts.CourseDetailsActivity;
import com.nortezo.activities.acts.NewHomeActivity;
import com.nortezo.activities.acts.ShareAppActivity;
import com.nortezo.model.MockTestItem;
import com.nortezo.services.FMS;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeTest extends AppTest {

    @Test
    public void homeShowsSliderHeaderAndCourseListsAndOpensScreens() {
        signedInStudent();
        NewHomeActivity home = launch(NewHomeActivity.class);

        ViewPager slider = home.findViewById(R.id.viewPager);
        waitFor("the slider", () -> slider.getAdapter() != null);
        assertEquals(2, slider.getAdapter().getCount());
        assertEquals("Admissions open for the WBCS 2024 batch", text(home, R.id.textMarqueHeadline));
        NavigationView drawer = home.findViewById(R.id.navigationDrawer);
        // The drawer header shows the signed-in user's name.
        assertEquals("Test Student", ((TextView) drawer.getHeaderView(0).findViewById(R.id.textName)).getText().toString());

        // Video courses first, then the mock-test courses of the bottom button.
        waitFor("the video courses", () -> "[WBCS, PSC, Rail, Others]".equals(courses(home)));
        home.findViewById(R.id.linDailyQuiz).performClick();
        waitFor("the mock-test courses", () -> "[WBCS, PSC, SSC, WBP]".equals(courses(home)));

        // Position 2 of [WBCS, PSC, SSC, WBP] is SSC, which the details intent carries as a
        // parcelable MockTest.
        list(home).findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent details = nextScreen();
        assertEquals(CourseDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("SSC", ((MockTestItem) details.getParcelableExtra("MockTest")).getCLASSNAME());

        home.findViewById(R.id.btnNotification).performClick();
        assertEquals(NotificationActivity.class.getName(), nextScreen().getComponent().getClassName());
        // The share item is fired through the drawer menu rather than by a view click.
        drawer.getMenu().performIdentifierAction(R.id.navShare, 0);
        assertEquals(ShareAppActivity.class.getName(), nextScreen().getComponent().getClassName());
        // The header and its Upgrade button open different screens: profile and upgrade.
        drawer.getHeaderView(0).findViewById(R.id.layoutHeader).performClick();
        assertEquals(ProfileActivity.class.getName(), nextScreen().getComponent().getClassName());
        drawer.getHeaderView(0).findViewById(R.id.btnUpgrade).performClick();
        assertEquals(UpgradeActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void pushMessagesOpenTheScreenOfTheirPostType() {
        // The topic picks the routing: for the new-test topic, post_type mock, quiz and notice
        // each open their own screen, while the offers topic opens the notification list even for
        // mock.
        assertEquals(MockTestListActivity.class.getName(), push("new_test_alert_nortezo", "mock"));
        assertEquals(QuizListActivity.class.getName(), push("new_test_alert_nortezo", "quiz"));
        assertEquals(StudentHomeActivity.class.getName(), push("new_test_alert_nortezo", "notice"));
        assertEquals(NotificationActivity.class.getName(), push("offers", "mock"));
    }

    @Test
    public void studentHomeGatesCoursesAndOpensTheCourseDialog() {
        signedInStudent();
        StudentHomeActivity home = launch(StudentHomeActivity.class);
        // WBCS is assigned to the student: once the assigned courses are in, it opens the course dialog.
        waitFor("the WBCS course dialog", () -> {
            // The click is repeated inside the wait, because only once the assigned courses are in
            // does it open the WBCS dialog.
            home.findViewById(R.id.btnWBCS).performClick();
            View title = ShadowDialog.getLatestDialog().findViewById(R.id.dial_title);
            // title is null while the latest dialog is not the course dialog.
            return title != null && "WBCS".equals(((TextView) title).getText().toString());
        });
        Dialog course = ShadowDialog.getLatestDialog();
        course.findViewById(R.id.btnNoticeStudent).performClick();
        Intent docs = nextScreen();
        assertEquals(DocsActivity.class.getName(), docs.getComponent().getClassName());
        // The docs screen gets the document type Notice and the course code in lower case.
        assertEquals("Notice wbcs", docs.getStringExtra("document_type") + " " + docs.getStringExtra("coursecode"));

        home.findViewById(R.id.btnSSC).performClick();
        // SSC is not assigned to the student, so a message dialog is shown instead of the course
        // dialog.
        assertTrue(AccountTest.message(ShadowDialog.getLatestDialog()).contains("You have not subscribed"));
    }

    @Test
    public void notificationsListTheUsersAndOpenASheet() {
        signedInStudent();
        NotificationActivity screen = launch(NotificationActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Rows exist only after layout, so the wait also needs a child before the first row is
        // clicked.
        waitFor("the notifications", () -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Clicking a row opens a sheet dialog with the notification's full body.
        assertEquals("Your validity ends on 31 March 2030.", ((TextView) sheet.findViewById(R.id.textBody)).getText().toString());
    }

    @Test
    public void shareAppShowsTheReferralCodeAndShares() {
        signedInStudent();
        ShareAppActivity screen = launch(ShareAppActivity.class);
        assertEquals("T87654321R", text(screen, R.id.textReferralCode));
        screen.findViewById(R.id.btnCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the referral code on the system clipboard as its first item.
        assertEquals("T87654321R", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        screen.findViewById(R.id.btnShare).performClick();
        // Share starts a chooser, so the send intent is read from its EXTRA_INTENT extra.
        Intent share = nextScreen().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Referral Code : T87654321R"));
    }

    @Test
    public void upgradePaysForThePlanAtCheckoutThenExtendsTheValidity() throws Exception {
        signedInAs(BUYER_ID, BUYER_MOBILE, "1");
        // The buyer starts with a known expiry, so the extension can be measured.
        insert("TBLUSERVALIDITY", "UserID", "UserID^" + BUYER_ID + "$ExpiryDate^2030-03-31 18:30:00");
        String validity = "SELECT ExpiryDate FROM TBLUSERVALIDITY WHERE UserID = '" + BUYER_ID + "'";
        UpgradeActivity screen = launch(UpgradeActivity.class, new Intent().putExtra("toolbar_title", "Upgrade"));
        // Prices load after launch; the monthly one reads 199 rupees.
        waitFor("the prices", () -> text(screen, R.id.textPriceMonthly).equals("\u20b9 199"));
        screen.findViewById(R.id.btnMonthly).performClick();
        String order = checkoutOrder();
        Map<String, String> made = rows("SELECT amount, status FROM RazorpayOrder WHERE id = '" + order + "'").get(0);
        // Choosing the monthly plan creates a checkout order whose amount is the shown price times
        // 100 (199 gives 19900), in status created.
        assertEquals("19900 created", made.get("amount") + " " + made.get("status"));
        // Before payment the expiry is unchanged; rows gives timestamps with a T between the date
        // and the time.
        assertEquals("2030-03-31T18:30:00", rows(validity).get(0).get("ExpiryDate"));

        paidAtGateway(order);
        // The success callback is called directly with a payment id, after the order is marked
        // paid.
        screen.onPaymentSuccess("pay_TestUpgrade0001");
        waitFor("the success", () -> screen.findViewById(R.id.layoutSuccess).isShown());
        // Payment moves the expiry one month on and keeps the time of day.
        assertEquals("2030-04-30T18:30:00", rows(validity).get(0).get("ExpiryDate"));
    }

    /** Hands a data message to FMS; returns the screen its notification opens. */
    private static String push(String topic, String postType) {
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing first makes index 0 the notification this message creates.
        manager.cancelAll();
        FMS fms = Robolectric.setupService(FMS.class);
        fms.onMessageReceived(new RemoteMessage.Builder("nortezo@fcm.googleapis.com").addData("topic", topic)
                .addData("post_type", postType).addData("title", "New test").addData("body", "Test 5 is live").build());
        android.app.Notification shown = shadowOf(manager).getAllNotifications().get(0);
        // The notification's content PendingIntent is unwrapped to the intent it would start,
        // whose target class names the screen.
        return shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    private static RecyclerView list(Activity home) {
        // Searching under frameLayout finds whichever course list is currently shown there.
        return home.findViewById(R.id.frameLayout).findViewById(R.id.recyclerView);
    }

    /** The course names of the shown list, scrolling through it. */
    private static String courses(Activity home) {
        waitFor("a course list", () -> list(home) != null && list(home).getAdapter() != null);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list(home).getAdapter().getItemCount(); i++) {
            // Scrolling and then idling the main looper lays the row out, so findViewByPosition
            // has a view even for rows that start off screen.
            list(home).scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            names.add(((TextView) list(home).getLayoutManager().findViewByPosition(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return names.toString();
    }
}
