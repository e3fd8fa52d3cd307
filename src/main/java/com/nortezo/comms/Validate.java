package com.nortezo.comms;

import android.util.Patterns;

/**
 * Plain input checks for the sign-in, sign-up, profile and password screens.
 */
public class Validate {

    public static boolean name(String name) {
        return name != null && !name.trim().isEmpty();
    }

    /**
     * A mobile number is exactly 10 digits, without country code.
     */
    public static boolean mobile(String mobile) {
        return mobile != null && mobile.matches("\\d{10}");
    }

    public static boolean email(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean password(String password) {
        return password != null && !password.trim().isEmpty();
    }
}
