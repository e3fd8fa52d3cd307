// Stand-in of the android-pdf-viewer library's OnLoadCompleteListener for this project's build; not the library itself.
package com.github.barteksc.pdfviewer.listener;

/** Called on the main thread once the document is read. */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
