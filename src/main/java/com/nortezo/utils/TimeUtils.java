package com.nortezo.utils;

import com.nortezo.comms.Comm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date-time text in the servers' form ("yyyy-MM-dd'T'HH:mm:ss").
 */
public class TimeUtils {

    public static String currentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * {"MMM dd, yyyy", "h:mm a"} of a server date-time, or null when it cannot be parsed.
     */
    public static String[] getFormattedDate(String date) {
        return Comm.formatDate(date);
    }
}
