/*
 * Shows a FastDialog, either a non-cancelable "Please wait..." progress spinner or a
 * bottom-anchored information dialog whose Ok button closes it and finishes the hosting Activity.
 * Both show methods store their dialog in the one field, so dismissProgress closes whichever was
 * created last. That field is null until a show method has run.
 */
package com.nortezo.utils;

import android.app.Activity;
import android.content.Context;

import com.nortezo.comms.Comm;

import karpuzoglu.enes.com.fastdialog.Animations;
import karpuzoglu.enes.com.fastdialog.FastDialog;
import karpuzoglu.enes.com.fastdialog.FastDialogBuilder;
import karpuzoglu.enes.com.fastdialog.Positions;
import karpuzoglu.enes.com.fastdialog.Type;

public class ProgressDialog {
    private FastDialog dialog;
    private Context context;

    public ProgressDialog(Context context) {
        this.context = context;
    }

    public void showProgress() {
        // Replaces any earlier dialog reference without dismissing it, so calling this twice
        // leaves the first dialog unreachable from dismissProgress.
        dialog = new FastDialogBuilder(context, Type.PROGRESS)
                .progressText("Please wait...")
                .setAnimation(Animations.SLIDE_LEFT)
                .cancelable(false)
                .create();
        dialog.show();
    }

    public void showErrorProgress(String errorMessage)  {
        dialog = new FastDialogBuilder(context, Type.INFO)
                .setTitleText("Information")
                .setText(errorMessage)
                .cancelable(false)
                .positiveText("Ok")
                .setAnimation(Animations.SLIDE_BOTTOM)
                .setPosition(Positions.BOTTOM)
                .create();

        // The context must be an Activity for the cast below; Ok dismisses the dialog before
        // finishing that Activity with its exit transition.
        dialog.positiveClickListener(view -> {
                    dialog.dismiss();
                    Comm.finishAfterTransition((Activity) context);
                }
        );

        dialog.show();

    }

    public void dismissProgress() {
        // Requires a prior showProgress or showErrorProgress, otherwise the field is still null
        // here.
        dialog.dismiss();
    }
}
