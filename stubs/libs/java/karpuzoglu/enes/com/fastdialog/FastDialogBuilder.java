// Stand-in of the FastDialog library's FastDialogBuilder for this project's build; not the library itself.
package karpuzoglu.enes.com.fastdialog;

import android.content.Context;

/** Collects the texts and options of a FastDialog; create() builds the dialog. */
public class FastDialogBuilder {
    final Context context;
    final Type type;
    String titleText;
    String text;
    String progressText;
    String positiveText;
    boolean cancelable = true;
    Animations animation;
    Positions position;

    public FastDialogBuilder(Context context, Type type) {
        this.context = context;
        this.type = type;
    }

    public FastDialogBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public FastDialogBuilder setText(String text) {
        this.text = text;
        return this;
    }

    public FastDialogBuilder progressText(String progressText) {
        this.progressText = progressText;
        return this;
    }

    public FastDialogBuilder positiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public FastDialogBuilder cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public FastDialogBuilder setAnimation(Animations animation) {
        this.animation = animation;
        return this;
    }

    public FastDialogBuilder setPosition(Positions position) {
        this.position = position;
        return this;
    }

    public FastDialog create() {
        return new FastDialog(this);
    }
}
