// Stand-in of the android-pdf-viewer library's OnErrorListener for this project's build; not the library itself.
package com.github.barteksc.pdfviewer.listener;

/** Called on the main thread when the document cannot be read. */
public interface OnErrorListener {
    void onError(Throwable t);
}
