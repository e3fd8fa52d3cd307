// Stand-in of androidx.viewbinding (not served by the registry) for this project's build, not the library.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
