package com.nortezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nortezo.activities.acts.CourseDetailsActivity;
import com.nortezo.model.Setting;
import com.nortezo.model.User;
import com.nortezo.utils.Prefs;
import com.razorpay.OpinionatedSoln;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Base of the app's tests: starts the stand-in backend (stubs/server) once for the whole run and gives the
 * steps every test shares. The app reaches it by its own host names (stubs/hosts, given to the JVM by the pom).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Seeded in stubs/server/sql/11-core-seed.sql. */
    protected static final String STUDENT_ID = "STU1001", STUDENT_MOBILE = "9876543210";
    protected static final String TEACHER_ID = "TCH2001", TEACHER_MOBILE = "9876543211";
    protected static final String PASSWORD = "123456";
    /** Seeded in stubs/server/sql/41-purchase-seed.sql: the student who buys in the tests. */
    protected static final String BUYER_ID = "STU1009", BUYER_MOBILE = "9876543219";

    @BeforeClass
    public static void startServer() throws Exception {
        // Retrofit picks its Android platform (answers delivered on the main thread) by the VM name, as on a device.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        Class.forName("retrofit2.Platform", true, AppTest.class.getClassLoader());
        System.setProperty("java.vm.name", vm);
        if (System.getProperty("stub.started") != null) return;
        if (serverUp()) fail("port 443 is taken by another program; run the tests in a network namespace of their own: "
                + "unshare -n sh -c 'ip link set lo up && mvn -o test'");
        File log = new File("target/stub/server.log");
        log.getParentFile().mkdirs();
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "stubs.server.Server", "target/stub", ".")
                .redirectErrorStream(true).redirectOutput(log).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        for (int i = 0; i < 600 && !serverUp(); i++) {
            if (!server.isAlive()) fail("stand-in server stopped, see " + log);
            Thread.sleep(100);
        }
        System.setProperty("stub.started", "true");
    }

    /**
     * Checkout as on a device without Google Play services (its advertising-id lookup gives up at once instead of holding
     * the AsyncTask thread every later task waits for) and whose integration check (a loader that spins on) was shown.
     */
    @Before
    public void checkoutWithoutPlayServices() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        OpinionatedSoln.INSTANCE.setAlertShownForStatus(true);
    }

    /** Starts the content providers the manifest declares, as the device does before any screen (Firebase, Picasso). */
    @Before
    public void startProviders() throws Exception {
        // Each test is a fresh app process: drop Material's process-wide snackbar queue left by an earlier test.
        Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                .getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
        CourseDetailsActivity.isPaid = "0"; // the app's own process-wide state, as a new process starts it
        PackageInfo info = context().getPackageManager()
                .getPackageInfo(context().getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class),
                    provider.authority);
        }
    }

    private static boolean serverUp() {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress("127.0.0.1", Integer.getInteger("stub.port", 443)), 200);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores a seeded user as signed in, as SignInActivity and SplashActivity leave Prefs. */
    protected static void signedInAs(String userId, String mobile, String userType) {
        User user = new User();
        user.setUserId(userId);
        user.setPassword(PASSWORD);
        user.setContactNumber(mobile);
        user.setIsUserType(userType);
        user.setName(userId.startsWith("T") ? "Test Teacher" : "Test Student");
        user.setMpid("com.nortezo");
        user.setClss("10");
        user.setSection("A");
        Prefs prefs = new Prefs(context());
        prefs.setUserDetails(user);
        prefs.setLoggedIn(true);
        Setting s = new Setting();
        s.setPackageLanguageSelectionRequired(false);
        s.setPackagePurchaseRequire(true);
        prefs.saveSettings(s);
    }

    protected static void signedInStudent() {
        signedInAs(STUDENT_ID, STUDENT_MOBILE, "1");
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(context(), screen)).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent());
    }

    /** The next screen the app started, waiting for it. */
    protected static Intent nextScreen() {
        Intent[] next = new Intent[1];
        waitFor("a started screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The text a TextView of the screen shows. */
    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Updates a row of the stand-in's database through its generic save endpoint, as the app's own saves do. */
    protected static void update(String table, String key, String columnValues) throws Exception {
        save("Update", table, key, columnValues);
    }

    /** Inserts a row (a test's paid state: subscription, allotment, purchase, wallet) through the generic save endpoint. */
    protected static void insert(String table, String key, String columnValues) throws Exception {
        save("Insert", table, key, columnValues);
    }

    /** The gateway's order the app opened Checkout with (the next screen). */
    protected static String checkoutOrder() throws Exception {
        Intent checkout = nextScreen();
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        return new JSONObject(checkout.getStringExtra("OPTIONS")).getString("order_id");
    }

    /** Marks the order paid at the gateway's stand-in, as the gateway does once the buyer pays; only a test does this. */
    protected static void paidAtGateway(String order) throws Exception {
        update("RazorpayOrder", "id", "id^" + order + "$status^paid");
    }

    /** The buyer's paid video plan of WBCS (plan 3 of stubs/server/sql/41-purchase-seed.sql). */
    protected static void buyerHasWbcsVideoPlan() throws Exception {
        insert("TblUserSubscription", "ID", "UserID^" + BUYER_ID + "$courseid^1$SubsFor^Videos$SubsID^3$StartDate^NOWDateTime"
                + "$ExpiryDate^2099-12-31 00:00:00");
    }

    private static void save(String mode, String table, String key, String columnValues) throws Exception {
        String body = new Gson().toJson(Map.of("TableName", table, "PrimaryColumnName", key, "InsertOrUpdate", mode,
                "ColumnNameVaues", columnValues, "ColumnNameSeperator", "$", "ColumnValueSeperator", "^",
                "AutoGeneratePrimaryColumnValue", "0"));
        Request request = new Request.Builder()
                .url("https://service14.backend.example/api/Response/RequestSaveData/000003")
                .header("username", STUDENT_ID).header("password", PASSWORD).header("MPID", "com.nortezo")
                .post(RequestBody.create(MediaType.get("application/json"), body))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.body().string().contains("Record " + mode)) fail("stand-in refused the " + mode);
        }
    }

    /** Rows of the stand-in's database, read through its generic query endpoint as the seeded student. */
    protected static List<Map<String, String>> rows(String query) throws Exception {
        Request request = new Request.Builder()
                .url("https://service14.backend.example/api/Response/RequestGetDataByQuery/000003")
                .header("username", STUDENT_ID).header("password", PASSWORD).header("MPID", "com.nortezo")
                .header("Query", query).header("WhereCondition", "")
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            Map<String, List<Map<String, String>>> body = new Gson().fromJson(response.body().string(),
                    new TypeToken<Map<String, Object>>() { }.getType());
            return new Gson().fromJson(new Gson().toJson(body.get("Data")),
                    new TypeToken<List<Map<String, String>>>() { }.getType());
        }
    }
}
