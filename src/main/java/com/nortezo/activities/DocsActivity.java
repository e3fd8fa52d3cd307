/*
 * Shows lists of documents for the "coursecode" extra, and picks which server request fills the
 * list from the "document_type" intent extra. The video, e-book and exam-calendar types each call
 * getDocumentListForStudent and read a RESPONSE/RESULT envelope. The current-affairs type first
 * loads languages and waits for the user to pick one, and every other type goes straight to
 * getData. The fields languageId, courseCode and iconResourceId are written before the requests
 * that read them, and dataRequestCount lets getData drop responses that a newer request has
 * overtaken. Each network callback turns the body back into text with Gson and parses it with
 * org.json only after ServerResponse.validateJson accepts it.
 */
package com.nortezo.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nortezo.R;
import com.nortezo.adapter.DocsAdapter;
import com.nortezo.adapter.EBookAdapter;
import com.nortezo.adapter.LanguageAdapter;
import com.nortezo.adapter.VideoDocument;
import com.nortezo.comms.Comm;
import com.nortezo.model.Doc;
import com.nortezo.model.Language;
import com.nortezo.retrofitclient.GetDataService;
import com.nortezo.retrofitclient.RetrofitClientInstance;
import com.nortezo.utils.Alerts;
import com.nortezo.utils.NetworkUtil;
import com.nortezo.utils.Prefs;
import com.nortezo.utils.ServerResponse;
import com.nortezo.utils.Storage;
import com.nortezo.utils.SystemUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps one screen's state in fields that the asynchronous Retrofit callbacks read and write.
 * Those callbacks run after this method returns, so a field such as languageId holds whatever the
 * latest user action stored.
 */
public class DocsActivity extends AppCompatActivity {

    private static final String TAG = "DocsActivity";
    /**
     * Captured when the activity is constructed, so it is the activity itself. It is handed to
     * adapters, credential lookups, toasts and dialogs, and those calls rely on it being an
     * activity rather than the application context.
     */
    private Context context = this;
    /**
     * These are bound in init and stay null until onCreate has run setContentView and init.
     */
    private RelativeLayout layoutProgress, layoutNoDocumentFound;
    private RecyclerView recyclerView, recyclerViewLanguage;
    private LinearLayout btnSelectLanguage;
    private TextView textSelectedLanguage;

    // data
    private String languageId = "";
    /**
     * Filled from the "coursecode" extra and sent with every document request; it stays "" only if
     * the intent is null.
     */
    private String courseCode = "";
    /**
     * It stays 0 when the "resource_id" extra is absent, and init then hides the logo. getData and
     * getData2 pass the value on to DocsAdapter unchanged.
     */
    private int iconResourceId;
    /**
     * Counts document requests so that only the latest one updates the list.
     */
    private int dataRequestCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView and init, so the screen setting is applied before any view is
        // bound or any request is started.
        SystemUtils.disableScreenRecordingOrCapturing(this);
        setContentView(R.layout.activity_docs);
        // init calls findViewById, so it must run after setContentView; called earlier, every
        // lookup would return null.
        init();
    }

    /**
     * Binds the views, puts the language controls in their hidden starting state, reads the intent
     * extras and dispatches to exactly one loader based on "document_type".
     */
    private void init() {
        layoutProgress = findViewById(R.id.layoutProgress);
        layoutNoDocumentFound = findViewById(R.id.layoutNoDocumentFound);

        recyclerViewLanguage = findViewById(R.id.recyclerViewLanguage);
        // The language list never changes size after its adapter is set, so a fixed size avoids
        // relayout when rows bind.
        recyclerViewLanguage.setHasFixedSize(true);
        recyclerViewLanguage.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Both flags are set to their default values, so the first document sits at the top and
        // the list fills downward.
        linearLayoutManager.setStackFromEnd(false);
        linearLayoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(linearLayoutManager);

        findViewById(R.id.btnBack).setOnClickListener(v -> onBackPressed());


        textSelectedLanguage = findViewById(R.id.textSelectedLanguage);
        btnSelectLanguage = findViewById(R.id.btnSelectLanguage);
        // Tapping the language label reopens the selection panel, so the user can pick again and
        // trigger a fresh getData call.
        btnSelectLanguage.setOnClickListener(v -> showLanguageSelectionLayout(true));

        // Everything language-related starts hidden. btnSelectLanguage becomes visible only when
        // showLanguageSelectionLayout(true) runs, and among the loaders only getLanguages calls it
        // through showProgressLanguage, so other document types never show the button.
        textSelectedLanguage.setVisibility(View.GONE);
        btnSelectLanguage.setVisibility(View.GONE);
        showLanguageSelectionLayout(false);

        if (getIntent() != null) {
            // getStringExtra returns null when the extra is missing, and that null is then sent as
            // the course code in every request.
            courseCode = getIntent().getStringExtra("coursecode");
            String titleToolbar = getIntent().getStringExtra("title_toolbar");
            Log.d(TAG, "init: titleToolbar = " + titleToolbar);
            TextView textToolbarTitle = findViewById(R.id.textToolbarTitle);
            textToolbarTitle.setText(titleToolbar);

            String docType = getIntent().getStringExtra("document_type");
            Log.d(TAG, "init: docType = " + docType);

            ImageView imgLogo = findViewById(R.id.imgLogo);
            // The 0 default doubles as the "no icon" marker checked just below.
            iconResourceId = getIntent().getIntExtra("resource_id", 0);
            if (iconResourceId != 0) {
                imgLogo.setImageResource(iconResourceId);
            } else {
                imgLogo.setVisibility(View.GONE);
            }

            // Maps the type to a loader. For example, "paidebook" goes to getEBook,
            // "CurrentAffairs" goes to getLanguages and lists nothing until a language is picked,
            // and any other text, such as a category name, reaches getData with languageId still
            // "".
            switch (docType) {
                case "Videos":
                    getVideos(docType);
                    break;

                case "CurrentAffairs":
                    getLanguages(docType);
                    break;

                case "paidebook":
                    getEBook(docType);
                    break;

                case "EXAMCALENDER":
                    getExamCalendar(docType);
                    break;

                default:
                    getData(docType);
                    break;
            }

        } else {
            Log.e(TAG, "init: getIntent() is null" );
        }

    }

    /**
     * Shows the language panel with its spinner, fills the language list from the server, and
     * wires each pick to a new getData call. Any failure on this path (connection, invalid JSON or
     * a parse error) shows a message and closes the activity, because the current-affairs list
     * cannot be built without a language.
     */
    private void getLanguages(String docType) {
        showProgressLanguage(true);
        // The credentials come from Comm here, whereas getPurchaseDetails reads them from Storage.
        Call<Object> call = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                .getLanguage(
                        Comm.userId(context),
                        Comm.password(context),
                        "application/json",
                        "com.nortezo"
                );

        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Retrofit delivers the body as a generic Object (maps and lists), so it is
                // written back to JSON text for org.json. A null body becomes the text "null",
                // which validateJson then judges.
                String strJson = new Gson().toJson(response.body());
                Log.d(TAG, "getLanguages -> onResponse: json = " + strJson);
                ServerResponse serverResponse = new ServerResponse(context);
                if (serverResponse.validateJson(strJson)) {
                    try {
                        JSONObject jsonObject = new JSONObject(strJson);
                        // A missing RESULT key throws JSONException, which leads to the error
                        // toast and finish below.
                        JSONArray jsonArrayResult = jsonObject.getJSONArray("RESULT");

                        ArrayList<Language> list = new ArrayList<>();
                        for (int i = 0; i < jsonArrayResult.length(); i++) {
                            JSONObject json = jsonArrayResult.getJSONObject(i);
                            Language data = new Language();
                            // getString throws if either key is absent, so one malformed language
                            // entry rejects the whole list.
                            data.setLanguageId(json.getString("LanguageID"));
                            data.setLanguageName(json.getString("LanguageName"));
                            list.add(data);
                        }

                        LanguageAdapter adapter = new LanguageAdapter(context, list);
                        recyclerViewLanguage.setAdapter(adapter);
                        // Only the spinner is hidden here; the panel itself stays open until the
                        // user picks a language.
                        showProgressLanguage(false);

                        adapter.setOnLangSelectListener(data -> {

                            textSelectedLanguage.setText(data.getLanguageName());
                            textSelectedLanguage.setVisibility(View.VISIBLE);
                            // Created inside the Retrofit callback, which runs on the main thread
                            // on Android, so the no-argument Handler posts back to the main
                            // looper. The 200 ms delay hides the panel shortly after the label
                            // text changes.
                            Handler handler = new Handler();
                            handler.postDelayed(() -> showLanguageSelectionLayout(false), 200);

                            // languageId must be stored before getData runs, because getData reads
                            // the field when it builds the request. Each pick starts a new
                            // request, and dataRequestCount keeps a slower, older response from
                            // overwriting the newer list.
                            languageId = data.getLanguageId();
                            getData(docType);
                        });

                    } catch (JSONException e) {
                        Log.e(TAG, "getLanguages: " + e.getMessage());
                        Comm.toastError(context);
                        // Closing the activity here also drops the language UI, since there is
                        // nothing to retry from on this screen.
                        finish();
                    }
                } else {
                    Log.e(TAG, "getLanguages -> onResponse: strJson is not valid");
                    Comm.toastError(context);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Log.e(TAG, "getLanguages -> onFailure: " + t.getMessage());
                Comm.toastShort(context, "Connection failure");
                finish();
            }
        });

    }

    /**
     * Loads the categorized document list using the current languageId and courseCode and shows it
     * with DocsAdapter. Unlike the other loaders, a bad response here keeps the activity open and
     * only shows an error.
     */
    private void getData(String docType) {
        // Showing the spinner also hides the "no document" layout left over from an earlier
        // result.
        showProgress(true);
        // Pre-incrementing numbers the first request 1. If a pick of language A sends request 1
        // and a pick of B sends request 2, then a late response to request 1 sees 1 != 2 and
        // returns without touching the list.
        final int requestNo = ++dataRequestCount;
        Call<Object> call = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                .getDocumentArrayForStudent(Comm.userId(context),
                        Comm.password(context),
                        "application/json",
                        "com.nortezo",
                        docType,
                        languageId,
                        courseCode
                );

        call.enqueue(new Callback<Object>() {
            // Each call to getData, for example one per language selection, enqueues its own
            // request. Only the response to the latest request sets the adapter.
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (requestNo != dataRequestCount) {
                    return;
                }
                String strJson = new Gson().toJson(response.body());
                Log.d(TAG, "getData -> onResponse: json = " + strJson);

                ServerResponse serverResponse = new ServerResponse(context);
                if (serverResponse.validateJson(strJson)) {

                    // The spinner is hidden as soon as the body is valid, before parsing, so a
                    // parse failure below does not leave it spinning.
                    showProgress(false);

                    try {
                        JSONObject json = new JSONObject(strJson);
                        // This response lists its documents under CategoryDataLists and has no
                        // RESPONSE code check, unlike getVideos, getEBook and getExamCalendar.
                        JSONArray jsonArray = json.getJSONArray("CategoryDataLists");

                        ArrayList<Doc> list = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            Doc doc = new Doc();

                            // optString returns "" for a missing key, so absent fields leave
                            // blanks on the Doc instead of failing the whole list as getString
                            // does in the other loaders.
                            doc.setCategoryId(jsonObject.optString("DocumentCategoryID"));
                            doc.setCategoryName(jsonObject.optString("DocumentCategoryName"));
                            doc.setSubCategoryId(jsonObject.optString("DocumentSubCategoryID"));
                            doc.setSubCategoryName(jsonObject.optString("DocumentSubCategoryName"));
                            doc.setId(jsonObject.optString("ID"));
                            doc.setDate(jsonObject.optString("DocumentsDATE"));
                            doc.setTitle(jsonObject.optString("DocumentsTitle"));
                            doc.setText(jsonObject.optString("DocumentsTEXT"));
                            doc.setName(jsonObject.optString("DocumentsName"));
                            doc.setDocumentUrl(jsonObject.optString("DocumentsURL"));
                            doc.setImageName(jsonObject.optString("ImageName"));
                            doc.setImageUrl(jsonObject.optString("ImageURL"));
                            doc.setDocumentLinkType(jsonObject.optString("DocuementLinkType"));
                            doc.setViewType(jsonObject.optString("ViewType"));
                            // An item has sub-items unless the first slot of CategoryData_LevelOne
                            // reads "null". optString turns both a JSON null and the literal text
                            // "null" into "null", and an empty array gives the fallback "null".
                            boolean hasSubItems = !jsonObject.getJSONArray("CategoryData_LevelOne").optString(0, "null").equals("null");
                            doc.setHasSubItems(hasSubItems);

                            list.add(doc);
                        }

                        // Besides the Doc list, the adapter receives the raw array text, which
                        // still holds each item's CategoryData_LevelOne content that the Doc
                        // objects carry only as a hasSubItems flag.
                        DocsAdapter adapter = new DocsAdapter(context, list, jsonArray.toString(), iconResourceId);
                        recyclerView.setAdapter(adapter);
                        showProgress(false);

                    } catch (JSONException e) {
                        // The activity stays open on a parse error so that another language can
                        // still be picked.
                        Log.e(TAG, "getData -> onResponse: " + e.getMessage());
                        showProgress(false);
                        Comm.toastError(context);
                    }
                } else {
                    Log.e(TAG, "getData -> onResponse: strJson is not valid");
                    Comm.toastError(context);
                    showProgress(false);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A failed request hides the spinner and shows the timeout dialog; the current
                // list, if any, stays on screen.
                Log.e(TAG, "getDocuments -> onFailure: " + t.getMessage());
                showProgress(false);
                Comm.dialogConnectionTimeout(context);
            }
        });

    }

    /**
     * Builds the same DocsAdapter list as getData, but from the fixed text that getJson returns,
     * without any network call. It reads lowercase keys and derives hasSubItems from the length of
     * each entry's "items" array. With getJson's text, the three top-level entries (ids 1, 5 and
     * 11) each have a non-empty "items" array, so all three rows get hasSubItems true.
     */
    private void getData2(String docType) {
        try {
            String mResult = getJson();
            JSONObject main = new JSONObject(mResult);

            JSONArray jsonArrayResponse = main.getJSONArray("RESPONSE");
            // optString returns "" when a key is absent, so a RESPONSE entry without ResponseCode
            // falls through to the no-record branch rather than throwing.
            String strMessage = jsonArrayResponse.getJSONObject(0).optString("ResponseMessage");
            String strCode = jsonArrayResponse.getJSONObject(0).optString("ResponseCode");

            // The code is compared as text. optString renders a JSON integer 200 as "200", so a
            // numeric code matches as well as a quoted one.
            if (strCode.equals("200")) {
                showProgress(false);
                JSONArray jsonArrayResult = main.getJSONArray("RESULT");

                ArrayList<Doc> list = new ArrayList<>();
                for (int i = 0; i < jsonArrayResult.length(); i++) {
                    JSONObject jsonObject = jsonArrayResult.getJSONObject(i);
                    Doc doc = new Doc();

                    doc.setId(jsonObject.getString("id"));
                    doc.setDate(jsonObject.getString("date"));
                    doc.setForWhat(jsonObject.getString("forWhat"));
                    doc.setSection(jsonObject.getString("section"));
                    doc.setType(jsonObject.getString("type"));
                    doc.setTitle(jsonObject.getString("title"));
                    doc.setText(jsonObject.getString("text"));
                    doc.setName(jsonObject.getString("name"));
                    doc.setDocumentUrl(jsonObject.getString("documentUrl"));
                    doc.setCreatedDate(jsonObject.getString("createdDate"));
                    doc.setImageName(jsonObject.getString("imageName"));
                    doc.setImageUrl(jsonObject.getString("imageUrl"));
                    doc.setCreatedBy(jsonObject.getString("createdBy"));
                    // Only the top level is turned into Docs; nested "items" reach the adapter
                    // only through the raw array text passed below.
                    doc.setHasSubItems(jsonObject.getJSONArray("items").length() > 0);

                    list.add(doc);
                }

                DocsAdapter adapter = new DocsAdapter(context, list, jsonArrayResult.toString(), iconResourceId);
                recyclerView.setAdapter(adapter);
                showProgress(false);
            } else {
                // showNoRecordFound(true) also hides the spinner, so this branch needs no separate
                // showProgress(false).
                showNoRecordFound(true);
                Log.e(TAG, "getDocuments -> onResponse: " + strMessage);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "getDocuments -> onResponse: " + e.getMessage());
            showProgress(false);
            Comm.toastError(context);
        }
    }

    /**
     * Fetches a flat video list for courseCode, with no language, and shows it with VideoDocument.
     * Every failure path (connection, invalid body, a non-200 code or a missing field) shows a
     * message and finishes the activity.
     */
    private void getVideos(String docType) {
        showProgress(true);
        Call<Object> call = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                .getDocumentListForStudent(Comm.userId(context),
                        Comm.password(context),
                        "application/json",
                        "com.nortezo",
                        docType,
                        courseCode
                );

        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                String strJson = new Gson().toJson(response.body());
                Log.d(TAG, "getDocuments -> onResponse: strJson = " + strJson);

                ServerResponse serverResponse = new ServerResponse(context);
                if (serverResponse.validateJson(strJson)) {
                    try {
                        JSONObject main = new JSONObject(strJson);

                        // The status lives in the first element of the RESPONSE array, and an
                        // empty array throws, which leads to the JSONException branch.
                        JSONArray jsonArrayResponse = main.getJSONArray("RESPONSE");
                        String strMessage = jsonArrayResponse.getJSONObject(0).optString("ResponseMessage");
                        String strCode = jsonArrayResponse.getJSONObject(0).optString("ResponseCode");

                        // A non-200 code shows the server's own message to the user before the
                        // activity closes.
                        if (strCode.equals("200")) {
                            JSONArray jsonArrayResult = main.getJSONArray("RESULT");

                            ArrayList<Doc> list = new ArrayList<>();
                            for (int i = 0; i < jsonArrayResult.length(); i++) {
                                JSONObject jsonObject = jsonArrayResult.getJSONObject(i);
                                Doc doc = new Doc();

                                // Every field is read with getString, which throws on a missing
                                // key, so one incomplete entry rejects the entire response and
                                // closes the screen.
                                doc.setId(jsonObject.getString("ID"));
                                doc.setDate(jsonObject.getString("DocumentsDATE"));
                                doc.setForWhat(jsonObject.getString("DocumentsFOR"));
                                doc.setSection(jsonObject.getString("Section"));
                                doc.setType(jsonObject.getString("DocumentsType"));
                                doc.setTitle(jsonObject.getString("DocumentsTitle"));
                                doc.setText(jsonObject.getString("DocumentsTEXT"));
                                doc.setName(jsonObject.getString("DocumentsName"));
                                // This response's document link key is DocumentsNameURL, whereas
                                // getData reads DocumentsURL.
                                doc.setDocumentUrl(jsonObject.getString("DocumentsNameURL"));
                                doc.setCreatedDate(jsonObject.getString("CreatedDate"));
                                doc.setImageName(jsonObject.getString("ImageName"));
                                doc.setImageUrl(jsonObject.getString("ImageNameURL"));
                                doc.setCreatedBy(jsonObject.getString("CreatedbyUser"));

                                list.add(doc);
                            }

                            VideoDocument videoDocument = new VideoDocument(context, list);
                            recyclerView.setAdapter(videoDocument);
                            showProgress(false);

                        } else {
                            Log.e(TAG, "getVideos -> onResponse: " + strMessage);
                            Comm.toastShort(context, strMessage);
                            finish();
                        }

                    } catch (JSONException e) {
                        Log.e(TAG, "getVideos -> onResponse: " + e.getMessage());
                        Comm.toastError(context);
                        finish();
                    }
                } else {
                    Log.e(TAG, "getVideos -> onResponse: strJson is not valid");
                    Comm.toastShort(context, "Invalid server response");
                    finish();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Log.e(TAG, "getVideos -> onFailure: " + t.getMessage());
                Comm.toastShort(context, "Connection failure");
                finish();
            }
        });
    }

    /**
     * Sends the same request shape as getVideos but uses only the first RESULT entry. It converts
     * that entry into a Doc and opens it in ViewDocActivity instead of listing anything, so this
     * screen is only a loading step for this type.
     */
    private void getExamCalendar(String docType) {
        showProgress(true);
        Call<Object> call = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                .getDocumentListForStudent(Comm.userId(context),
                        Comm.password(context),
                        "application/json",
                        "com.nortezo",
                        docType,
                        courseCode
                );

        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                String strJson = new Gson().toJson(response.body());
                Log.d(TAG, "getDocuments -> onResponse: strJson = " + strJson);

                ServerResponse serverResponse = new ServerResponse(context);
                if (serverResponse.validateJson(strJson)) {
                    try {
                        JSONObject main = new JSONObject(strJson);

                        JSONArray jsonArrayResponse = main.getJSONArray("RESPONSE");
                        String strMessage = jsonArrayResponse.getJSONObject(0).optString("ResponseMessage");
                        String strCode = jsonArrayResponse.getJSONObject(0).optString("ResponseCode");

                        if (strCode.equals("200")) {
                            JSONArray jsonArrayResult = main.getJSONArray("RESULT");

                            // Only index 0 is read, and an empty RESULT array throws here, which
                            // ends in the error toast and finish.
                            JSONObject jsonObject = jsonArrayResult.getJSONObject(0);
                            Doc doc = new Doc();

                            doc.setId(jsonObject.getString("ID"));
                            doc.setDate(jsonObject.getString("DocumentsDATE"));
                            doc.setForWhat(jsonObject.getString("DocumentsFOR"));
                            doc.setSection(jsonObject.getString("Section"));
                            doc.setType(jsonObject.getString("DocumentsType"));
                            doc.setTitle(jsonObject.getString("DocumentsTitle"));
                            doc.setText(jsonObject.getString("DocumentsTEXT"));
                            doc.setName(jsonObject.getString("DocumentsName"));
                            doc.setDocumentUrl(jsonObject.getString("DocumentsNameURL"));
                            doc.setCreatedDate(jsonObject.getString("CreatedDate"));
                            doc.setImageName(jsonObject.getString("ImageName"));
                            doc.setImageUrl(jsonObject.getString("ImageNameURL"));
                            doc.setCreatedBy(jsonObject.getString("CreatedbyUser"));
                            // The server's UDF1 and UDF2 fields are stored as price and size on
                            // the Doc.
                            doc.setPrice(jsonObject.getString("UDF1"));
                            doc.setSize(jsonObject.getString("UDF2"));
                            // The view type is fixed to "html" for this flow; it is not read from
                            // the response.
                            doc.setViewType("html");

                            Intent intent = new Intent(context, ViewDocActivity.class);
                            // The Doc travels as Gson JSON text under "data", so the receiving
                            // activity has to deserialize it with the same Doc class.
                            intent.putExtra("data", new Gson().toJson(doc));
                            startActivity(intent);
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            // Finishing after startActivity removes this loading screen from the
                            // back stack, so Back from the viewer skips it.
                            finish();

                        } else {
                            Log.e(TAG, "getExamCalendar -> onResponse: " + strMessage);
                            Comm.toastError(context);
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
                    Comm.toastError(context);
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

    /**
     * Loads purchasable e-books for courseCode, marks each as purchased or not, and routes a buy
     * tap on a row to getPurchaseDetails for that row's Doc. Every failure on this path closes the
     * activity.
     */
    private void getEBook(String docType) {
        showProgress(true);
        Call<Object> call = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                .getDocumentListForStudent(
                        Comm.userId(context),
                        Comm.password(context),
                        "application/json",
                        "com.nortezo", docType, courseCode);

        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                String strJson = new Gson().toJson(response.body());
                Log.d(TAG, "getDocuments -> onResponse: strJson = " + strJson);

                ServerResponse serverResponse = new ServerResponse(context);
                if (serverResponse.validateJson(strJson)) {
                    try {
                        JSONObject main = new JSONObject(strJson);

                        JSONArray jsonArrayResponse = main.getJSONArray("RESPONSE");
                        String strMessage = jsonArrayResponse.getJSONObject(0).optString("ResponseMessage");
                        String strCode = jsonArrayResponse.getJSONObject(0).optString("ResponseCode");

                        if (strCode.equals("200")) {
                            JSONArray jsonArrayResult = main.getJSONArray("RESULT");

                            ArrayList<Doc> list = new ArrayList<>();
                            for (int i = 0; i < jsonArrayResult.length(); i++) {
                                JSONObject jsonObject = jsonArrayResult.getJSONObject(i);
                                Doc doc = new Doc();

                                doc.setId(jsonObject.getString("ID"));
                                doc.setDate(jsonObject.getString("DocumentsDATE"));
                                doc.setForWhat(jsonObject.getString("DocumentsFOR"));
                                doc.setSection(jsonObject.getString("Section"));
                                doc.setType(jsonObject.getString("DocumentsType"));
                                doc.setTitle(jsonObject.getString("DocumentsTitle"));
                                doc.setText(jsonObject.getString("DocumentsTEXT"));
                                doc.setName(jsonObject.getString("DocumentsName"));
                                doc.setDocumentUrl(jsonObject.getString("DocumentsNameURL"));
                                doc.setCreatedDate(jsonObject.getString("CreatedDate"));
                                doc.setImageName(jsonObject.getString("ImageName"));
                                doc.setImageUrl(jsonObject.getString("ImageNameURL"));
                                doc.setCreatedBy(jsonObject.getString("CreatedbyUser"));
                                doc.setPrice(jsonObject.getString("UDF1"));
                                doc.setSize(jsonObject.getString("UDF2"));
                                // The purchase flag is checked in two text forms because Gson
                                // reads JSON numbers in an Object body as Double. A server value
                                // of 1 therefore comes back as "1.0" after the toJson round trip,
                                // while a quoted "1" stays "1". Any other value, such as "0" or
                                // "0.0", counts as not purchased, and a missing ISPURCHASED key
                                // throws.
                                doc.setPurchased(jsonObject.getString("ISPURCHASED").equals("1") || jsonObject.getString("ISPURCHASED").equals("1.0"));

                                list.add(doc);
                            }

                            EBookAdapter adapter = new EBookAdapter(context, list);
                            recyclerView.setAdapter(adapter);
                            showProgress(false);

                            // The lambda captures the same list the adapter was built from, so an
                            // adapter position indexes the matching Doc.
                            adapter.setOnBuyClickListener(position -> {
                                getPurchaseDetails(list.get(position));
                            });

                        } else {
                            Log.e(TAG, "getEBook -> onResponse: " + strMessage);
                            Comm.toastShort(context, strMessage);
                            finish();
                        }

                    } catch (JSONException e) {
                        Log.e(TAG, "getEBook -> onResponse: " + e.getMessage());
                        Comm.toastError(context);
                        finish();
                    }
                } else {
                    Log.e(TAG, "getEBook -> onResponse: strJson is not valid");
                    Comm.toastShort(context, "Invalid server response");
                    finish();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Log.e(TAG, "getEBook -> onFailure: " + t.getMessage());
                Comm.toastShort(context, "Connection failure");
                finish();
            }
        });
    }

    /**
     * Checks the purchase state of one Doc on the server before acting. If it is not purchased, a
     * prepared message goes to Comm.openWhatsAppWithSelectedNumber and the activity closes; if it
     * is purchased, the document's URL is opened. With no connection, only a dialog is shown and
     * no request is made.
     */
    private void getPurchaseDetails(Doc doc) {
        if (NetworkUtil.isConnected(context)) {
            showProgress(true);

            // The credentials come from Storage here, unlike the loaders, which read them from
            // Comm; the request is keyed by the tapped Doc's id.
            Call<Object> call = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                    .getPurchaseDetails(
                            Storage.userId(context),
                            Storage.password(context),
                            doc.getId(),
                            "com.nortezo",
                            "application/json"
                    );

            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    String strJson = new Gson().toJson(response.body());
                    Log.d(TAG, "getPurchaseDetails -> onResponse: json = " + strJson);
                    ServerResponse serverResponse = new ServerResponse(context);
                    if (serverResponse.validateJson(strJson)) {
                        try {
                            JSONObject json = new JSONObject(strJson);
                            // NetworkUtil extracts the message and code from the envelope, instead
                            // of the inline RESPONSE parsing used by the other loaders.
                            String strMessage = NetworkUtil.responseMessage(json);
                            String strCode = NetworkUtil.responseCode(json);

                            if (strCode.equals("200")) {
                                JSONObject jsonObjectRes = json.getJSONArray("RESULT".toUpperCase()).getJSONObject(0);
                                // getInt accepts the Double 1.0 produced by the Gson round trip
                                // and converts it to 1. The server's answer here, not the list's
                                // isPurchased flag, decides the branch.
                                boolean isPurchased = jsonObjectRes.getInt("ISPURCHASED") == 1;

                                if (!isPurchased) {

                                    // The message text is built from the user's name, taken from
                                    // Prefs, and the tapped Doc's title.
                                    String whatsAppMessage = "স্যার ," + "\n" +
                                            "আমার নাম *" + new Prefs(context).getUserDetails().getName() + "* " + "। আমি " + doc.getTitle() + " বইটি PDF \u09aa\u09dc\u09a4\u09c7 / প্রিন্টেড কপি নিতে চাই। স্যার কি ভাবে আপনার এই বইটি পেতে পারি বিস্তারিত জানাবেন। " +
                                            "\n\n" +
                                            "\u00a0 \u00a0 \u00a0 \u00a0\ud83c\udf39Thanks\ud83c\udf39" + "\n" + "*Example Tutor*";
                                    // The number is written with its country code and no leading
                                    // plus sign, as one digit string.
                                    String phoneNumberWithCountryCode = "915550100000";

                                    Comm.openWhatsAppWithSelectedNumber(context, phoneNumberWithCountryCode, whatsAppMessage);
                                    // The activity closes once the message has been handed off, so
                                    // returning lands on the previous screen.
                                    finish();

                                } else {
                                    // open pdf document
                                    showProgress(false);

                                    // The type is taken from the URL's last four characters. A URL
                                    // ending in "book.pdf" gives ".pdf", which contains "pdf" and
                                    // opens ViewPDFActivity; one ending in "file.docx" gives
                                    // "docx" and goes to ACTION_VIEW below.
                                    String fileType = doc.getDocumentUrl().substring(doc.getDocumentUrl().length() - 4);
                                    if (fileType.contains("pdf")) {
                                        Intent intent = new Intent(context, ViewPDFActivity.class);
                                        intent.putExtra("url", doc.getDocumentUrl());
                                        startActivity(intent);
                                        Comm.animateActivity(DocsActivity.this);

                                    } else {
                                        // ACTION_VIEW hands the URL to whatever app on the device
                                        // handles it, and this activity stays open behind it.
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(doc.getDocumentUrl()));
                                        startActivity(intent);
                                    }
                                }

                            } else {
                                // A non-200 code leaves the e-book list in place and only shows
                                // the server's message.
                                showProgress(false);
                                Log.e(TAG, "getPurchaseDetails -> onResponse: " + strMessage);
                                Alerts.toastShort(context, strMessage);
                            }
                        } catch (JSONException e) {
                            showProgress(false);
                            Log.e(TAG, "onResponse: getPurchaseDetails -> " + e.getMessage());
                            // The JSON exception's own message is what the user sees in the toast.
                            Alerts.toastShort(context, e.getMessage());
                        }
                    } else {
                        showProgress(false);
                        Log.e(TAG, "onResponse: getPurchaseDetails -> Invalid server response");
                        Alerts.toastShort(context, "Invalid server response");
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    showProgress(false);
                    Log.e(TAG, "onFailure: getPurchaseDetails -> " + t.getMessage());
                    Comm.dialogConnectionTimeout(context);
                }
            });
        } else {
            Alerts.dialogNoConnection(context);
        }
    }

    /**
     * Closes the keyboard on every call. Showing the spinner also hides the "no document" layout,
     * but hiding the spinner never brings that layout back.
     */
    private void showProgress(boolean b) {
        Comm.closeKeyboard(this);
        if (b) {
            showNoRecordFound(false);
            layoutProgress.setVisibility(View.VISIBLE);
        } else {
            layoutProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Showing the language spinner also opens the selection panel, which makes btnSelectLanguage
     * visible. Hiding the spinner leaves the panel open.
     */
    private void showProgressLanguage(boolean b) {
        if (b) {
            showLanguageSelectionLayout(true);
            findViewById(R.id.layoutProgressLanguage).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layoutProgressLanguage).setVisibility(View.GONE);
        }
    }

    /**
     * will show the language section layout
     *
     * @param b set true to show the language section and false to hide it
     */
    private void showLanguageSelectionLayout(boolean b) {
        // Showing the panel also turns the select-language button on, and hiding the panel never
        // turns it off, so once shown the button stays visible for the life of the activity.
        if (b) {
            btnSelectLanguage.setVisibility(View.VISIBLE);
            findViewById(R.id.layoutLanguageSelection).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layoutLanguageSelection).setVisibility(View.GONE);
        }
    }

    /**
     * Showing the empty-state layout first hides the spinner. The recursion with showProgress
     * stops after one step, because showProgress(true) only calls showNoRecordFound(false), and
     * showNoRecordFound(true) only calls showProgress(false), and neither of those calls back.
     */
    private void showNoRecordFound(boolean b) {
        if (b) {
            showProgress(false);
            layoutNoDocumentFound.setVisibility(View.VISIBLE);
        } else {
            layoutNoDocumentFound.setVisibility(View.GONE);
        }
    }

    /**
     * Returns a fixed JSON text in the shape getData2 expects: a RESULT array of three top-level
     * entries (ids 1, 5 and 11), each nesting further entries under "items" up to three levels
     * deep, plus a RESPONSE entry whose ResponseCode is "200".
     */
    private String getJson() {
        return "{\n" +
                "    \"RESULT\": [\n" +
                "        {\n" +
                "            \"id\": \"1\",\n" +
                "            \"date\": \"2020-01-28T00:00:00\",\n" +
                "            \"forWhat\": \"description\",\n" +
                "            \"section\": \"descrition\",\n" +
                "            \"type\": \"descrition\",\n" +
                "            \"title\": \"descrition 1\",\n" +
                "            \"text\": \"descrition\",\n" +
                "            \"name\": \"descrition\",\n" +
                "            \"documentUrl\": \"https://placeimg.com/640/480/animals\",\n" +
                "            \"createdDate\": \"descrition\",\n" +
                "            \"imageName\": \"descrition\",\n" +
                "            \"imageUrl\": \"https://placeimg.com/640/480/arch\",\n" +
                "            \"createdBy\": \"descrition\",\n" +
                "            \"items\": [\n" +
                "                {\n" +
                "                    \"id\": \"2\",\n" +
                "                    \"date\": \"2020-01-28T00:00:00\",\n" +
                "                    \"forWhat\": \"description\",\n" +
                "                    \"section\": \"descrition\",\n" +
                "                    \"type\": \"descrition 2\",\n" +
                "                    \"title\": \"descrition\",\n" +
                "                    \"text\": \"descrition\",\n" +
                "                    \"name\": \"descrition\",\n" +
                "                    \"documentUrl\": \"https://placeimg.com/640/480/animals\",\n" +
                "                    \"createdDate\": \"descrition\",\n" +
                "                    \"imageName\": \"descrition\",\n" +
                "                    \"imageUrl\": \"https://placeimg.com/640/480/arch\",\n" +
                "                    \"createdBy\": \"descrition\",\n" +
                "                    \"items\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"3\",\n" +
                "                    \"date\": \"2020-01-28T00:00:00\",\n" +
                "                    \"forWhat\": \"description\",\n" +
                "                    \"section\": \"descrition\",\n" +
                "                    \"type\": \"descrition\",\n" +
                "                    \"title\": \"descrition 2\",\n" +
                "                    \"text\": \"descrition\",\n" +
                "                    \"name\": \"descrition\",\n" +
                "                    \"documentUrl\": \"https://placeimg.com/640/480/animals\",\n" +
                "                    \"createdDate\": \"descrition\",\n" +
                "                    \"imageName\": \"descrition\",\n" +
                "                    \"imageUrl\": \"https://placeimg.com/640/480/arch\",\n" +
                "                    \"createdBy\": \"descrition\",\n" +
                "                    \"items\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"4\",\n" +
                "                    \"date\": \"2020-01-28T00:00:00\",\n" +
                "                    \"forWhat\": \"description\",\n" +
                "                    \"section\": \"descrition\",\n" +
                "                    \"type\": \"descrition\",\n" +
                "                    \"title\": \"descrition 2\",\n" +
                "                    \"text\": \"descrition\",\n" +
                "                    \"name\": \"descrition\",\n" +
                "                    \"documentUrl\": \"https://placeimg.com/640/480/animals\",\n" +
                "                    \"createdDate\": \"descrition\",\n" +
                "                    \"imageName\": \"descrition\",\n" +
                "                    \"imageUrl\": \"https://placeimg.com/640/480/arch\",\n" +
                "                    \"createdBy\": \"descrition\",\n" +
                "                    \"items\": []\n" +
                "                }\n" +
                "            ]\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": \"5\",\n" +
                "            \"date\": \"2020-01-28T00:00:00\",\n" +
                "            \"forWhat\": \"description\",\n" +
                "            \"section\": \"descrition\",\n" +
                "            \"type\": \"descrition\",\n" +
                "            \"title\": \"descrition 1\",\n" +
                "            \"text\": \"descrition\",\n" +
                "            \"name\": \"descrition\",\n" +
                "            \"documentUrl\": \"https://placeimg.com/640/480/animals\",\n" +
                "            \"createdDate\": \"descrition\",\n" +
                "            \"imageName\": \"descrition\",\n" +
                "            \"imageUrl\": \"https://placeimg.com/640/480/arch\",\n" +
                "            \"createdBy\": \"descrition\",\n" +
                "            \"items\": [\n" +
                "                {\n" +
                "                    \"id\": \"6\",\n" +
                "                    \"date\": \"2020-01-28T00:00:00\",\n" +
                "                    \"forWhat\": \"description\",\n" +
                "                    \"section\": \"descrition\",\n" +
                "                    \"type\": \"descrition\",\n" +
                "                    \"title\": \"descrition 2\",\n" +
                "                    \"text\": \"descrition\",\n" +
                "                    \"name\": \"descrition\",\n" +
                "                    \"documentUrl\": \"https://placeimg.com/640/480/animals\",\n" +
                "                    \"createdDate\": \"descrition\",\n" +
                "                    \"imageName\": \"descrition\",\n" +
                "                    \"imageUrl\": \"https://placeimg.com/640/480/arch\",\n" +
                "                    \"createdBy\": \"descrition\",\n" +
                "                    \"items\": [\n" +
                "                        {\n" +
                "                            \"id\": \"7\",\n" +
                "                            \"date\": \"2020-01-28T00:00:00\",\n" +
                "                            \"forWhat\": \"description\",\n" +
                "                            \"section\": \"descrition\",\n" +
                "                            \"type\": \"descrition\",\n" +
                "                            \"title\": \"descrition 3\",\n" +
                "                            \"text\": \"descrition\",\n" +
                "                            \"name\": \"descrition\",\n" +
                "                            \"documentUrl\": \"https://placeimg.com/640/480/animals\",\n" +
                "                            \"createdDate\": \"descrition\",\n" +
                "                            \"imageName\": \"descrition\",\n" +
                "                            \"imageUrl\": \"https://placeimg.com/640/480/arch\",\n" +
                "                            \"createdBy\": \"descrition\",\n" +
                "                            \"items\": []\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"id\": \"8\",\n" +
                "                            \"date\": \"2020-01-28T00:00:00\",\n" +
                "                            \"forWhat\": \"description\",\n" +
                "                            \"section\": \"descrition\",\n" +
                "                            \"type\": \"descrition\",\n" +
                "                            \"title\": \"descrition 3\",\n" +
                "                            \"text\": \"descrition\",\n" +
                "                            \"name\": \"descrition\",\n" +
                "                            \"documentUrl\": \"https://placeimg.com/640/480/animals\",\n" +
                "                            \"createdDate\": \"descrition\",\n" +
                "                            \"imageName\": \"descrition\",\n" +
                "                            \"imageUrl\": \"https://placeimg.com/640/480/arch\",\n" +
                "                            \"createdBy\": \"descrition\",\n" +
                "                            \"items\": []\n" +
                "                        }\n" +
                "                    ]\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"9\",\n" +
                "                    \"date\": \"2020-01-28T00:00:00\",\n" +
                "                    \"forWhat\": \"description\",\n" +
                "                    \"section\": \"descrition\",\n" +
                "                    \"type\": \"descrition\",\n" +
                "                    \"title\": \"descrition 2\",\n" +
                "                    \"text\": \"descrition\",\n" +
                "                    \"name\": \"descrition\",\n" +
                "                    \"documentUrl\": \"https://placeimg.com/640/480/animals\",\n" +
                "                    \"createdDate\": \"descrition\",\n" +
                "                    \"imageName\": \"descrition\",\n" +
                "                    \"imageUrl\": \"https://placeimg.com/640/480/arch\",\n" +
                "                    \"createdBy\": \"descrition\",\n" +
                "                    \"items\": [\n" +
                "                        {\n" +
                "                            \"id\": \"10\",\n" +
                "                            \"date\": \"2020-01-28T00:00:00\",\n" +
                "                            \"forWhat\": \"description\",\n" +
                "                            \"section\": \"descrition\",\n" +
                "                            \"type\": \"descrition\",\n" +
                "                            \"title\": \"descrition 3\",\n" +
                "                            \"text\": \"descrition\",\n" +
                "                            \"name\": \"descrition\",\n" +
                "                            \"documentUrl\": \"https://placeimg.com/640/480/animals\",\n" +
                "                            \"createdDate\": \"descrition\",\n" +
                "                            \"imageName\": \"descrition\",\n" +
                "                            \"imageUrl\": \"https://placeimg.com/640/480/arch\",\n" +
                "                            \"createdBy\": \"descrition\",\n" +
                "                            \"items\": []\n" +
                "                        }\n" +
                "                    ]\n" +
                "                }\n" +
                "            ]\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": \"11\",\n" +
                "            \"date\": \"2020-01-28T00:00:00\",\n" +
                "            \"forWhat\": \"description\",\n" +
                "            \"section\": \"descrition\",\n" +
                "            \"type\": \"descrition\",\n" +
                "            \"title\": \"descrition 1\",\n" +
                "            \"text\": \"descrition\",\n" +
                "            \"name\": \"descrition\",\n" +
                "            \"documentUrl\": \"https://placeimg.com/640/480/animals\",\n" +
                "            \"createdDate\": \"descrition\",\n" +
                "            \"imageName\": \"descrition\",\n" +
                "            \"imageUrl\": \"https://placeimg.com/640/480/arch\",\n" +
                "            \"createdBy\": \"descrition\",\n" +
                "            \"items\": [\n" +
                "                {\n" +
                "                    \"id\": \"12\",\n" +
                "                    \"date\": \"2020-01-28T00:00:00\",\n" +
                "                    \"forWhat\": \"description\",\n" +
                "                    \"section\": \"descrition\",\n" +
                "                    \"type\": \"descrition\",\n" +
                "                    \"title\": \"descrition 2\",\n" +
                "                    \"text\": \"descrition\",\n" +
                "                    \"name\": \"descrition\",\n" +
                "                    \"documentUrl\": \"https://placeimg.com/640/480/animals\",\n" +
                "                    \"createdDate\": \"descrition\",\n" +
                "                    \"imageName\": \"descrition\",\n" +
                "                    \"imageUrl\": \"https://placeimg.com/640/480/arch\",\n" +
                "                    \"createdBy\": \"descrition\",\n" +
                "                    \"items\": [\n" +
                "                        {\n" +
                "                            \"id\": \"13\",\n" +
                "                            \"date\": \"2020-01-28T00:00:00\",\n" +
                "                            \"forWhat\": \"description\",\n" +
                "                            \"section\": \"descrition\",\n" +
                "                            \"type\": \"descrition\",\n" +
                "                            \"title\": \"descrition 3\",\n" +
                "                            \"text\": \"descrition\",\n" +
                "                            \"name\": \"descrition\",\n" +
                "                            \"documentUrl\": \"https://placeimg.com/640/480/animals\",\n" +
                "                            \"createdDate\": \"descrition\",\n" +
                "                            \"imageName\": \"descrition\",\n" +
                "                            \"imageUrl\": \"https://placeimg.com/640/480/arch\",\n" +
                "                            \"createdBy\": \"descrition\",\n" +
                "                            \"items\": []\n" +
                "                        }\n" +
                "                    ]\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"14\",\n" +
                "                    \"date\": \"2020-01-28T00:00:00\",\n" +
                "                    \"forWhat\": \"description\",\n" +
                "                    \"section\": \"descrition\",\n" +
                "                    \"type\": \"descrition\",\n" +
                "                    \"title\": \"descrition 2\",\n" +
                "                    \"text\": \"descrition\",\n" +
                "                    \"name\": \"descrition\",\n" +
                "                    \"documentUrl\": \"https://placeimg.com/640/480/animals\",\n" +
                "                    \"createdDate\": \"descrition\",\n" +
                "                    \"imageName\": \"descrition\",\n" +
                "                    \"imageUrl\": \"https://placeimg.com/640/480/arch\",\n" +
                "                    \"createdBy\": \"descrition\",\n" +
                "                    \"items\": [\n" +
                "                        {\n" +
                "                            \"id\": \"15\",\n" +
                "                            \"date\": \"2020-01-28T00:00:00\",\n" +
                "                            \"forWhat\": \"description\",\n" +
                "                            \"section\": \"descrition\",\n" +
                "                            \"type\": \"descrition\",\n" +
                "                            \"title\": \"descrition 3\",\n" +
                "                            \"text\": \"descrition\",\n" +
                "                            \"name\": \"descrition\",\n" +
                "                            \"documentUrl\": \"https://placeimg.com/640/480/animals\",\n" +
                "                            \"createdDate\": \"descrition\",\n" +
                "                            \"imageName\": \"descrition\",\n" +
                "                            \"imageUrl\": \"https://placeimg.com/640/480/arch\",\n" +
                "                            \"createdBy\": \"descrition\",\n" +
                "                            \"items\": []\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"id\": \"16\",\n" +
                "                            \"date\": \"2020-01-28T00:00:00\",\n" +
                "                            \"forWhat\": \"description\",\n" +
                "                            \"section\": \"descrition\",\n" +
                "                            \"type\": \"descrition\",\n" +
                "                            \"title\": \"descrition 3\",\n" +
                "                            \"text\": \"descrition\",\n" +
                "                            \"name\": \"descrition\",\n" +
                "                            \"documentUrl\": \"https://placeimg.com/640/480/animals\",\n" +
                "                            \"createdDate\": \"descrition\",\n" +
                "                            \"imageName\": \"descrition\",\n" +
                "                            \"imageUrl\": \"https://placeimg.com/640/480/arch\",\n" +
                "                            \"createdBy\": \"descrition\",\n" +
                "                            \"items\": []\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"id\": \"17\",\n" +
                "                            \"date\": \"2020-01-28T00:00:00\",\n" +
                "                            \"forWhat\": \"description\",\n" +
                "                            \"section\": \"descrition\",\n" +
                "                            \"type\": \"descrition\",\n" +
                "                            \"title\": \"descrition 3\",\n" +
                "                            \"text\": \"descrition\",\n" +
                "                            \"name\": \"descrition\",\n" +
                "                            \"documentUrl\": \"https://placeimg.com/640/480/animals\",\n" +
                "                            \"createdDate\": \"descrition\",\n" +
                "                            \"imageName\": \"descrition\",\n" +
                "                            \"imageUrl\": \"https://placeimg.com/640/480/arch\",\n" +
                "                            \"createdBy\": \"descrition\",\n" +
                "                            \"items\": []\n" +
                "                        }\n" +
                "                    ]\n" +
                "                }\n" +
                "            ]\n" +
                "        }\n" +
                "    ],\n" +
                "    \"RESPONSE\": [\n" +
                "        {\n" +
                "            \"ResponseMessage\": \"Successfull\",\n" +
                "            \"ResponseCode\": \"200\"\n" +
                "        }\n" +
                "    ]\n" +
                "}";
    }
}
