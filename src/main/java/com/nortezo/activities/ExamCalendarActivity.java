/*
 * Fetches one document of the type given by the "document_type" extra and shows its HTML text in a
 * WebView. A button opens the document's link in another app. init fills the toolbar title and
 * logo from the extras, then starts the request. getExamCalendar shows the progress layout and
 * sends a Retrofit call with the stored user id and password. On a reply it turns the body back
 * into JSON text with Gson, checks it with ServerResponse, and reads the status from "RESPONSE"
 * and the document from the first "RESULT" entry. Network failure, an invalid reply, a non-200
 * code or a missing field each shows a toast and finishes the activity.
 */
package com.nortezo.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.nortezo.R;
import com.nortezo.comms.Comm;
import com.nortezo.model.Doc;
import com.nortezo.retrofitclient.GetDataService;
import com.nortezo.retrofitclient.RetrofitClientInstance;
import com.nortezo.utils.ServerResponse;
import com.nortezo.utils.SystemUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamCalendarActivity extends AppCompatActivity {

    private Context context = this;
    private static final String TAG = "ExamCalendarActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.disableScreenRecordingOrCapturing(this);
        setContentView(R.layout.activity_exam_calendar);
        init();
    }

    private void init() {
        TextView textToolbarTitle = findViewById(R.id.textToolbarTitle);
        findViewById(R.id.btnBack).setOnClickListener(v -> onBackPressed());
        if (getIntent() != null) {
            String titleToolbar = getIntent().getStringExtra("title_toolbar");
            Log.d(TAG, "init: titleToolbar = " + titleToolbar);
            textToolbarTitle.setText(titleToolbar);
            String docType = getIntent().getStringExtra("document_type");
            Log.d(TAG, "init: docType = " + docType);
            ImageView imgLogo = findViewById(R.id.imgLogo);
            // A value of 0 means no logo was passed, and the image view is hidden.
            int resourceId = getIntent().getIntExtra("resource_id", 0);
            if (resourceId != 0) {
                imgLogo.setImageResource(resourceId);
            } else {
                imgLogo.setVisibility(View.GONE);
            }
            // docType is null if the extra is missing, and it goes into the request as is.
            getExamCalendar(docType);
        } else {
            Log.e(TAG, "init: getIntent() is null");
        }
    }

    private void getExamCalendar(String docType) {
        // The progress layout is hidden again only on the success path; every error path finishes
        // the activity instead.
        showProgress(true);
        RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                .getDocumentListForStudent(Comm.userId(context), Comm.password(context),
                        "application/json", "com.nortezo", docType, "others")
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        // On Android, Retrofit runs this callback on the main thread, so views are
                        // changed directly here. Gson turns a null body into the text "null",
                        // which then goes through validateJson like any other reply.
                        String strJson = new Gson().toJson(response.body());
                        Log.d(TAG, "getDocuments -> onResponse: strJson = " + strJson);
                        ServerResponse s = new ServerResponse(context);
                        if (s.validateJson(strJson)) {
                            try {
                                JSONObject jsonObject = new JSONObject(strJson);
                                JSONArray jsonArray = jsonObject.getJSONArray("RESPONSE");
                                // Status comes from the first RESPONSE element. optString gives an
                                // empty string for a missing code, which falls into the failure
                                // branch.
                                String responseMessage = jsonArray.getJSONObject(0).optString("ResponseMessage");
                                String responseCode = jsonArray.getJSONObject(0).optString("ResponseCode");
                                // optString turns a numeric 200 into "200" as well, so both a
                                // number and a string pass this check.
                                if (responseCode.equals("200")) {
                                    jsonArray = jsonObject.getJSONArray("RESULT");
                                    // Only the first RESULT entry is used. An empty array throws
                                    // JSONException, as does any missing key read below through
                                    // getString, and both end in the catch that closes the screen.
                                    jsonObject = jsonArray.getJSONObject(0);
                                    Doc d = new Doc();
                                    d.setId(jsonObject.getString("ID"));
                                    d.setDate(jsonObject.getString("DocumentsDATE"));
                                    d.setForWhat(jsonObject.getString("DocumentsFOR"));
                                    d.setSection(jsonObject.getString("Section"));
                                    d.setType(jsonObject.getString("DocumentsType"));
                                    d.setTitle(jsonObject.getString("DocumentsTitle"));
                                    d.setText(jsonObject.getString("DocumentsTEXT"));
                                    d.setName(jsonObject.getString("DocumentsName"));
                                    d.setDocumentUrl(jsonObject.getString("DocumentsNameURL"));
                                    d.setCreatedDate(jsonObject.getString("CreatedDate"));
                                    d.setImageName(jsonObject.getString("ImageName"));
                                    d.setImageUrl(jsonObject.getString("ImageNameURL"));
                                    d.setCreatedBy(jsonObject.getString("CreatedbyUser"));
                                    d.setPrice(jsonObject.getString("UDF1"));
                                    d.setSize(jsonObject.getString("UDF2"));
                                    d.setViewType("html");
                                    showProgress(false);
                                    loadWebView(d.getText());
                                    TextView btnView = findViewById(R.id.btnView);
                                    // An empty URL hides the button. Otherwise a tap sends
                                    // ACTION_VIEW with the parsed URI, and the system chooses the
                                    // app that opens it.
                                    if (d.getDocumentUrl().isEmpty()) {
                                        btnView.setVisibility(View.GONE);
                                    } else {
                                        btnView.setOnClickListener(v -> {
                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(d.getDocumentUrl()));
                                            context.startActivity(intent);
                                        });
                                    }
                                } else {
                                    Log.e(TAG, "getExamCalendar -> onResponse: " + responseMessage);
                                    Comm.toastShort(context, responseMessage);
                                    finish();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.e(TAG, "getExamCalendar -> onResponse: " + e.getMessage());
                                Comm.toastError(context);
                                finish();
                            }
                        } else {
                            Log.e(TAG, "getExamCalendar -> onResponse: strJson is not valid");
                            Comm.toastShort(context, "Invalid server response");
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        Log.e(TAG, "getExamCalendar -> onFailure: " + t.getMessage());
                        Comm.toastShort(context, "Connection failure");
                        finish();
                    }
                });
    }

    private void loadWebView(String htmlText) {
        WebView webView = findViewById(R.id.webView);
        webView.setOnLongClickListener(Comm.falseLongClickListener());
        // With a null base URL the page gets about:blank as its base, so relative links in the
        // HTML have nothing to resolve against.
        webView.loadDataWithBaseURL(null, htmlText, "text/html", "utf-8", null);
    }

    private void showProgress(boolean show) {
        // The keyboard is closed both when the progress layout is shown and when it is hidden.
        Comm.closeKeyboard(this);
        if (show) {
            findViewById(R.id.layoutProgress).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layoutProgress).setVisibility(View.GONE);
        }
    }
}
