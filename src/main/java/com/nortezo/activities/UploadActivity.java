/*
 * Runs one screen where a logged-in user fills in a title, a description and, for videos, a link,
 * picks a class and a section, and posts the entry as a new row to a save-data endpoint. Which
 * table and labels are used depends on the uploadType extra: home work, syllabus and question bank
 * all go to one documents table, while notices and videos each have their own table. Class and
 * section lists and the user's past entries are read with Retrofit GET calls. Saving runs on the
 * nested AsyncTask, whose result comes back through the ApiResponse callback. A history panel
 * shares the screen with the input form, and the toolbar title, the buttons and back navigation
 * switch between the two.
 */
package com.nortezo.activities;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.nortezo.R;
import com.nortezo.adapter.DocumentAdapter;
import com.nortezo.adapter.NoticeAdapter;
import com.nortezo.adapter.VideoAdapter;
import com.nortezo.bg_task.ApiResponse;
import com.nortezo.model.ClassName;
import com.nortezo.model.Document;
import com.nortezo.model.Notice;
import com.nortezo.model.SectionName;
import com.nortezo.model.User;
import com.nortezo.model.Video;
import com.nortezo.retrofitclient.GetDataService;
import com.nortezo.retrofitclient.RetrofitClientInstance;
import com.nortezo.utils.AppState;
import com.nortezo.utils.Parser;
import com.nortezo.utils.Prefs;
import com.nortezo.utils.SystemUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own ApiResponse delegate, so the save task hands its raw result string to
 * onPostExecute here. Every view update below runs on the main thread: Retrofit enqueue callbacks
 * and AsyncTask.onPostExecute are both delivered there on Android.
 */
public class UploadActivity extends AppCompatActivity implements ApiResponse {

    /**
     * Set to the activity itself in the instance initializer, so it is non-null before onCreate
     * runs; it is used for network checks and for the spinner adapters.
     */
    private Context context;
    private Toolbar toolbar;
    private RelativeLayout layoutParent, layoutProgress, layoutMessage;
    private LinearLayout layoutHistory, layoutInputHolder, layoutTop;
    private FrameLayout btnUpload;
    private ImageView btnHistory, imgDone;
    private TextView textUpload, textLink, textMessage;
    private ProgressBar progressBarClass, progressBarSection;
    private EditText fieldTitle, fieldDesc, fieldLink;
    private RecyclerView recyclerView;
    private User user;
    private Parser parser;
    private AppState appState;
    private Prefs prefs;
    /**
     * Mode string read from the intent extra. It chooses the toolbar title, whether the link field
     * is shown, which table is written and which history is loaded. Its default of empty matches
     * no mode, so the generic title is shown and neither the upload button nor the history button
     * does anything.
     */
    private String uploadType;
    /**
     * Copied from the stored user in init and sent with every Retrofit read; the save task uses
     * its own execute arguments instead.
     */
    private String userId, password;
    /**
     * Filled in afresh by validateInputs on each upload tap, already cleaned of the column
     * separator, and then read by the upload methods.
     */
    private String title, desc, link;
    private Spinner spinnerClass, spinnerSection, spinnerUploadType, spinnerHistoryItem;
    /**
     * Rebuilt on each successful section load and used only as the backing list of the section
     * spinner's adapter.
     */
    private ArrayList<SectionName> sectionNameArrayList;
    /**
     * Rebuilt on each successful class load and used only as the backing list of the class
     * spinner's adapter.
     */
    private ArrayList<ClassName> classNameArrayList;
    /**
     * Start empty and change only when a spinner selection event arrives, so an upload made before
     * the lists load sends empty class and section values.
     */
    private String selectedClass = "", selectedSection = "";
    /**
     * A new runner is made for every upload, because a single AsyncTask instance can be executed
     * only once.
     */
    private AsycnTaskRunner asycnTaskRunner;
    private ArrayList<Document> documentArrayList;
    private ArrayList<Notice> noticeArrayList;
    private ArrayList<Video> videoArrayList;
    private DocumentAdapter documentAdapter;
    private NoticeAdapter noticeAdapter;
    private VideoAdapter videoAdapter;
    /**
     * Title of the form view, saved in init so showUploadView can put it back after the history
     * view has replaced it with "History".
     */
    private String previousToolbarTitle;

    {
        // An instance initializer runs before the constructor body and long before onCreate, so
        // any later code can rely on this reference.
        context = this;
        // Empty rather than null, so the equals checks in init and elsewhere do not throw when the
        // intent carries no uploadType extra.
        uploadType = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The super call must come first; the window and intent are only ready to use after it.
        super.onCreate(savedInstanceState);

        // disable screen recorder or capturing
        SystemUtils.disableScreenRecordingOrCapturing(this);
        // Inflating the layout must come before init, because init looks up every view with
        // findViewById.
        setContentView(R.layout.activity_upload);

        // Must run before the two loaders: they read appState, userId and password, which init
        // sets.
        init();

        // The class and section loads are both enqueued right away and run at the same time; their
        // callbacks may arrive in any order and each one fills only its own spinner.
        loadClassName();

        loadSectionName();

        // Listeners are attached last, after every view field they use has been assigned.
        clickEvents();

    }

    /**
     * Reads the mode, sets the toolbar to match it, binds the views, sets up the history list and
     * loads the stored user credentials used by the read calls.
     */
    private void init() {

        // The extra is read only when it is present, so the empty default from the initializer
        // stays in place otherwise.
        if (getIntent().hasExtra("uploadType")) {
            uploadType = getIntent().getStringExtra("uploadType");
        }

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Each mode gets a toolbar title, and the same text is stored so it can be restored when
        // leaving history; for example "VIDEO" gives "Upload Video".
        if (uploadType.equals("HOME WORK")) {
            getSupportActionBar().setTitle("Give Home Work");
            previousToolbarTitle = "Give Home Work";
        } else if (uploadType.equals("SYLLABUS")) {
            getSupportActionBar().setTitle("Create Syllabus");
            previousToolbarTitle = "Create Syllabus";
        } else if (uploadType.equals("NOTICE")) {
            getSupportActionBar().setTitle("Create Notice");
            previousToolbarTitle = "Create Notice";
        } else if (uploadType.equals("QUESTION BANK")) {
            getSupportActionBar().setTitle("Create Question Bank");
            previousToolbarTitle = "Create Question Bank";
        } else if (uploadType.equals("VIDEO")) {
            getSupportActionBar().setTitle("Upload Video");
            previousToolbarTitle = "Upload Video";
        } else {
            getSupportActionBar().setTitle("Upload");
            previousToolbarTitle = "Upload";
        }
        // Toolbar is the AppCompat widget, so the title colour is set on it directly rather than
        // through the action bar.
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorPrimaryDark));
        // Together with the next line this shows the up arrow, whose android.R.id.home click is
        // handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        layoutParent = findViewById(R.id.layoutParent);
        layoutProgress = findViewById(R.id.layoutProgress);
        layoutHistory = findViewById(R.id.layoutHistory);
        layoutMessage = findViewById(R.id.layoutMessage);
        layoutInputHolder = findViewById(R.id.layoutInputHolder);
        layoutTop = findViewById(R.id.layoutTop);
        btnUpload = findViewById(R.id.btnUpload);
        textUpload = findViewById(R.id.textUpload);
        fieldTitle = findViewById(R.id.fieldTitle);
        fieldDesc = findViewById(R.id.fieldDescription);
        fieldLink = findViewById(R.id.fieldLink);
        // Only the video mode needs a URL, so the link field and its label are hidden in every
        // other mode; uploadVideo is the only path that checks link.
        if (uploadType.equals("VIDEO")) {
            fieldLink.setVisibility(View.VISIBLE);
        } else {
            fieldLink.setVisibility(View.GONE);
        }
        textLink = findViewById(R.id.textLink);
        if (uploadType.equals("VIDEO")) {
            textLink.setVisibility(View.VISIBLE);
        } else {
            textLink.setVisibility(View.GONE);
        }
        textMessage = findViewById(R.id.textMessage);
        progressBarClass = findViewById(R.id.progressBarClass);
        progressBarSection = findViewById(R.id.progressBarSection);
        spinnerClass = findViewById(R.id.spinnerClass);
        spinnerSection = findViewById(R.id.spinnerSection);
        btnHistory = findViewById(R.id.btnHistory);
        imgDone = findViewById(R.id.imgDone);
        // The done icon stays hidden until the last step of the showMessage animation.
        imgDone.setVisibility(View.GONE);
        recyclerView = findViewById(R.id.recyclerView);
        // Fixed size tells RecyclerView that adapter changes will not resize the list view itself.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // With reverse layout and stack from end, the last item of the list is drawn at the top. A
        // history Data array [a, b, c] therefore appears as c, b, a from top to bottom.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);

        // Parser builds the upload JSON and turns history rows into model objects; AppState is
        // used only for the network check.
        parser = new Parser();
        appState = new AppState();
        prefs = new Prefs(this);
        // The user details come from the stored preferences; userId and password are read from
        // them straight away, so they must already be stored when this screen opens.
        user = prefs.getUserDetails();

        userId = user.getUserId();
        password = user.getPassword();

    }

    /**
     * Binds the two buttons. The history button switches panels and loads data; the upload button
     * hides the keyboard and then validates and sends the form.
     */
    private void clickEvents() {

        btnHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The panel is switched before loading starts, so the progress overlay shown by
                // the loader appears over the history view.
                showHistoryView();
                // Nothing is cached: each tap sends a new read request and replaces the list
                // adapter when the reply arrives.
                validateLoadingHistory();
            }
        });

        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding the keyboard first keeps the field errors and the snackbar from being
                // covered by the on-screen keyboard.
                closeKeyboard();
                validateInputs();
            }
        });
    }

    /**
     * Maps the mode to a read: home work, syllabus and question bank all query the documents table
     * with the type values "HomeWork", "Syllabus" and "Question_Bank". Notices and videos query
     * their own tables. Any other mode loads nothing.
     */
    private void validateLoadingHistory() {
        if (uploadType.equals("NOTICE")) {
            loadNotice();
        } else if (uploadType.equals("HOME WORK")) {
            loadDocument("HomeWork");
        } else if (uploadType.equals("SYLLABUS")) {
            loadDocument("Syllabus");
        } else if (uploadType.equals("QUESTION BANK")) {
            loadDocument("Question_Bank");
        } else if (uploadType.equals("VIDEO")) {
            loadVideo();
        }
    }

    /**
     * Reads all three fields on every tap, even when the link field is hidden, and sends to the
     * upload method for the current mode. The document type strings here must match the ones used
     * in validateLoadingHistory, or saved rows will not show up in history.
     */
    private void validateInputs() {
        // Every value is cleaned the same way before it is put into a "$"-separated payload.
        title = stripColumnSeparator(fieldTitle.getText().toString());
        desc = stripColumnSeparator(fieldDesc.getText().toString());
        link = stripColumnSeparator(fieldLink.getText().toString());
        if (uploadType.equals("QUESTION BANK")) {
            uploadDocument("Question_Bank");
        } else if (uploadType.equals("SYLLABUS")) {
            uploadDocument("Syllabus");
        } else if (uploadType.equals("HOME WORK")) {
            uploadDocument("HomeWork");
        } else if (uploadType.equals("NOTICE")) {
            uploadNotice();
        } else if (uploadType.equals("VIDEO")) {
            uploadVideo();
        }
    }

    /**
     * Removes every "$" because the payload uses "$" between columns; a "$" left in user text
     * would split one value into two columns. Example: "Fee $5 due" becomes "Fee 5 due".
     */
    private String stripColumnSeparator(String value) {
        return value.replace("$", "");
    }

    /**
     * Sends one insert to the documents table, with docType naming the kind of document. It checks
     * the fields first, then the network, then builds the JSON and starts the save task. The
     * result comes back in onPostExecute.
     */
    private void uploadDocument(String docType) {
        // TextUtils.isEmpty is true for "", so blank fields fail here. Only the first empty field,
        // title before description, gets an error mark.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(desc)) {
            if (appState.isNetworkAvailable(context)) {
                // An empty type makes showProgress change the button label to "Uploading..." and
                // block touches until stopProgress runs in onPostExecute or in the catch below.
                showProgress("");
                try {
                    // The Parser call takes alternating key and value strings. The column list
                    // pairs names and values with "^" and separates the pairs with "$". Example:
                    // userId "T7", class "V", section "A", title "Quiz" and text "Ch 2" give
                    // "ID^0$DocumentsType^HomeWork$CreateBYUserID^T7$...$DocumentsFOR^V$SECTION^A$DocumentsTitle^Quiz$DocumentsTEXT^Ch
                    // 2".
                    String data = parser.convertStringToJSON("",
                            "TableName", "TBLDocuments",
                            "PrimaryColumnName", "ID",
                            "InsertOrUpdate", "Insert",
                            "ColumnNameVaues",
                            "ID^0$DocumentsType^" + docType + "$CreateBYUserID^" + userId +
                                    "$DocumentsDATE^NOWDateTime$CreatedDate^NOWDateTime$UpdatedDate^NOWDateTime" +
                                    "$DocumentsFOR^" + selectedClass + "$SECTION^" + selectedSection +
                                    "$DocumentsTitle^" + title + "$DocumentsTEXT^" + desc,
                            "ColumnNameSeperator", "$",
                            "ColumnValueSeperator", "^",
                            "AutoGeneratePrimaryColumnValue", "1"
                    );
                    // The delegate must be set before execute; the runner's onPostExecute calls it
                    // without a null check.
                    asycnTaskRunner = new AsycnTaskRunner();
                    asycnTaskRunner.delegate = this;
                    // The first two arguments become the username and password request headers,
                    // and the third is the JSON body.
                    asycnTaskRunner.execute("YOUR_USERNAME", "YOUR_PASSWORD", data);
                } catch (JSONException e) {
                    // When the payload cannot be built, the progress started above is cleared and
                    // the touch block lifted before the error is shown, because no task will run
                    // to clear them.
                    stopProgress();
                    showSnackbar(e.getMessage());
                }
            } else {
                showSnackbar("No internet!");
            }
        } else if (title.isEmpty()) {
            // Focus goes to the empty field so the error popup appears next to it.
            fieldTitle.requestFocus();
            fieldTitle.setError("Title required");
        } else if (desc.isEmpty()) {
            fieldDesc.requestFocus();
            fieldDesc.setError("Description required");
        }
    }

    /**
     * Fetches this user's past documents of one type and shows them in the history list. The
     * progress overlay stays up until the reply or the failure callback clears it.
     */
    private void loadDocument(String doc) {
        if (appState.isNetworkAvailable(context)) {
            // The "history" type keeps the upload button label as it is while still blocking
            // touches.
            showProgress("history");
            GetDataService dataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            // The filter is a string built here from the user id and the type. Single quotes in
            // the id are doubled so they stay inside the quoted value; for example id ab'c gives
            // CreateBYUserID='ab''c' and DocumentsType='HomeWork'.
            Call<Object> call = dataService.getData(userId, password, "com.nortezo",
                    "TBLDocuments",
                    "DocumentsTitle,DocumentsDATE,DocumentsTEXT,DocumentsFOR,SECTION",
                    "CreateBYUserID='" + userId.replace("'", "''") + "' and DocumentsType='" + doc + "'");
            // enqueue runs the call off the main thread and delivers both callbacks on the main
            // thread, so the views can be updated in them directly.
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    // A fresh list on every reply means a new history load never mixes with rows
                    // from an earlier one.
                    documentArrayList = new ArrayList<>();
                    if (response != null) {
                        Object result = response.body();
                        // convert result to string
                        String getResponse = new Gson().toJson(result);
                        try {
                            // Gson turns a null body into the text "null", which is not a JSON
                            // object, so that case ends in the JSONException handler below.
                            JSONObject jsonObject = new JSONObject(getResponse);
                            // The status sits in the first object of the RESPONSE array, and the
                            // rows sit in a separate Data array next to it.
                            JSONObject responseObj = jsonObject.getJSONArray("RESPONSE").getJSONObject(0);
                            String responseMessage = responseObj.getString("ResponseMessage");
                            // The code is compared as a string; a server error here shows
                            // ResponseMessage instead of rows.
                            if (responseObj.getString("ResponseCode").equals("200")) {
                                // Progress is cleared before the rows are parsed; if parsing later
                                // throws, the catch clears it again, which does no harm.
                                stopProgress();
                                // get the jsonArray list instance from json object with DATA key
                                JSONArray jsonArray = jsonObject.getJSONArray("Data");
                                // An empty Data array leaves the adapter from any earlier load in
                                // place, so old rows stay on screen next to the snackbar.
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // get the jsonObject from jsonArray with list's position
                                        JSONObject data = jsonArray.getJSONObject(i);
                                        // parse json object
                                        Document document = parser.convertJSONtoDocument(data);
                                        // add parsed data to arrayList
                                        documentArrayList.add(document);
                                    }
                                    // set documentArrayList data to document adapter
                                    documentAdapter = new DocumentAdapter(documentArrayList);
                                    // finally set the adapter to recyclerView
                                    recyclerView.setAdapter(documentAdapter);
                                } else {
                                    // The empty result is reported to the user instead of leaving
                                    // the list blank without a word.
                                    stopProgress();
                                    showSnackbar("Data[] is null");
                                }
                            } else {
                                stopProgress();
                                showSnackbar(responseMessage);
                            }
                        } catch (JSONException e) {
                            stopProgress();
                            e.printStackTrace();
                            showSnackbar(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    // On a network or conversion failure, the overlay and the touch block are
                    // cleared so the screen does not stay locked.
                    stopProgress();
                    showSnackbar(t.getMessage());
                }
            });
        } else {
            // The offline case returns before showProgress, so there is nothing to clear.
            showSnackbar("No Internet!");
        }
    }

    /**
     * Same flow as uploadDocument, but aimed at the notice table with its own column names and no
     * document type. Success and failure are handled in onPostExecute.
     */
    private void uploadNotice() {
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(desc)) {
            if (appState.isNetworkAvailable(context)) {
                showProgress("");
                try {
                    // The notice row uses NOTICEFOR and SECTION for the chosen class and section,
                    // and Title and NOTICETEXT for the text. Only one date column is set, where
                    // documents and videos set three.
                    String data = parser.convertStringToJSON("",
                            "TableName", "TBLGNOTICE",
                            "PrimaryColumnName", "ID",
                            "InsertOrUpdate", "Insert",
                            "ColumnNameVaues",
                            "ID^0$CreateBYUserID^" + userId +
                                    "$NOTICEDATE^NOWDateTime$NOTICEFOR^" + selectedClass +
                                    "$SECTION^" + selectedSection +
                                    "$Title^" + title + "$NOTICETEXT^" + desc,
                            "ColumnNameSeperator", "$",
                            "ColumnValueSeperator", "^",
                            "AutoGeneratePrimaryColumnValue", "1"
                    );
                    asycnTaskRunner = new AsycnTaskRunner();
                    asycnTaskRunner.delegate = this;
                    asycnTaskRunner.execute("YOUR_USERNAME", "YOUR_PASSWORD", data);
                } catch (JSONException e) {
                    stopProgress();
                    showSnackbar(e.getMessage());
                }
            } else {
                showSnackbar("No internet!");
            }
        } else if (title.isEmpty()) {
            fieldTitle.requestFocus();
            fieldTitle.setError("Title required");
        } else if (desc.isEmpty()) {
            fieldDesc.requestFocus();
            fieldDesc.setError("Description required");
        }
    }

    /**
     * Fetches this user's notices without a type filter; only the title, date and text columns are
     * requested for NoticeAdapter.
     */
    private void loadNotice() {
        if (appState.isNetworkAvailable(context)) {
            showProgress("history");
            GetDataService dataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            // Same quote doubling as loadDocument, with an owner check only, because notices have
            // no type column.
            Call<Object> call = dataService.getData(userId, password, "com.nortezo",
                    "TBLGNOTICE", "Title,NOTICEDATE,NOTICETEXT",
                    "CreateBYUserID='" + userId.replace("'", "''") + "'");
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    noticeArrayList = new ArrayList<>();
                    if (response != null) {
                        Object result = response.body();
                        // convert result to string
                        String getResponse = new Gson().toJson(result);
                        try {
                            JSONObject jsonObject = new JSONObject(getResponse);
                            JSONObject responseObj = jsonObject.getJSONArray("RESPONSE").getJSONObject(0);
                            String responseMessage = responseObj.getString("ResponseMessage");
                            if (responseObj.getString("ResponseCode").equals("200")) {
                                stopProgress();
                                // get the jsonArray list instance from json object with DATA key
                                JSONArray jsonArray = jsonObject.getJSONArray("Data");
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // get the jsonObject from jsonArray with list's position
                                        JSONObject data = jsonArray.getJSONObject(i);
                                        // parse json object
                                        Notice notice = parser.convertJSONtoNotice(data);
                                        // add parsed data to arrayList
                                        noticeArrayList.add(notice);
                                    }
                                    // set noticeArrayList data to notice adapter
                                    noticeAdapter = new NoticeAdapter(noticeArrayList);
                                    // finally set the adapter to recyclerView
                                    recyclerView.setAdapter(noticeAdapter);
                                } else {
                                    stopProgress();
                                    showSnackbar("Data[] is null");
                                }
                            } else {
                                stopProgress();
                                showSnackbar(responseMessage);
                            }
                        } catch (JSONException e) {
                            stopProgress();
                            e.printStackTrace();
                            showSnackbar(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    stopProgress();
                    showSnackbar(t.getMessage());
                }
            });
        } else {
            showSnackbar("No Internet!");
        }
    }

    /**
     * The video upload also needs a link, so all three fields are required. The validation chain
     * reports title, then description, then link.
     */
    private void uploadVideo() {
        // All three must be non-empty; the else-if chain below marks only the first one that is
        // missing.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(desc) && !TextUtils.isEmpty(link)) {
            if (appState.isNetworkAvailable(context)) {
                showProgress("");
                try {
                    // VideoURL carries the link, which has also had "$" removed, so any "$" in a
                    // URL is dropped before sending.
                    String data = parser.convertStringToJSON("",
                            "TableName", "TBLVideos",
                            "PrimaryColumnName", "ID",
                            "InsertOrUpdate", "Insert",
                            "ColumnNameVaues",
                            "ID^0$CreateBYUserID^" + userId +
                                    "$VideoDATE^NOWDateTime$CreatedDate^NOWDateTime$UpdatedDate^NOWDateTime" +
                                    "$VideoFOR^" + selectedClass + "$SECTION^" + selectedSection +
                                    "$VideoURL^" + link + "$VideoTitle^" + title +
                                    "$VideoTEXT^" + desc,
                            "ColumnNameSeperator", "$",
                            "ColumnValueSeperator", "^",
                            "AutoGeneratePrimaryColumnValue", "1"
                    );
                    asycnTaskRunner = new AsycnTaskRunner();
                    asycnTaskRunner.delegate = this;
                    asycnTaskRunner.execute("YOUR_USERNAME", "YOUR_PASSWORD", data);
                } catch (JSONException e) {
                    stopProgress();
                    showSnackbar(e.getMessage());
                }
            } else {
                showSnackbar("No internet!");
            }
        } else if (title.isEmpty()) {
            fieldTitle.requestFocus();
            fieldTitle.setError("Title required");
        } else if (desc.isEmpty()) {
            fieldDesc.requestFocus();
            fieldDesc.setError("Description required");
        } else if (link.isEmpty()) {
            // This branch is reached only when title and description are filled and the link is
            // empty.
            fieldLink.requestFocus();
            fieldLink.setError("Video Link required");
        }
    }

    /**
     * Fetches this user's videos; the columns match what VideoAdapter is given through
     * Parser.convertJSONtoVideo.
     */
    private void loadVideo() {
        if (appState.isNetworkAvailable(context)) {
            showProgress("history");
            GetDataService dataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            // Same filter form as loadNotice: an owner check with quotes doubled.
            Call<Object> call = dataService.getData(userId, password, "com.nortezo",
                    "TBLVideos", "VideoTitle,VideoDATE,VideoTEXT",
                    "CreateBYUserID='" + userId.replace("'", "''") + "'");
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    videoArrayList = new ArrayList<>();
                    if (response != null) {
                        Object result = response.body();
                        // convert result to string
                        String getResponse = new Gson().toJson(result);
                        try {
                            JSONObject jsonObject = new JSONObject(getResponse);
                            JSONObject responseObj = jsonObject.getJSONArray("RESPONSE").getJSONObject(0);
                            String responseMessage = responseObj.getString("ResponseMessage");
                            if (responseObj.getString("ResponseCode").equals("200")) {
                                stopProgress();
                                // get the jsonArray list instance from json object with DATA key
                                JSONArray jsonArray = jsonObject.getJSONArray("Data");
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // get the jsonObject from jsonArray with list's position
                                        JSONObject data = jsonArray.getJSONObject(i);
                                        // parse json object
                                        Video video = parser.convertJSONtoVideo(data);
                                        // add parsed data to arrayList
                                        videoArrayList.add(video);
                                    }
                                    // set videoArrayList data to video adapter
                                    videoAdapter = new VideoAdapter(videoArrayList);
                                    // finally set the adapter to recyclerView
                                    recyclerView.setAdapter(videoAdapter);
                                } else {
                                    stopProgress();
                                    showSnackbar("Data[] is null");
                                }
                            } else {
                                stopProgress();
                                showSnackbar(responseMessage);
                            }
                        } catch (JSONException e) {
                            stopProgress();
                            e.printStackTrace();
                            showSnackbar(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    stopProgress();
                    showSnackbar(t.getMessage());
                }
            });
        } else {
            showSnackbar("No Internet!");
        }
    }

    /**
     * Receives the raw text from AsycnTaskRunner on the main thread. Anything that is not JSON,
     * such as "error" or "false : 500", throws and ends in the catch, which shows the exception
     * message.
     */
    @Override
    public void onPostExecute(String result) {
        try {
            // The length check runs before parsing, so an empty body shows a fixed message instead
            // of a parse error.
            if (result.length() > 0) {
                JSONObject jsonObject = new JSONObject(result);
                // Reads the same RESPONSE envelope as the Retrofit reads use; a missing key throws
                // JSONException and is caught below.
                JSONObject responseObject = jsonObject.getJSONArray("RESPONSE")
                        .getJSONObject(0);
                String responseCode = responseObject.getString("ResponseCode");
                String responseMessage = responseObject.getString("ResponseMessage");
                // Only the exact text "Record Inserted" together with code "200" counts as a fresh
                // insert. Any other message, even with code 200, goes to the snackbar branch,
                // except "Record Updated".
                if (responseCode.equals("200") &&
                        responseMessage.equals("Record Inserted")) {
                    // The touch block is lifted before the animation starts, so the user can type
                    // again while the message plays.
                    stopProgress();
                    showMessage();
                    // The fields are cleared only after a confirmed insert; on failure the typed
                    // text stays so it can be sent again.
                    clearFields();
                } else if (responseCode.equals("200") &&
                        responseMessage.equals("Record Updated")) {
                    // An update shows the same message but keeps the field contents.
                    stopProgress();
                    showMessage();
                }
                else {
                    // The server's own message is shown for any other outcome.
                    stopProgress();
                    showSnackbar(responseMessage);
                }
            } else {
                // An HTTP 200 with an empty first line gives an empty string and ends here.
                stopProgress();
                showSnackbar("An error occurred");
            }
        } catch (Exception e) {
            // The catch is for Exception rather than only JSONException, so a null result or any
            // other runtime error also clears the progress.
            stopProgress();
            showSnackbar(e.getMessage());
        }
    }

    /**
     * Fills the class spinner from the class table. No overlay is used; only progressBarClass is
     * hidden once a reply or a failure arrives.
     */
    private void loadClassName() {
        if (appState.isNetworkAvailable(context)) {
            GetDataService dataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            // An empty filter string is passed, so no owner restriction is added to this read.
            Call<Object> call = dataService.getData(userId, password, "com.nortezo",
                    "tblclass", "ID,CLASSNAME", "");
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    if (response != null) {
                        Object result = response.body();
                        // convert result to string
                        String getResponse = new Gson().toJson(result);
                        try {
                            JSONObject jsonObject = new JSONObject(getResponse);
                            JSONObject responseObj = jsonObject.getJSONArray("RESPONSE").getJSONObject(0);
                            String responseMessage = responseObj.getString("ResponseMessage");
                            // Every reply branch, including errors and parse failures, hides the
                            // class progress bar, so it does not spin forever after a reply.
                            if (responseObj.getString("ResponseCode").equals("200")) {
                                stopClassLoadingProgress();
                                // The list is created only on a 200 reply, so after a failed load
                                // it stays null and the spinner keeps any adapter it had before.
                                classNameArrayList = new ArrayList<>();
                                // get the jsonArray list instance from json object with DATA key
                                JSONArray jsonArray = jsonObject.getJSONArray("Data");
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // create instance of ClassName model
                                        ClassName className = new ClassName();
                                        // get the jsonObject from jsonArray with list's position
                                        JSONObject data = jsonArray.getJSONObject(i);
                                        // parse json object
                                        className.setCLASSNAME(data.getString("CLASSNAME"));
                                        // Both fields are read with getString, so a row missing
                                        // either key throws and drops the whole list through the
                                        // JSONException handler.
                                        className.setID(data.getString("ID"));
                                        // add parsed data to arrayList
                                        classNameArrayList.add(className);
                                    }

                                    // create the instance of ArrayAdapter for class name
                                    ArrayAdapter<ClassName> classNameArrayAdapter = new ArrayAdapter<>(
                                            context, android.R.layout.simple_spinner_item, classNameArrayList
                                    );

                                    // set dropdown list array adapter
                                    classNameArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                                    // assign adapter to spinner class
                                    spinnerClass.setAdapter(classNameArrayAdapter);

                                    // The listener is attached after the adapter, so the selection
                                    // event for the first item, if the spinner sends one, sets
                                    // selectedClass without any user action.
                                    spinnerClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                            // The adapter holds ClassName objects, so the selected
                                            // item can be cast back to its model; the spinner
                                            // shows each item's toString().
                                            ClassName className = (ClassName) adapterView.getSelectedItem();
                                            setClassNameDetails(className);
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> adapterView) {

                                        }
                                    });
                                } else {
                                    stopClassLoadingProgress();
                                    showSnackbar("Data[] is null");
                                }
                            } else {
                                stopClassLoadingProgress();
                                showSnackbar(responseMessage);
                            }
                        } catch (JSONException e) {
                            stopClassLoadingProgress();
                            e.printStackTrace();
                            showSnackbar(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    stopClassLoadingProgress();
                    showSnackbar(t.getMessage());
                }
            });
        } else {
            showSnackbar("No Internet!");
        }
    }

    /**
     * Keeps only the class name text; the ID read from the server is not sent with uploads.
     */
    private void setClassNameDetails(ClassName className) {
        selectedClass = className.getCLASSNAME();
    }

    /**
     * Same flow as loadClassName, aimed at the section table and the section spinner, with its own
     * progress bar.
     */
    private void loadSectionName() {
        if (appState.isNetworkAvailable(context)) {
            GetDataService dataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<Object> call = dataService.getData(userId, password, "com.nortezo",
                    "tblsection", "ID,SectionNAME", "");
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    if (response != null) {
                        Object result = response.body();
                        // convert result to string
                        String getResponse = new Gson().toJson(result);
                        try {
                            JSONObject jsonObject = new JSONObject(getResponse);
                            JSONObject responseObj = jsonObject.getJSONArray("RESPONSE").getJSONObject(0);
                            String responseMessage = responseObj.getString("ResponseMessage");
                            // As with classes, every branch hides only the section progress bar.
                            if (responseObj.getString("ResponseCode").equals("200")) {
                                stopSectionLoadingProgress();
                                sectionNameArrayList = new ArrayList<>();
                                // get the jsonArray list instance from json object with DATA key
                                JSONArray jsonArray = jsonObject.getJSONArray("Data");
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // create instance of SectionName Model
                                        SectionName sectionName = new SectionName();
                                        // get the jsonObject from jsonArray with list's position
                                        JSONObject data = jsonArray.getJSONObject(i);
                                        // parse json object
                                        sectionName.setSectionNAME(data.getString("SectionNAME"));
                                        sectionName.setID(data.getString("ID"));
                                        // add parsed data to arrayList
                                        sectionNameArrayList.add(sectionName);
                                    }

                                    // create the instance of ArrayAdapter for section name
                                    ArrayAdapter<SectionName> sectionNameArrayAdapter = new ArrayAdapter<>(
                                            context, android.R.layout.simple_spinner_item, sectionNameArrayList
                                    );

                                    // set dropdown list array adapter
                                    sectionNameArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                                    // assign adapter to spinner section name
                                    spinnerSection.setAdapter(sectionNameArrayAdapter);

                                    // Selections update selectedSection, which the next upload
                                    // reads; changing the section does not reload anything.
                                    spinnerSection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                            SectionName sectionName = (SectionName) adapterView.getSelectedItem();
                                            setSectionNameDetails(sectionName);
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> adapterView) {

                                        }
                                    });
                                } else {
                                    stopSectionLoadingProgress();
                                    showSnackbar("Data[] is null");
                                }
                            } else {
                                stopSectionLoadingProgress();
                                showSnackbar(responseMessage);
                            }
                        } catch (JSONException e) {
                            stopSectionLoadingProgress();
                            e.printStackTrace();
                            showSnackbar(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    stopSectionLoadingProgress();
                    showSnackbar(t.getMessage());
                }
            });
        } else {
            showSnackbar("No Internet!");
        }
    }

    /**
     * Like the class handler, only the name string is kept for the payload.
     */
    private void setSectionNameDetails(SectionName sectionName) {
        selectedSection = sectionName.getSectionNAME();
    }

    /**
     * Shows the full-screen progress layout and makes the whole window ignore touches. The type
     * decides whether the button label changes: "history" keeps it, and any other value sets it to
     * "Uploading...".
     */
    private void showProgress(String type) {
        // FLAG_NOT_TOUCHABLE blocks all touches on the window, including the spinners and buttons,
        // so a second upload cannot start while one is in flight.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        layoutProgress.setVisibility(View.VISIBLE);
        // Compared with equals, so type must not be null; every caller passes a literal.
        if (!type.equals("history"))
            textUpload.setText("Uploading...");
    }

    /**
     * Undoes showProgress in every case, setting the label back to "Upload" whichever type was
     * used. It is called more than once on some paths, which is harmless because each step only
     * sets a state.
     */
    private void stopProgress() {
        layoutProgress.setVisibility(View.GONE);
        textUpload.setText("Upload");
        // Clearing the flag gives touch back to the window; if this step is skipped the screen
        // stays unresponsive.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Resets all three inputs, including the link field even when it is hidden, so a later switch
     * of mode would not resend old text.
     */
    private void clearFields() {
        fieldTitle.setText("");
        fieldDesc.setText("");
        fieldLink.setText("");
    }

    /**
     * Switches to the history panel by hiding both buttons and retitling the toolbar. The hidden
     * history button is what back and up navigation use to tell that history is open.
     */
    private void showHistoryView() {
        btnHistory.setVisibility(View.GONE);
        btnUpload.setVisibility(View.GONE);
        toolbar.setTitle("History");
        layoutHistory.setVisibility(View.VISIBLE);
    }

    /**
     * Goes back to the form view and restores the title saved in init.
     */
    private void showUploadView() {
        layoutHistory.setVisibility(View.GONE);
        toolbar.setTitle(previousToolbarTitle);
        // The upload button comes back only when the input holder is on screen, so the button is
        // not shown over a hidden form.
        if (layoutInputHolder.isShown()) {
            btnUpload.setVisibility(View.VISIBLE);
        }
        btnHistory.setVisibility(View.VISIBLE);
    }

    /**
     * Only hides the class spinner's progress bar; nothing in this activity makes it visible
     * again.
     */
    private void stopClassLoadingProgress() {
        progressBarClass.setVisibility(View.GONE);
    }

    /**
     * The section counterpart of stopClassLoadingProgress, also never made visible again here.
     */
    private void stopSectionLoadingProgress() {
        progressBarSection.setVisibility(View.GONE);
    }

    /**
     * Plays a typed-out "Uploaded Successfully" banner as a chain of nested delayed posts. Each
     * step posts the next one, so the steps always run in order. There are 22 steps of 10 ms each
     * and a final 1000 ms step that hides the banner and the done icon, about 1.2 s in total at
     * the least.
     */
    private void showMessage() {
        layoutMessage.setVisibility(View.VISIBLE);
        // The first letter is shown at once; each later step adds one character.
        textMessage.setText("U");

        // new Handler() with no argument binds to the looper of the calling thread, which is the
        // main thread here because this runs from onPostExecute.
        Handler handler_1 = new Handler();
        handler_1.postDelayed(new Runnable() {
            @Override
            public void run() {

                // The first delayed step only changes the background; the text keeps growing from
                // the second step on.
                layoutMessage.setBackgroundColor(getResources().getColor(R.color.white));
                Handler handler_2 = new Handler();
                handler_2.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // From here each step is posted only from inside the step before it, so
                        // the typing order is fixed by the nesting and not by timing.
                        textMessage.setText("Up");
                        Handler handler_3 = new Handler();
                        handler_3.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                textMessage.setText("Upl");
                                Handler handler_4 = new Handler();
                                handler_4.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        textMessage.setText("Uplo");
                                        Handler handler_5 = new Handler();
                                        handler_5.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {

                                                textMessage.setText("Uploa");
                                                Handler handler_6 = new Handler();
                                                handler_6.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        textMessage.setText("Upload");
                                                        Handler handler_7 = new Handler();
                                                        handler_7.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                textMessage.setText("Uploade");
                                                                Handler handler_8 = new Handler();
                                                                handler_8.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {

                                                                        // Each step overwrites the whole text rather than
                                                                        // appending, so a step that runs late cannot leave
                                                                        // stray letters.
                                                                        textMessage.setText("Uploaded");
                                                                        Handler handler_9 = new Handler();
                                                                        handler_9.postDelayed(new Runnable() {
                                                                            @Override
                                                                            public void run() {

                                                                                textMessage.setText("Uploaded ");
                                                                                Handler handler_10 = new Handler();
                                                                                handler_10.postDelayed(new Runnable() {
                                                                                    @Override
                                                                                    public void run() {

                                                                                        textMessage.setText("Uploaded S");
                                                                                        Handler handler_11 = new Handler();
                                                                                        handler_11.postDelayed(new Runnable() {
                                                                                            @Override
                                                                                            public void run() {

                                                                                                textMessage.setText("Uploaded Su");
                                                                                                // This local shares its name with the one in the
                                                                                                // enclosing step; it is declared inside a different
                                                                                                // anonymous class body, so each name refers to its
                                                                                                // own Handler.
                                                                                                Handler handler_11 = new Handler();
                                                                                                handler_11.postDelayed(new Runnable() {
                                                                                                    @Override
                                                                                                    public void run() {

                                                                                                        textMessage.setText("Uploaded Suc");
                                                                                                        Handler handler_12 = new Handler();
                                                                                                        handler_12.postDelayed(new Runnable() {
                                                                                                            @Override
                                                                                                            public void run() {

                                                                                                                textMessage.setText("Uploaded Succ");
                                                                                                                Handler handler_13 = new Handler();
                                                                                                                handler_13.postDelayed(new Runnable() {
                                                                                                                    @Override
                                                                                                                    public void run() {

                                                                                                                        textMessage.setText("Uploaded Succe");
                                                                                                                        Handler handler_14 = new Handler();
                                                                                                                        handler_14.postDelayed(new Runnable() {
                                                                                                                            @Override
                                                                                                                            public void run() {

                                                                                                                                textMessage.setText("Uploaded Succes");
                                                                                                                                Handler handler_15 = new Handler();
                                                                                                                                handler_15.postDelayed(new Runnable() {
                                                                                                                                    @Override
                                                                                                                                    public void run() {

                                                                                                                                        textMessage.setText("Uploaded Success");
                                                                                                                                        Handler handler_16 = new Handler();
                                                                                                                                        handler_16.postDelayed(new Runnable() {
                                                                                                                                            @Override
                                                                                                                                            public void run() {

                                                                                                                                                textMessage.setText("Uploaded Successf");
                                                                                                                                                Handler handler_17 = new Handler();
                                                                                                                                                handler_17.postDelayed(new Runnable() {
                                                                                                                                                    @Override
                                                                                                                                                    public void run() {

                                                                                                                                                        textMessage.setText("Uploaded Successfu");
                                                                                                                                                        Handler handler_18 = new Handler();
                                                                                                                                                        handler_18.postDelayed(new Runnable() {
                                                                                                                                                            @Override
                                                                                                                                                            public void run() {

                                                                                                                                                                textMessage.setText("Uploaded Successful");
                                                                                                                                                                Handler handler_19 = new Handler();
                                                                                                                                                                handler_19.postDelayed(new Runnable() {
                                                                                                                                                                    @Override
                                                                                                                                                                    public void run() {

                                                                                                                                                                        textMessage.setText("Uploaded Successfull");
                                                                                                                                                                        Handler handler_20 = new Handler();
                                                                                                                                                                        handler_20.postDelayed(new Runnable() {
                                                                                                                                                                            @Override
                                                                                                                                                                            public void run() {

                                                                                                                                                                                textMessage.setText("Uploaded Successfully");
                                                                                                                                                                                Handler handler_21 = new Handler();
                                                                                                                                                                                handler_21.postDelayed(new Runnable() {
                                                                                                                                                                                    @Override
                                                                                                                                                                                    public void run() {

                                                                                                                                                                                        // The text is already complete at this point; the
                                                                                                                                                                                        // step mainly adds the done icon.
                                                                                                                                                                                        textMessage.setText("Uploaded Successfully");
                                                                                                                                                                                        // The icon shows for the final 1000 ms before the
                                                                                                                                                                                        // last step hides it again.
                                                                                                                                                                                        imgDone.setVisibility(View.VISIBLE);

                                                                                                                                                                                        Handler handler_22 = new Handler();
                                                                                                                                                                                        handler_22.postDelayed(new Runnable() {
                                                                                                                                                                                            @Override
                                                                                                                                                                                            public void run() {

                                                                                                                                                                                                // Both views are hidden together, so the next
                                                                                                                                                                                                // showMessage starts with the done icon hidden.
                                                                                                                                                                                                layoutMessage.setVisibility(View.GONE);
                                                                                                                                                                                                imgDone.setVisibility(View.GONE);

                                                                                                                                                                                            }
                                                                                                                                                                                        }, 1000);

                                                                                                                                                                                    }
                                                                                                                                                                                }, 10);

                                                                                                                                                                            }
                                                                                                                                                                        }, 10);

                                                                                                                                                                    }
                                                                                                                                                                }, 10);

                                                                                                                                                            }
                                                                                                                                                        }, 10);

                                                                                                                                                    }
                                                                                                                                                }, 10);

                                                                                                                                            }
                                                                                                                                        }, 10);

                                                                                                                                    }
                                                                                                                                }, 10);

                                                                                                                            }
                                                                                                                        }, 10);

                                                                                                                    }
                                                                                                                }, 10);

                                                                                                            }
                                                                                                        }, 10);

                                                                                                    }
                                                                                                }, 10);

                                                                                            }
                                                                                        }, 10);

                                                                                    }
                                                                                }, 10);

                                                                            }
                                                                        }, 10);

                                                                    }
                                                                }, 10);

                                                            }
                                                        }, 10);

                                                    }
                                                }, 10);

                                            }
                                        }, 10);

                                    }
                                }, 10);

                            }
                        }, 10);

                    }
                }, 10);

            }
        }, 10);

    }

    /**
     * Every error and status message goes through here, anchored to the root layout, for the long
     * snackbar duration.
     */
    private void showSnackbar(String message) {
        Snackbar.make(layoutParent, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Hides the soft keyboard using the window token of the view that has focus.
     */
    private void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // isAcceptingText is true only while an input connection is active, so the hide call is
        // skipped when no text field is being edited.
        if (imm.isAcceptingText()) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * The up arrow works like back: from history it returns to the form, and from the form it
     * closes the activity.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // A hidden history button means the history panel is open, because showHistoryView is
            // the only code that hides it.
            if (!btnHistory.isShown())
                showUploadView();
            else
                finish();
        }
        // The super result is returned for every item, including home after it has been handled
        // above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back from history returns to the form instead of leaving the screen; from the form, the
     * default behaviour closes the activity.
     */
    @Override
    public void onBackPressed() {
        // Same visibility test as the up-arrow handler, so both navigation paths stay in step.
        if (!btnHistory.isShown())
            showUploadView();
        else
            super.onBackPressed();
    }

    /**
     * Posts the JSON built by an upload method to the save endpoint on a background thread. It
     * then passes the reply text, or a marker string on failure, to the delegate on the main
     * thread.
     */
    class AsycnTaskRunner extends AsyncTask<String, Void, String> {
        /**
         * Must be set before execute; the activity always sets it to itself right after creating
         * the runner.
         */
        ApiResponse delegate = null;

        /**
         * params[0] and params[1] go into the username and password headers and params[2] is
         * written as the UTF-8 body. The method returns the first line of a 200 reply, "false : "
         * plus the HTTP code for any other status, or "error" when an exception is thrown.
         */
        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection conn = null;
            try {
                // The URL is fixed, so every mode posts to the same endpoint; the target table
                // travels inside the JSON body.
                URL url = new URL("https://service.school-api.example/api//Response/RequestSaveData/000003");
                conn = (HttpURLConnection) url.openConnection();
                // Connecting and reading each wait up to 15 seconds before an exception turns the
                // result into "error".
                conn.setReadTimeout(15000);
                conn.setConnectTimeout(15000);
                // The credentials and the client id travel as request headers, and the content
                // type marks the body as JSON.
                conn.setRequestProperty("username", params[0]);
                conn.setRequestProperty("password", params[1]);
                conn.setRequestProperty("MPID", "com.nortezo");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                // Try-with-resources closes the writer and the stream after the body is written;
                // the request is sent before getResponseCode reads the status.
                try (OutputStream os = conn.getOutputStream();
                     BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, StandardCharsets.UTF_8))) {
                    writer.write(params[2]);
                    writer.flush();
                }
                // Reading the status code waits for the server's reply, so this call blocks the
                // background thread until it arrives or the read timeout fires.
                int responseCode = conn.getResponseCode();
                conn.getResponseMessage();
                // Only a 200 reply has its body read; other statuses return a short marker that
                // onPostExecute cannot parse as JSON, so the user sees the parse error.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    try (BufferedReader in = new BufferedReader(
                            new InputStreamReader(conn.getInputStream()))) {
                        StringBuffer sb = new StringBuffer();
                        // only the first line of the response is read
                        String next = in.readLine();
                        if (next != null) {
                            sb.append(next);
                        }
                        return sb.toString();
                    }
                } else {
                    // Example: a 500 reply returns "false : 500", and the JSON parse of that text
                    // then fails in the activity.
                    return "false : " + responseCode;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any I/O, URL or protocol error comes back as this literal, which also fails to
                // parse later and shows an exception message.
                return "error";
            } finally {
                // The connection is released in finally, so it is freed after successful, non-200
                // and failed requests alike.
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }


        /**
         * Adds nothing to the base class; the progress overlay is started by the upload methods
         * before execute is called.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * AsyncTask runs this on the main thread with the value doInBackground returned; it only
         * forwards that value to the activity's handler.
         */
        @Override
        protected void onPostExecute(String result) {
            delegate.onPostExecute(result);

        }
    }
}
