// Stand-in of the FastDialog library's Positions for this project's build; not the library itself.
package karpuzoglu.enes.com.fastdialog;

import android.view.Gravity;

/** Where the dialog window sits on screen. */
public enum Positions {
    BOTTOM(Gravity.BOTTOM);

    final int gravity;

    Positions(int gravity) {
        this.gravity = gravity;
    }
}
