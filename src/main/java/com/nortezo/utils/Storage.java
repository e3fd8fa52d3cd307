/*
 * Offers static shortcuts that read one profile field or one setting from Prefs. Each call builds
 * a new Prefs and rebuilds the full User from all its keys just to return a single field, so code
 * that needs several fields can call getUser once and read them from the result. A field returns
 * null when its profile key was never saved.
 */
package com.nortezo.utils;

import android.content.Context;
import android.util.Log;

import com.nortezo.model.User;

public class Storage {

    private static final String TAG = Storage.class.getSimpleName();

    public static boolean isPackagePurchasedRequire(Context context) {
        // Needs saveSettings to have run first; before that, or after Prefs.clear(), getSettings
        // returns null and this chained call throws.
        return new Prefs(context).getSettings().isPackagePurchaseRequire();
    }

    public static boolean isPackageLanguageSelectionRequire(Context context) {
        return new Prefs(context).getSettings().isPackageLanguageSelectionRequired();
    }

    public static String userId(Context context) {
        String id = new Prefs(context).getUserDetails().getUserId();
        // Logs the id at debug level on every call, including when it is null.
        Log.d(TAG, "userId: "+id);
        return id;
    }

    public static User getUser(Context context) {
        User user = new Prefs(context).getUserDetails();
        // Logs the User's string form under the "userId" label.
        Log.d(TAG, "userId: "+user);
        return user;
    }

    public static String password(Context context) {
        // Returns the password exactly as it was stored by setUserDetails.
        return new Prefs(context).getUserDetails().getPassword();
    }

    public static String mobileNum(Context context) {
        // Reads the profile's "contactNumber" key, not the "mobile" key that Prefs.isRegistered
        // checks.
        return new Prefs(context).getUserDetails().getContactNumber();
    }

    public static String email(Context context) {
        return new Prefs(context).getUserDetails().getEmail();
    }

    public static String name(Context context) {
        return new Prefs(context).getUserDetails().getName();
    }

    public static String fatherName(Context context) {
        return new Prefs(context).getUserDetails().getFatherName();
    }

    public static String clss(Context context) {
        return new Prefs(context).getUserDetails().getClss();
    }

    public static String section(Context context) {
        return new Prefs(context).getUserDetails().getSection();
    }

    public static String roll(Context context) {
        return new Prefs(context).getUserDetails().getRoll();
    }

    public static String profileImage(Context context) {
        return new Prefs(context).getUserDetails().getProfileImageUrl();
    }
}
