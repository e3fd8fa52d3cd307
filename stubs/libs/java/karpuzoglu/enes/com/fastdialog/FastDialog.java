// Stand-in of the FastDialog library's FastDialog for this project's build; not the library itself.
package karpuzoglu.enes.com.fastdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A platform Dialog laid out in code: an optional title, then either an indeterminate progress
 * with its text (Type.PROGRESS) or the message and a positive button (Type.INFO).
 */
public class FastDialog {
    private final Dialog dialog;
    private Button positiveButton;

    FastDialog(FastDialogBuilder b) {
        Context context = b.context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        if (b.titleText != null) {
            TextView title = new TextView(context);
            title.setText(b.titleText);
            title.setTextSize(18);
            root.addView(title);
        }
        if (b.type == Type.PROGRESS) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            ProgressBar progress = new ProgressBar(context);
            progress.setIndeterminate(true);
            row.addView(progress);
            if (b.progressText != null) {
                TextView text = new TextView(context);
                text.setText(b.progressText);
                text.setPadding(pad, 0, 0, 0);
                row.addView(text);
            }
            root.addView(row);
        } else {
            if (b.text != null) {
                TextView text = new TextView(context);
                text.setText(b.text);
                root.addView(text);
            }
            if (b.positiveText != null) {
                positiveButton = new Button(context);
                positiveButton.setText(b.positiveText);
                root.addView(positiveButton);
            }
        }
        dialog.setContentView(root);
        dialog.setCancelable(b.cancelable);
        dialog.setCanceledOnTouchOutside(b.cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            if (b.animation != null) window.setWindowAnimations(b.animation.windowAnimationStyle);
            if (b.position != null) window.setGravity(b.position.gravity);
        }
    }

    public void positiveClickListener(PositiveClick listener) {
        if (positiveButton != null) positiveButton.setOnClickListener(listener::onClick);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
