package com.nortezo.utils;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.nortezo.comms.Comm;

/**
 * Toasts, snack bars and the no-connection dialog; the toasts and the dialog are Comm's.
 */
public class Alerts {

    public static void toastShort(Context context, String msg) {
        Comm.toastShort(context, msg);
    }

    public static void toastError(Context context) {
        Comm.toastError(context);
    }

    public static void snackBar(View view, String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_LONG).show();
    }

    public static void dialogNoConnection(Context context) {
        Comm.dialogNoConnection(context);
    }
}
