// Stand-in of the old support library's ViewCompat (not served by Maven Central), for hellocharts; not the library.
package android.support.v4.view;

import android.view.View;

/** The one member hellocharts calls, done by the platform's View. */
public final class ViewCompat {
    private ViewCompat() {
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
