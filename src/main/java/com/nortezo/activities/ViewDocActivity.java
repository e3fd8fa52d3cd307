/*
 * Shows one document passed as Gson JSON in the "data" extra: its title in the toolbar, an
 * optional logo from the "resource_id" extra, and its text either as plain text or, when its view
 * type is "html", in a WebView. A View button opens the document URL in WebViewActivity when one
 * is present and is hidden otherwise. With no intent, the screen shows an error toast and
 * finishes.
 */
package com.nortezo.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.nortezo.R;
import com.nortezo.comms.Comm;
import com.nortezo.model.Doc;
import com.nortezo.utils.SystemUtils;

public class ViewDocActivity extends AppCompatActivity {
    private final static String TAG = ViewDocActivity.class.getSimpleName();
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.disableScreenRecordingOrCapturing(this);
        setContentView(R.layout.activity_view_document);

        init();
    }

    private void init() {
        findViewById(R.id.btnBack).setOnClickListener(v -> onBackPressed());

        TextView textDesc = findViewById(R.id.textDesc);
        TextView btnView = findViewById(R.id.btnView);

        if (getIntent() != null) {
            String json = getIntent().getStringExtra("data");
            Log.d(TAG, "init: json = " + json);
            // The data extra must hold Doc JSON; getDocumentUrl is later checked with isEmpty, so
            // it must not be null either.
            Doc doc = new Gson().fromJson(json, Doc.class);

            TextView textTitle = findViewById(R.id.textToolbarTitle);
            textTitle.setText(doc.getTitle());

            ImageView imgLogo = findViewById(R.id.imgLogo);
            // 0 is the default when the extra is absent and means there is no logo, so the image
            // view is removed.
            int resId = getIntent().getIntExtra("resource_id", 0);
            if (resId != 0) {
                imgLogo.setImageResource(resId);
            } else {
                imgLogo.setVisibility(View.GONE);
            }

            // The view type is compared lower-cased, so "HTML" also selects the WebView; a null
            // type falls back to plain text.
            if (doc.getViewType() != null && doc.getViewType().toLowerCase().equals("html")) {
                textDesc.setVisibility(View.GONE);
                loadWebView(doc.getText());
            } else {
                textDesc.setText(doc.getText());
            }

            if (!doc.getDocumentUrl().isEmpty()) {
                btnView.setOnClickListener(v -> {
                    String docUrl = doc.getDocumentUrl();
                    Log.d(TAG, "init: docUrl = " + docUrl);

                    //Show the document page
                    Intent intent = new Intent(context, WebViewActivity.class);
                    // WebViewActivity gets an empty toolbar title and the document URL as its data
                    // extra.
                    intent.putExtra("title_toolbar", "");
                    intent.putExtra("data", doc.getDocumentUrl());
                    context.startActivity(intent);
                });
            } else {
                btnView.setVisibility(View.GONE);
            }

        } else {
            Log.e(TAG, "onCreate: getIntent() is null");
            Comm.toastError(context);
            Comm.finishAfterTransition(this);
        }
    }

    /**
     * Loads the HTML string directly with no base URL, so relative links and images inside it are
     * not resolved against any site; long presses go to the listener from
     * Comm.falseLongClickListener.
     */
    private void loadWebView(String html) {
        WebView webView = findViewById(R.id.webView);
        webView.setOnLongClickListener(Comm.falseLongClickListener());
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
