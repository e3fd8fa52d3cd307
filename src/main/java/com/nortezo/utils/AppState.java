package com.nortezo.utils;

import android.content.Context;

/**
 * Network state for the teacher screens.
 */
public class AppState {

    public boolean isNetworkAvailable(Context context) {
        return NetworkUtil.isConnected(context);
    }
}
