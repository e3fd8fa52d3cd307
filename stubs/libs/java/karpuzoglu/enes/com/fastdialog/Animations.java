// Stand-in of the FastDialog library's Animations for this project's build; not the library itself.
package karpuzoglu.enes.com.fastdialog;

/** Window animation of the dialog, given as a platform animation style. */
public enum Animations {
    SLIDE_LEFT(android.R.style.Animation_Activity),
    SLIDE_BOTTOM(android.R.style.Animation_InputMethod);

    final int windowAnimationStyle;

    Animations(int windowAnimationStyle) {
        this.windowAnimationStyle = windowAnimationStyle;
    }
}
