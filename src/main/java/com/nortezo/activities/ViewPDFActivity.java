/*
 * Opens a PDF from a URL passed as the "url" extra. init stores the PDFView and either calls
 * loadPDF or, with no extras, closes the screen. loadPDF checks the URL's ending, then opens the
 * network stream on an AsyncTask background thread. It hands the stream to PDFView on the UI
 * thread, where the onLoad and onError callbacks hide the progress layout or close the screen.
 * pdfView must be set in init before loadPDF runs, because the UI-thread lambda reads it.
 */
package com.nortezo.activities;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.nortezo.R;
import com.nortezo.comms.Comm;
import com.nortezo.utils.Alerts;
import com.nortezo.utils.SystemUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ViewPDFActivity extends AppCompatActivity {

    private static final String TAG = ViewPDFActivity.class.getSimpleName();
    private Context context = ViewPDFActivity.this;

    private PDFView pdfView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.disableScreenRecordingOrCapturing(this);
        setContentView(R.layout.activity_view_p_d_f);
        // SYSTEM_UI_FLAG_FULLSCREEN hides the status bar for this window once the content view is
        // in place.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        init();
    }

    private void init() {
        pdfView = findViewById(R.id.pdfView);

        if (getIntent().getExtras() != null) {
            String url = getIntent().getStringExtra("url");

            Log.d(TAG, "init: url = " + url);
            loadPDF(url);

        } else {
            Log.e(TAG, "init: Nothing found in extras");
            Comm.toastError(context);
            finish();
        }

    }

    private void loadPDF(String url) {

        // The last four characters are taken, so "doc.pdf" gives ".pdf" and passes the check
        // below. url must be non-null and at least four characters long, or substring throws.
        // "pdf" may sit anywhere in those four characters.
        String urlLast = url.substring(url.length() - 4);

        if (urlLast.contains("pdf")) {
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected void onPreExecute() {
                    showProgress(true);
                    super.onPreExecute();
                }

                @Override
                protected Void doInBackground(Void... voids) {
                    try {
                        // openStream does network I/O, which Android refuses on the main thread,
                        // so it runs here in doInBackground.
                        InputStream inputStream = new URL(url).openStream();
                        // PDFView must be driven from the UI thread, so the already open stream is
                        // handed over through runOnUiThread and doInBackground returns right after
                        // posting.
                        runOnUiThread(() -> pdfView.fromStream(inputStream).defaultPage(0)
                                .enableAnnotationRendering(true)
                                .spacing(10)
                                .enableAnnotationRendering(false)
                                .enableAntialiasing(true)
                                .onLoad(nbPages -> {
                                    // onLoad receives the page count, which is not used; only the
                                    // log and the hidden progress layout follow a successful load.
                                    Log.d(TAG, "loadComplete: loadPDF -> Success");
                                    showProgress(false);
                                })
                                .onError(t -> {
                                    Log.e(TAG, "onError: loadPDF -> " + t.getMessage());
                                    Comm.toastError(context);
                                    finish();
                                })
                                .load());
                    } catch (IOException e) {
                        // On an IOException such as an unreachable host, the message is shown as a
                        // short toast posted to the UI thread, and finish is called from the
                        // background thread.
                        Log.e(TAG, "doInBackground: loadPDF -> " + e.getMessage());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Alerts.toastShort(context, e.getMessage());
                            }
                        });
                        finish();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);

                }
            }.execute();
        } else {
            // Any URL whose last four characters lack "pdf" ends here, without a network request.
            Alerts.toastShort(context, "Invalid PDF File");
            finish();
        }
    }

    /**
     * true makes layoutProgress VISIBLE and false makes it GONE; the view is looked up on each
     * call.
     */
    private void showProgress(boolean bool) {
        if (bool) {
            findViewById(R.id.layoutProgress).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layoutProgress).setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Comm.finishAfterTransition runs before the default back handling.
        Comm.finishAfterTransition(this);
        super.onBackPressed();
    }
}
