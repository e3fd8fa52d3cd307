// Stand-in of the FastDialog library's Type for this project's build; not the library itself.
package karpuzoglu.enes.com.fastdialog;

/** Kind of dialog a FastDialogBuilder makes. */
public enum Type {
    PROGRESS,
    INFO
}
