/*
 * Drives the course-detail, subscription, purchase, payment and wallet screens against the backend
 * that AppTest starts, then checks both what each screen shows and the rows the backend holds
 * afterwards. Tests that need package 102 under course 1 set its Course and CourseCategory first
 * and blank them again in a finally block, so a failure does not leave the link for later tests.
 * Purchase tests run as the buyer and take row counts before an action, so they compare changes
 * rather than totals. The list helpers wait until a RecyclerView in the activity or a visible
 * fragment has enough items, then lay it out so its rows exist as child views.
 */
package com.nortezo.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.nortezo.AppTest;
import com.nortezo.R;
import com.nortezo.activities.AddBalanceActivity;
import com.nortezo.activities.MockTestListActivity;
import com.nortezo.activities.PurchaseAlertActivity;
import com.nortezo.activities.PurchaseBenefitsActivity;
import com.nortezo.activities.PurchasePackageActivity;
import com.nortezo.activities.SetsActivity;
import com.nortezo.activities.TransactionsActivity;
import com.nortezo.activities.WalletActivity;
import com.nortezo.activities.acts.CourseDetailsActivity;
import com.nortezo.activities.acts.SubscriptionActivity;
import com.nortezo.model.MockTestItem;
import com.nortezo.model.PackageItem;
import com.nortezo.retrofitclient.RetrofitClientInstance;
import com.razorpay.Checkout;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CoursesAndPaymentsTest extends AppTest {

    /** The student's wallet: a referral credit of 50 and a top-up of 200. */
    @BeforeClass
    public static void studentWallet() throws Exception {
        // Runs once before this class's tests and adds rows without removing them; the 50 and 200
        // credits give the 250.00 balance that two tests expect, and the Referral row alone gives
        // the 50.00 referral total.
        insert("TblWallet", "ID", "UserID^" + STUDENT_ID + "$Amount^50$EntryType^Referral");
        insert("TblWallet", "ID", "UserID^" + STUDENT_ID + "$Amount^200$EntryType^TopUp");
    }

    /**
     * Type 1 of course 1 is expected to show two tabs, a summary whose second index reads Subjects
     * with value 2, and package 102 in the first tab's list.
     */
    @Test
    public void courseDetailsShowSummaryTabsAndTheirPackages() throws Exception {
        signedInStudent();
        // Links package 102 to course 1 and category 1 so the course's list can show it; the
        // finally block blanks both columns even when an assertion fails.
        update("TBLPACKAGE", "ID", "ID^102$Course^1$CourseCategory^1");
        try {
            CourseDetailsActivity screen = launch(CourseDetailsActivity.class, course("1", "WBCS", 1));
            TabLayout tabs = screen.findViewById(R.id.tabLayout);
            // Tabs come from network answers handled on the main looper, so they are polled rather
            // than read right after launch.
            waitFor("the tabs", () -> tabs.getTabCount() == 2);
            assertEquals("Prelims", tabs.getTabAt(0).getText());
            assertEquals("Arithmetic", tabs.getTabAt(1).getText());
            waitFor("the summary", () -> text(screen, R.id.tvIndex2).equals("Subjects"));
            assertEquals("2", text(screen, R.id.index2Value));
            // isPaid is process-wide; AppTest resets it to "0" before each test, and the signed-in
            // student has no plan for this course, so it stays "0".
            assertEquals("0", CourseDetailsActivity.isPaid);
            assertEquals("250.00", CourseDetailsActivity.getWalletBalance());

            // A count of 1 ensures getChildAt(0) is a laid-out row; clicking it must start
            // SetsActivity.
            RecyclerView packages = list(screen, R.id.recyclerView, 1);
            assertEquals("WBCS Prelims Mock Pack", ((TextView) packages.getChildAt(0).findViewById(R.id.textTitle)).getText().toString());
            packages.getChildAt(0).performClick();
            assertEquals(SetsActivity.class.getName(), nextScreen().getComponent().getClassName());
        } finally {
            update("TBLPACKAGE", "ID", "ID^102$Course^$CourseCategory^");
        }
    }

    @Test
    public void courseTabsComeBackAfterARotation() throws Exception {
        signedInStudent();
        update("TBLPACKAGE", "ID", "ID^102$Course^1$CourseCategory^1");
        try {
            // Built through a controller rather than launch() because recreate() needs the
            // controller.
            ActivityController<CourseDetailsActivity> screen = Robolectric.buildActivity(CourseDetailsActivity.class,
                    course("1", "WBCS", 1).setClass(context(), CourseDetailsActivity.class)).setup();
            // The first list is awaited before the rotation so the first load has finished before
            // the activity is destroyed.
            list(screen.get(), R.id.recyclerView, 1);
            // recreate() replaces the activity; screen.get() afterwards returns the new instance,
            // so the list is looked up and awaited again.
            screen.recreate();
            RecyclerView packages = list(screen.get(), R.id.recyclerView, 1);
            assertEquals("WBCS Prelims Mock Pack", ((TextView) packages.getChildAt(0).findViewById(R.id.textTitle)).getText().toString());
        } finally {
            update("TBLPACKAGE", "ID", "ID^102$Course^$CourseCategory^");
        }
    }

    /**
     * The student has no video plan for course 1, so tapping the live class opens
     * SubscriptionActivity with the course's name and id and subscriptionfor "Videos".
     */
    @Test
    public void unpaidLiveClassOpensSubscriptionPlans() {
        signedInStudent();
        CourseDetailsActivity screen = launch(CourseDetailsActivity.class, course("1", "WBCS", 2));
        waitFor("the summary", () -> text(screen, R.id.tvIndex1).equals("Days left"));

        screen.findViewById(R.id.ivLiveClass).performClick();
        Intent next = nextScreen();
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("WBCS", next.getStringExtra("class_name"));
        assertEquals("1", next.getStringExtra("CourseId"));
        assertEquals("Videos", next.getStringExtra("subscriptionfor"));
    }

    @Test
    public void paidLiveClassCountsDownAndJoins() throws Exception {
        // buyerHasWbcsVideoPlan inserts a Videos subscription for course 1 ending in 2099, which
        // is what makes isPaid() true here.
        signedInAs(BUYER_ID, BUYER_MOBILE, "1");
        buyerHasWbcsVideoPlan();
        CourseDetailsActivity screen = launch(CourseDetailsActivity.class, course("1", "WBCS", 2));
        waitFor("the summary", () -> text(screen, R.id.tvIndex1).equals("Days left"));
        assertTrue(CourseDetailsActivity.isPaid());

        screen.findViewById(R.id.ivLiveClass).performClick();
        // The live class opens a dialog rather than a screen; its timer text is polled until it
        // has the expected prefix, and its join button must open the meeting link with
        // ACTION_VIEW.
        Dialog live = ShadowDialog.getLatestDialog();
        waitFor("the countdown", () -> ((TextView) live.findViewById(R.id.tvTime)).getText().toString().startsWith("00 : 23 : "));
        assertEquals("Mon, Wed and Fri at 7 pm: History", ((TextView) live.findViewById(R.id.tvTimeTable)).getText().toString());
        live.findViewById(R.id.joinButton).performClick();
        Intent join = nextScreen();
        assertEquals(Intent.ACTION_VIEW, join.getAction());
        assertEquals("https://meet.example/wbcs-live", join.getDataString());
    }

    @Test
    public void courseWithoutLiveClassOrTabsShowsItsEmptyState() {
        signedInStudent();
        // Course 4 as type 2 is expected to have no live class or tabs, and the screen must show
        // the error dialog without finishing.
        CourseDetailsActivity screen = launch(CourseDetailsActivity.class, course("4", "Rail", 2));
        // The cast holds because the app's Retrofit uses an OkHttpClient as its call factory; its
        // dispatcher counts calls still in flight, and zero means every answer has arrived.
        Dispatcher calls = ((OkHttpClient) RetrofitClientInstance.getRetrofitInstance().callFactory()).dispatcher();
        waitFor("the answers", () -> calls.runningCallsCount() == 0);
        // One more idle handles callbacks the finished calls posted to the main thread, so the
        // dialog is shown before the search.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> shown = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(shown, "Data[] is null", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        assertFalse(screen.isFinishing());
    }

    /**
     * Two plans are awaited so getChildAt(1) exists; choosing the second shows the selected-pack
     * panel, and checkout must open a view link whose text parameter names the course.
     */
    @Test
    public void planCheckoutAsksToJoinOnWhatsApp() {
        signedInStudent();
        SubscriptionActivity screen = launch(SubscriptionActivity.class, new Intent()
                .putExtra("class_name", "WBCS").putExtra("CourseId", "1").putExtra("subscriptionfor", "MockTest"));
        RecyclerView plans = list(screen, R.id.recyclerView, 2);
        plans.getChildAt(1).performClick();
        assertTrue(screen.findViewById(R.id.linSelectPack).isShown());

        screen.findViewById(R.id.btnCheckout).performClick();
        Intent next = nextScreen();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertTrue(next.getDataString().startsWith("https://wa.me/915550100000?text="));
        assertTrue(next.getData().getQueryParameter("text").contains("WBCS"));
    }

    @Test
    public void purchaseMakesAnUnpaidOrderAndACancelledPaymentStoresNothing() throws Exception {
        signedInAs(BUYER_ID, BUYER_MOBILE, "1");
        PurchaseBenefitsActivity benefits = launch(PurchaseBenefitsActivity.class, new Intent()
                .putExtra("data", new Gson().toJson(prelimsPack())).putExtra("type", "package"));
        assertEquals("WBCS Prelims Mock Pack", benefits.getSupportActionBar().getTitle());
        benefits.findViewById(R.id.btnBuy).performClick();

        // Robolectric does not start the screen from the benefits click; the captured intent is
        // launched by hand, and the same is done for the payment screen below.
        PurchaseAlertActivity alert = launch(PurchaseAlertActivity.class, nextScreen());
        assertEquals("₹ 199", text(alert, R.id.textPrice));
        alert.findViewById(R.id.textBtnPurchase).performClick();

        // The order's amount is in paise (100 to a rupee), so the 199 price appears as 19900.
        String unpaid = "SELECT id FROM RazorpayOrder WHERE amount = 19900 AND status = 'created' AND amount_paid = 0";
        String paid = "SELECT tran_id FROM TblPaymentTransaction WHERE UserID = '" + BUYER_ID + "'";
        String allotted = "SELECT ID FROM TBLPACKAGEALLOTMENT WHERE UserID = '" + BUYER_ID + "'";
        // Counts are taken before the payment screen opens because that screen creates the gateway
        // order; only the orders count is expected to grow by one.
        int orders = rows(unpaid).size(), payments = rows(paid).size(), allotments = rows(allotted).size();
        PurchasePackageActivity pay = launch(PurchasePackageActivity.class, nextScreen());
        assertEquals("com.razorpay.CheckoutActivity", nextScreen().getComponent().getClassName());
        assertEquals(orders + 1, rows(unpaid).size());

        // Calls the callback Checkout would call on cancel; the toast, the finish and unchanged
        // payment and allotment counts show that nothing was stored.
        pay.onPaymentError(Checkout.PAYMENT_CANCELED, "cancelled");
        assertEquals("Payment cancelled", lastToast());
        assertTrue(pay.isFinishing());
        assertEquals(payments, rows(paid).size());
        assertEquals(allotments, rows(allotted).size());

        // The alert screen is still alive, so its add-balance button can be tested after the
        // payment screen has finished; it must start AddBalanceActivity for result with request
        // code 15.
        alert.findViewById(R.id.textBtnAddBal).performClick();
        ShadowActivity.IntentForResult topUp = shadowOf(alert).getNextStartedActivityForResult();
        assertEquals(AddBalanceActivity.class.getName(), topUp.intent.getComponent().getClassName());
        assertEquals(15, topUp.requestCode);
    }

    @Test
    public void paymentResultStoresTransactionAndAllotsThePackage() throws Exception {
        signedInAs(BUYER_ID, BUYER_MOBILE, "1");
        PurchasePackageActivity pay = launch(PurchasePackageActivity.class, prelimsPurchase());
        // Marks the order paid before the success callback; without this the backend refuses the
        // payment, as the next test shows.
        paidAtGateway(checkoutOrder());

        pay.onPaymentSuccess("pay_TestResult0001");
        waitFor("the success screen", () -> pay.findViewById(R.id.layoutSuccess).isShown());
        // The transaction row must hold 199.00, item 102 and MockTest, and its AllotmentID must
        // equal the ID of the buyer's new allotment row for package 102.
        List<Map<String, String>> paid = rows("SELECT Amount, Itemid, PaymentFor, AllotmentID FROM TblPaymentTransaction"
                + " WHERE PaymentID = 'pay_TestResult0001'");
        assertEquals("199.00", paid.get(0).get("Amount"));
        assertEquals("102", paid.get(0).get("Itemid"));
        assertEquals("MockTest", paid.get(0).get("PaymentFor"));
        assertEquals(paid.get(0).get("AllotmentID"), rows("SELECT ID FROM TBLPACKAGEALLOTMENT WHERE UserID = '" + BUYER_ID
                + "' AND PackageID = 102").get(0).get("ID"));

        MockTestListActivity tests = launch(MockTestListActivity.class);
        ((BottomNavigationView) tests.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.item_purchased);
        RecyclerView bought = list(tests, R.id.recyclerView, 1);
        assertEquals("WBCS Prelims Mock Pack", ((TextView) bought.getChildAt(0).findViewById(R.id.textTitle)).getText().toString());
    }

    @Test
    public void paymentOnAnUnpaidOrderIsRefusedAndShownAsAFailure() throws Exception {
        signedInAs(BUYER_ID, BUYER_MOBILE, "1");
        PurchasePackageActivity pay = launch(PurchasePackageActivity.class, prelimsPurchase());
        // Only waits for Checkout so the order exists; the order stays unpaid, so the success
        // callback must end in a toast, a finish and no transaction row.
        checkoutOrder();

        pay.onPaymentSuccess("pay_TestUnpaid0001");
        waitFor("the failure", () -> "Invalid server response".equals(lastToast()));
        assertTrue(pay.isFinishing());
        assertTrue(rows("SELECT tran_id FROM TblPaymentTransaction WHERE PaymentID = 'pay_TestUnpaid0001'").isEmpty());
    }

    @Test
    public void walletShowsBalanceAndPaymentsAndOpensTransactions() throws Exception {
        signedInStudent();
        // A 599 payment with an empty Itemid, which the transactions list must show as "₹ 599.00"
        // and "Paid for subscription".
        insert("TblPaymentTransaction", "tran_id", "UserID^" + STUDENT_ID + "$OrderID^order_TestPscPlan01$PaymentID^pay_TestPscPlan01"
                + "$Amount^599$PaymentDate^2024-01-15 10:30:00$Gateway^RazorPay$Itemid^$PaymentFor^MockTest");
        WalletActivity wallet = launch(WalletActivity.class);
        waitFor("the balance", () -> text(wallet, R.id.textTotalBalance).equals("250.00"));
        assertEquals("50.00", text(wallet, R.id.textTotalReferral));
        list(wallet, R.id.recyclerView, 1);

        wallet.findViewById(R.id.textTransaction).performClick();
        TransactionsActivity transactions = launch(TransactionsActivity.class, nextScreen());
        View item = list(transactions, R.id.recyclerView, 1).getChildAt(0);
        assertEquals("₹ 599.00", ((TextView) item.findViewById(R.id.textTitle)).getText().toString());
        assertEquals("Paid for subscription", ((TextView) item.findViewById(R.id.textBody)).getText().toString());
    }

    @Test
    public void noPaymentsShowsNoTransactions() {
        // Runs as the teacher, who is expected to have no payment rows, so the empty-state layout
        // must appear.
        signedInAs(TEACHER_ID, TEACHER_MOBILE, "2");
        TransactionsActivity screen = launch(TransactionsActivity.class);
        waitFor("the empty state", () -> screen.findViewById(R.id.layoutNoTransactions).isShown());
    }

    /**
     * Builds the intent CourseDetailsActivity reads: a MockTestItem under "MockTest" and a Type,
     * where these tests use 1 for the tabs and packages view and 2 for the live-class summary.
     */
    private static Intent course(String id, String name, int type) {
        MockTestItem item = new MockTestItem();
        item.setID(id);
        item.setCLASSNAME(name);
        return new Intent().putExtra("MockTest", item).putExtra("Type", type);
    }

    /** PurchasePackageActivity as the purchase alert starts it for package 102. */
    private static Intent prelimsPurchase() {
        // The same id, name and 199.00 price as prelimsPack, so both purchase paths refer to one
        // package.
        return new Intent().putExtra("purchase_type", "MockTest").putExtra("id", "102").putExtra("package_name", "WBCS Prelims Mock Pack")
                .putExtra("mrp", "199.00");
    }

    /** Package 102 as the mock-test list hands it on (stubs/server/sql/51-exams-seed.sql). */
    private static PackageItem prelimsPack() {
        PackageItem item = new PackageItem();
        item.setId("102");
        item.setName("WBCS Prelims Mock Pack");
        item.setDetails("Two prelims tests with solutions");
        item.setCost("199.00");
        item.setMrp("299.00");
        item.setDiscount("100.00");
        item.setPackageBenefits("Detailed solutions, all-state rank");
        item.setTotalSet(2);
        item.setType("MockTest");
        return item;
    }

    /** The shown list with id (in the screen or its fragments), laid out once it holds at least count rows. */
    private static RecyclerView list(FragmentActivity screen, int id, int count) {
        // A one-slot array lets the polling lambda hand back the list it found.
        RecyclerView[] list = new RecyclerView[1];
        waitFor("a list of " + count, () -> {
            list[0] = find(screen, id);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() >= count;
        });
        // RecyclerView only creates child views during layout; measuring and laying it out at 1080
        // by 1920 makes getChildAt return rows instead of null.
        list[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list[0].layout(0, 0, 1080, 1920);
        return list[0];
    }

    /**
     * A fragment counts only once it has a view, is visible and holds the id; the first such
     * fragment in the manager's order wins, otherwise the activity's own view tree is searched,
     * which may give null.
     */
    private static RecyclerView find(FragmentActivity screen, int id) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.isVisible() && f.getView().findViewById(id) != null)
                return f.getView().findViewById(id);
        }
        return screen.findViewById(id);
    }
}
