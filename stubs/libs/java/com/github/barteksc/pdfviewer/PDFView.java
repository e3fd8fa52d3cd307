// Stand-in of the android-pdf-viewer library's PDFView for this project's build; not the library itself.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a PDF on a worker thread, counts its pages and draws one page (the default page) fitted
 * to the view's width with the platform PdfRenderer. Where PdfRenderer cannot open the file the
 * pages are counted from the file's page objects and nothing is drawn. Listeners run on the main thread.
 */
public class PDFView extends View {
    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint();
    private Bitmap page;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PDFView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (page == null) return;
        int width = getWidth();
        int height = page.getHeight() * width / page.getWidth();
        canvas.drawBitmap(page, null, new Rect(0, 0, width, height), paint);
    }

    public class Configurator {
        private final InputStream stream;
        private int defaultPage;
        private OnLoadCompleteListener onLoad;
        private OnErrorListener onError;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /**
         * The flag is ignored here, while the library uses it to decide whether annotations are
         * drawn.
         */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        /**
         * Spacing is ignored because only one page is ever drawn, while the library puts this gap
         * between the pages it lays out.
         */
        public Configurator spacing(int spacing) {
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            paint.setFilterBitmap(antialiasing);
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoad) {
            this.onLoad = onLoad;
            return this;
        }

        public Configurator onError(OnErrorListener onError) {
            this.onError = onError;
            return this;
        }

        /**
         * Only the default page is drawn, as a fixed bitmap fitted to the view's width, while the
         * library shows every page and lets the user scroll and zoom. When PdfRenderer fails, no
         * page is drawn and the count comes from a text search of the file.
         */
        public void load() {
            new Thread(() -> {
                try {
                    byte[] bytes = readAll(stream);
                    if (!new String(bytes, 0, Math.min(5, bytes.length), StandardCharsets.ISO_8859_1).equals("%PDF-")) {
                        throw new IOException("File is not a PDF");
                    }
                    File file = File.createTempFile("pdfview", ".pdf", getContext().getCacheDir());
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(bytes);
                    }
                    int pages;
                    Bitmap rendered = null;
                    try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                         PdfRenderer renderer = new PdfRenderer(fd)) {
                        pages = renderer.getPageCount();
                        if (pages > 0) {
                            PdfRenderer.Page pdfPage = renderer.openPage(Math.min(defaultPage, pages - 1));
                            rendered = Bitmap.createBitmap(pdfPage.getWidth() * 2, pdfPage.getHeight() * 2, Bitmap.Config.ARGB_8888);
                            rendered.eraseColor(Color.WHITE);
                            pdfPage.render(rendered, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                            pdfPage.close();
                        }
                    } catch (Exception | LinkageError e) {
                        // No PDF engine in this runtime: count the page objects of the file instead.
                        pages = 0;
                        rendered = null;
                    } finally {
                        file.delete();
                    }
                    if (pages == 0) {
                        Matcher m = PAGE_OBJECT.matcher(new String(bytes, StandardCharsets.ISO_8859_1));
                        while (m.find()) pages++;
                    }
                    if (pages == 0) throw new IOException("PDF has no pages");
                    final int nbPages = pages;
                    final Bitmap shown = rendered;
                    mainHandler.post(() -> {
                        page = shown;
                        invalidate();
                        if (onLoad != null) onLoad.loadComplete(nbPages);
                    });
                } catch (IOException e) {
                    mainHandler.post(() -> {
                        if (onError != null) onError.onError(e);
                    });
                }
            }).start();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }
}
