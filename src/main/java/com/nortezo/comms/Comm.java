/*
 * Static helpers shared by the screens. User fields are read again from Prefs on each call, so
 * they follow the latest sign-in or logout. The date helpers parse and write one server date-time
 * pattern in the device locale and time zone. The link and share helpers each build an intent and
 * start it on the given context.
 */
package com.nortezo.comms;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.nortezo.activities.SignInActivity;
import com.nortezo.model.User;
import com.nortezo.utils.Prefs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shared helpers: the signed-in user's stored fields, toasts, dialogs, transitions and the
 * share/open intents used across the screens.
 */
public class Comm {

    private static final String TAG = Comm.class.getSimpleName();

    // Server date-times arrive as "2021-05-31T10:15:00", the form the adapters parse too.
    private static final String SERVER_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=com.nortezo";
    private static final String FACEBOOK_PAGE_URL = "https://facebook.example/acmelearning";
    private static final String TELEGRAM_CHANNEL_URL = "https://telegram.example/acmelearning";

    /*
     * Signed-in user, read from Prefs (null before sign-in).
     */
    public static String userId(Context context) {
        // Each getter builds a new Prefs and reads the whole stored user again, so nothing is
        // cached between calls.
        return new Prefs(context).getUserDetails().getUserId();
    }

    public static String password(Context context) {
        return new Prefs(context).getUserDetails().getPassword();
    }

    public static String name(Context context) {
        return new Prefs(context).getUserDetails().getName();
    }

    public static String mobileNum(Context context) {
        return new Prefs(context).getUserDetails().getContactNumber();
    }

    public static String email(Context context) {
        return new Prefs(context).getUserDetails().getEmail();
    }

    /*
     * Toasts
     */
    public static void toastShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void toastLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void toastError(Context context) {
        Toast.makeText(context, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
    }

    public static void toastError(Context context, String msg) {
        // Behaves the same as toastShort, showing the message as given.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /*
     * Dialogs
     */
    public static void dialog(Context context, String msg) {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void dialogNoConnection(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("No connection")
                .setMessage("No internet connection. Please check your network and try again.")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void dialogConnectionTimeout(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("Connection timeout")
                .setMessage("Could not reach the server. Please try again.")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void showUserAlreadyLoggedInAlert(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("Already logged in")
                .setMessage("Your account is logged in on another device.")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /*
     * Activity helpers
     */
    public static void closeKeyboard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies a window token, so the keyboard can
        // still be hidden.
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Transition for a screen just started from this activity.
     */
    public static void animateActivity(Activity activity) {
        // Must run right after startActivity for the fade to apply to that transition.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void finishAfterTransition(Activity activity) {
        activity.finishAfterTransition();
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            // Stops at the first permission not granted. An empty array returns true.
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    public static View.OnLongClickListener falseLongClickListener() {
        // Consumes the long press, so no text selection or context menu appears.
        return v -> true;
    }

    public static int dpToPx(Context context, int dp) {
        // Multiplies dp by screen density and rounds. 16 dp at density 2.75 is 44 px, and 3 dp at
        // density 1.5 is 4.5, which rounds up to 5.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /*
     * Values
     */
    public static boolean isValidityNotExpired(String expiry) {
        // A null or unreadable expiry counts as expired.
        if (expiry == null) return false;
        try {
            Date expiryDate = new SimpleDateFormat(SERVER_DATE_TIME, Locale.getDefault()).parse(expiry);
            // after() is strict, so an expiry equal to the current instant counts as expired. The
            // text is read in the device time zone.
            return expiryDate != null && expiryDate.after(new Date());
        } catch (ParseException e) {
            Log.e(TAG, "isValidityNotExpired: " + e.getMessage());
            return false;
        }
    }

    /**
     * Splits a server date-time into {"MMM dd, yyyy", "h:mm a"}; null when it cannot be parsed.
     */
    public static String[] formatDate(String date) {
        if (date == null) return null;
        try {
            Date d = new SimpleDateFormat(SERVER_DATE_TIME, Locale.getDefault()).parse(date);
            // A time of 10:15:00 gives "10:15 AM" in an English locale, and the month name also
            // follows the device locale.
            return new String[]{
                    new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(d),
                    new SimpleDateFormat("h:mm a", Locale.getDefault()).format(d)};
        } catch (ParseException e) {
            Log.e(TAG, "formatDate: " + e.getMessage());
            return null;
        }
    }

    public static String getCurrentDate() {
        // Uses the same pattern as the parser, so values sent with payments can be read back by
        // isValidityNotExpired and formatDate.
        return new SimpleDateFormat(SERVER_DATE_TIME, Locale.getDefault()).format(new Date());
    }

    public static String getDeviceId(Context context) {
        // ANDROID_ID is a per-device value taken from the system settings.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String formatBalance(Double balance) {
        // Formats two decimals with the device locale's separator. 12.5 gives "12.50", or "12,50"
        // in a comma-decimal locale.
        return String.format(Locale.getDefault(), "%.2f", balance);
    }

    public static String getLastCharacters(String text, int count) {
        // "ABCDEFGH" with count 4 gives "EFGH". A count at or above the length returns the text
        // unchanged, and text must not be null.
        return text.length() <= count ? text : text.substring(text.length() - count);
    }

    /**
     * Video id from watch?v=ID, youtu.be/ID, embed/ID or shorts/ID links; null when none.
     */
    public static String getYoutubeVideoId(String url) {
        if (url == null) return null;
        Matcher matcher = Pattern
                .compile("(?:v=|youtu\\.be/|embed/|shorts/|/v/)([A-Za-z0-9_-]{11})")
                .matcher(url);
        // The first marker followed by 11 id characters wins, and anything after them is ignored.
        // "youtu.be/abcdefghijk?t=5" gives "abcdefghijk", and fewer than 11 such characters gives
        // null.
        return matcher.find() ? matcher.group(1) : null;
    }

    /**
     * Key for the YouTube player. No key ships with the app; this placeholder is sent as it is.
     */
    public static String googleApiKey() {
        return "YOUR_GOOGLE_API_KEY";
    }

    /*
     * Account
     */
    public static void logout(Context context) {
        Prefs prefs = new Prefs(context);
        // A User with null fields removes every stored user key.
        prefs.setUserDetails(new User());
        // The logged-in flag is cleared before the sign-in screen starts, so that screen reads the
        // signed-out state.
        prefs.setLoggedIn(false);
        Intent intent = new Intent(context, SignInActivity.class);
        // NEW_TASK lets a non-activity context start the screen, and CLEAR_TASK drops the old back
        // stack so back cannot return to signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /*
     * Outside apps
     */
    public static void checkForUpdate(Context context) {
        openUrl(context, PLAY_STORE_URL);
    }

    public static void shareApp(Context context) {
        shareText(context, "Download the app: " + PLAY_STORE_URL);
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser appears every time, even when a default share app is set.
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    public static void copyText(Context context, String text, boolean showToast) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labelled "text" and replaces whatever was on the clipboard.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        if (showToast) toastShort(context, "Copied");
    }

    public static void openDialer(Context context, String number) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public static void openWhatsAppWithSelectedNumber(Context context, String number) {
        openUrl(context, "https://wa.me/" + number);
    }

    public static void openWhatsAppWithSelectedNumber(Context context, String number, String msg) {
        // Uri.encode escapes the message, so "hi there" becomes "hi%20there". The number is used
        // as given.
        openUrl(context, "https://wa.me/" + number + "?text=" + Uri.encode(msg));
    }

    public static void openFacebookPage(Context context) {
        openUrl(context, FACEBOOK_PAGE_URL);
    }

    public static void openTelegramChannel(Context context) {
        openUrl(context, TELEGRAM_CHANNEL_URL);
    }

    private static void openUrl(Context context, String url) {
        // Throws ActivityNotFoundException when nothing on the device handles the link.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
