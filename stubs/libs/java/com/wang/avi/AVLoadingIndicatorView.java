// Stand-in of the AVLoadingIndicatorView library for this project's build; not the library itself.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** Loading indicator: the platform's indeterminate spinner. Callers only show and hide it. */
public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Without a style the ProgressBar has no drawable; fall back to the platform spinner.
        super(context, attrs, defStyleAttr != 0 ? defStyleAttr : android.R.attr.progressBarStyle);
        setIndeterminate(true);
    }
}
