// Stand-in of the FastDialog library's PositiveClick for this project's build; not the library itself.
package karpuzoglu.enes.com.fastdialog;

import android.view.View;

/** Called when the dialog's positive button is tapped; the dialog stays open unless the listener dismisses it. */
public interface PositiveClick {
    void onClick(View view);
}
