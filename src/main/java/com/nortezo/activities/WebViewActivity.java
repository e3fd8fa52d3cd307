/*
 * Shows content passed in the Intent. The "title_toolbar" extra becomes the action-bar title, and
 * loadWebView routes the "data" extra. A valid URL whose last characters contain ".pdf" goes to
 * ViewPDFActivity. A URL containing an image extension goes to ViewImageActivity, and any other
 * URL loads in the WebView. Non-URL text is rendered as HTML, wrapped in a paragraph first if
 * isHtmlData finds no tag.
 */
package com.nortezo.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.URLUtil;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.nortezo.R;
import com.nortezo.comms.Comm;
import com.nortezo.utils.SystemUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebViewActivity extends AppCompatActivity {

    private static final String TAG = WebViewActivity.class.getSimpleName();
    private Context context = WebViewActivity.this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.disableScreenRecordingOrCapturing(this);
        setContentView(R.layout.activity_web_view);
        init();
    }

    private void init() {

        if (getIntent() != null) {
            String title = getIntent().getStringExtra("title_toolbar");
            Log.d(TAG, "init: title = " + title);

            String data = getIntent().getStringExtra("data");
            Log.d(TAG, "init: data = " + data);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            // loadWebView runs only when the toolbar became the action bar; otherwise both the
            // title and the content are skipped.
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(title);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                loadWebView(data);
            }
        } else {
            Log.e(TAG, "init: getIntent() is null");
            finishActivity();
        }


    }

    private void loadWebView(String data) {
        WebView wb = findViewById(R.id.webView);

        if (URLUtil.isValidUrl(data)) {
            // The PDF branch needs the string Comm.getLastCharacters returns for 4 to contain
            // ".pdf"; the image extensions below are matched anywhere in the URL.
            String stringSubstring = Comm.getLastCharacters(data, 4);

            if (stringSubstring.contains(".pdf")) {
                Intent i = new Intent(context, ViewPDFActivity.class);
                i.putExtra("url", data);
                context.startActivity(i);
                Comm.animateActivity(this);
                finishActivity();
            } else if (data.contains(".png")|data.contains(".jpg")|data.contains("jpeg")) {
                Intent i = new Intent(context, ViewImageActivity.class);
                i.putExtra("url", data);
                context.startActivity(i);
                Comm.animateActivity(this);
                finishActivity();
            } else {
                // URLs that are neither PDF nor image stay on this screen.
                wb.loadUrl(data);
            }
        } else {
            // The long-click listener is replaced only for inline content, not for loaded URLs.
            wb.setOnLongClickListener(Comm.falseLongClickListener());
            if (isHtmlData(data)) {
                // With a null base URL, relative links in the string have no base to resolve
                // against.
                wb.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);

            } else {
                Log.d(TAG, "loadWebView: data is not html data");
                // Plain text such as Hello is loaded as <html><p>Hello</p></html>.
                wb.loadDataWithBaseURL(null, "<html><p>" + data + "</p></html>", "text/html", "utf-8", null);
            }
        }

    }

    /**
     * The pattern matches one tag: '<', then any run of double-quoted strings, single-quoted
     * strings or characters other than quotes and '>', then '>'. find succeeds on the first match
     * anywhere, so "a <b> c" counts as HTML while "5 < 6" does not. The pattern is compiled again
     * on each call.
     */
    private boolean isHtmlData(String data) {
        final String HTML_TAG_PATTERN = "<(\"[^\"]*\"|'[^']*'|[^'\">])*>";

        Pattern pattern = Pattern.compile(HTML_TAG_PATTERN);
        Matcher matcher = pattern.matcher(data);
        return matcher.find();
    }

    /**
     * Both redirect branches and the no-Intent branch close through Comm.finishAfterTransition
     * rather than finish.
     */
    private void finishActivity() {
        Comm.finishAfterTransition(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId()==android.R.id.home)
            onBackPressed();
        // android.R.id.home is the Up button's id; after onBackPressed, the item is still passed
        // to the superclass and its result is returned.
        return super.onOptionsItemSelected(item);
    }
}
