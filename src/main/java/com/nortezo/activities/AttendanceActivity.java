/*
 * Shows today's attendance for one class and section, keeps it in the local database, sends it to
 * a remote service, and also fetches the server's attendance history for a chosen date. On start,
 * class and section lists are fetched over Retrofit and fill two spinners whose selections set
 * selectedClass and selectedSection. Submitting in entry mode reads today's rows from
 * DatabaseManager; if there are none, it downloads the students, stores each row locally and
 * reloads. The sync button posts today's local rows through AsycnTaskRunner, whose result comes
 * back to onPostExecute and marks each sent row through syncAttendanceList. The history tab
 * queries the server for the date picked in setDate.
 */
package com.nortezo.activities;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.nortezo.R;
import com.nortezo.adapter.AttendanceAdapterLocal;
import com.nortezo.adapter.AttendanceAdapterServer;
import com.nortezo.bg_task.ApiResponse;
import com.nortezo.database.DatabaseManager;
import com.nortezo.model.ClassName;
import com.nortezo.model.SectionName;
import com.nortezo.model.StudentAttendance;
import com.nortezo.model.StudentAttendanceServer;
import com.nortezo.model.User;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Acts as the ApiResponse delegate of its own AsycnTaskRunner, so the POST result comes back to
 * onPostExecute on the main thread. The two tabs share the same class and section selections but
 * use separate recycler views, separate submit buttons and separate dates.
 */
public class AttendanceActivity extends AppCompatActivity implements ApiResponse {

    private Toolbar toolbar;
    private Context context;
    private RecyclerView recyclerView;
    private AppState appState;
    private Prefs prefs;
    private User user;
    private String userId, password;
    private RecyclerView recyclerViewHistory;
    /**
     * Rows from the last history query. It is replaced by a fresh list on every history response,
     * before any parsing.
     */
    private ArrayList<StudentAttendanceServer> studentAttendanceServers;
    private AttendanceAdapterServer attendanceAdapterServer;
    private DatabaseManager databaseManager;
    private ArrayList<ClassName> classNameArrayList;
    private ArrayList<SectionName> sectionNameArrayList;
    private FrameLayout btnSync;
    private ImageView btnSubmit, btnSubmitHistory;
    private TextView textSync, btnEntry, btnHistory;
    /**
     * Holds today's local rows captured by startSyncing. onPostExecute walks this same array after
     * a successful POST, so it must still hold what was sent. The Retrofit callbacks below declare
     * a local jsonArray that shadows this field.
     */
    private JSONArray jsonArray;
    /**
     * Both start empty and are set only when a spinner reports a selection. Every loader checks
     * isEmpty on both first, so an empty value stops the load with a prompt to select.
     */
    private String selectedClass = "", selectedSection = "";
    private View progressBar, selectorEntry, selectorHistory;
    private Spinner spinnerClass, spinnerSection;
    private LinearLayout layoutDate;
    /**
     * All are filled in init from one instant. attendanceDate (yyyy-MM-dd) keys every local query
     * for today, and attendanceUpdateDate adds the time of day. dateForAttendanceId is the compact
     * ddMMyyyy form handed to the parser, and currentDate is the dd/MM/yyyy display text.
     * selectedDate is the only one changed later, by the date picker, for history queries.
     */
    private String attendanceDate, attendanceUpdateDate, selectedDate, currentDate, dateForAttendanceId;
    private TextView textDate;
    /**
     * storeAttendanceList sets this to true or false, depending on whether the insert returned a
     * positive row id.
     */
    private boolean attendanceMarked = false;
    private Parser parser;
    private RelativeLayout layoutParent, layoutProgress;
    private ProgressBar progressBarClass, progressBarSection;

    /**
     * init must run first, because every later step reads the views and helpers it assigns. The
     * class and section requests both run asynchronously, so their responses may arrive in either
     * order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // to prevent from screenshot and screen recording
        SystemUtils.disableScreenRecordingOrCapturing(this);

        setContentView(R.layout.activity_attendance);

        init();

        showEntryLayout();

        // This overrides the VISIBLE set by showEntryLayout just above. Swapping the two lines
        // would leave the sync button showing before checkUnSyncedData has counted any unsynced
        // rows.
        btnSync.setVisibility(View.GONE);

        clickEvents();

        loadClassName();

        loadSectionName();
    }

    /**
     * Binds the views, configures both lists and formats the current time into the date strings.
     * The user's id and password come from Prefs and are passed on every Retrofit request below.
     */
    private void init() {

        context = AttendanceActivity.this;

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar returns the toolbar-backed bar only after setSupportActionBar on the
        // line above, so these calls depend on that order.
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        layoutParent = findViewById(R.id.layoutParent);
        layoutProgress = findViewById(R.id.layoutProgress);
        layoutProgress.setVisibility(View.GONE);

        btnSync = findViewById(R.id.btnSync);
        layoutDate = findViewById(R.id.layoutDate);
        selectorEntry = findViewById(R.id.selectorEntry);
        selectorHistory = findViewById(R.id.selectorHistory);
        spinnerClass = findViewById(R.id.spinnerClass);
        spinnerSection = findViewById(R.id.spinnerSection);
        btnEntry = findViewById(R.id.btnEntry);
        btnHistory = findViewById(R.id.btnHistory);
        textSync = findViewById(R.id.textSync);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmitHistory = findViewById(R.id.btnSubmitHistory);
        textDate = findViewById(R.id.textDate);

        // Each pattern below formats the same Date, so all the strings describe one instant. Only
        // the yyyy-MM-dd patterns pin Locale.US, so the strings used for database and server
        // comparison do not depend on the device locale.
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        //get current date time with Date()
        Date date = Calendar.getInstance().getTime();
        currentDate = dateFormat.format(date);
        textDate.setText(currentDate);

        dateFormat = new SimpleDateFormat("ddMMyyyy");
        dateForAttendanceId = dateFormat.format(date);

        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        attendanceDate = dateFormat.format(date);

        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        attendanceUpdateDate = dateFormat.format(date);

        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        selectedDate = dateFormat.format(date);

        progressBar = findViewById(R.id.progressBar);

        progressBarClass = findViewById(R.id.progressBarClass);
        progressBarSection = findViewById(R.id.progressBarSection);

        recyclerView = findViewById(R.id.recyclerView);
        // Both lists use a plain top-to-bottom vertical layout. setHasFixedSize tells RecyclerView
        // that changes to the content do not resize the view itself.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setReverseLayout(false);
        layoutManager.setStackFromEnd(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerViewHistory = findViewById(R.id.recyclerViewHistory);
        recyclerViewHistory.setHasFixedSize(true);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setReverseLayout(false);
        layoutManager1.setStackFromEnd(false);
        recyclerViewHistory.setLayoutManager(layoutManager1);
        recyclerViewHistory.setItemAnimator(new DefaultItemAnimator());

        // History starts hidden; showHistoryLayout reveals it.
        recyclerViewHistory.setVisibility(View.GONE);

        databaseManager = new DatabaseManager(context);
        parser = new Parser();
        appState = new AppState();
        prefs = new Prefs(this);
        user = prefs.getUserDetails();
        userId = user.getUserId();
        password = user.getPassword();
    }

    /**
     * Wires the six controls. Each submit hides its list first. The list reappears through
     * stopProgress or stopProgressLoadingHistory when loading ends, or stays hidden on the
     * validation and error paths.
     */
    private void clickEvents() {

        btnEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showEntryLayout();
            }
        });

        btnHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showHistoryLayout();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.setVisibility(View.GONE);
                loadStudentDataFromLocalStorage();
            }
        });

        btnSubmitHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerViewHistory.setVisibility(View.GONE);
                loadAttendanceHistoryFromServer();
            }
        });

        // The date row is enabled only by showHistoryLayout, and a disabled view does not deliver
        // clicks. The picker can therefore change the date only in history mode.
        layoutDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setDate();
            }
        });


        btnSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startSyncing();

            }
        });
    }

    /**
     * Reads every local row for today's date and the current class and section, and keeps the
     * array in the jsonArray field for onPostExecute. The array is then serialized as the request
     * body. A new runner is built each time because an AsyncTask instance can be executed only
     * once. When offline, nothing is sent and the local rows stay as they were.
     */
    private void startSyncing() {

        String attendanceList;

        jsonArray = databaseManager.getAllStudentAttendanceData(attendanceDate, selectedClass, selectedSection);
        attendanceList = jsonArray.toString();

        if (appState.isNetworkAvailable(context)) {

            asycnTaskRunner = new AsycnTaskRunner();
            asycnTaskRunner.delegate = this;
            // params[0] and params[1] are sent as the username and password headers, and
            // params[2], the JSON text, as the POST body.
            asycnTaskRunner.execute(new String[]{"YOUR_USERNAME", "YOUR_PASSWORD", attendanceList});
        } else {

            showSnackbar("No internet!");
        }
    }

    /**
     * Receives the string built by doInBackground. Success requires a JSON object with a RESPONSE
     * array whose first entry has ResponseCode "200". "error" or a status string such as "false :
     * 500" is not JSON, so new JSONObject throws, and the catch shows the parser's message and
     * re-enables the sync button. An empty string gets the generic message instead.
     */
    @Override
    public void onPostExecute(String returnedValue) {
        try {
            if (returnedValue.length() > 0) {
                JSONObject jObject = new JSONObject(returnedValue);
                JSONArray jArray = jObject.getJSONArray("RESPONSE");
                JSONObject JRes = jArray.getJSONObject(0);

                String resName = JRes.getString("ResponseCode");
                String resDetails = JRes.getString("ResponseMessage");

                if (resName.equals("200")) {

                    showSnackbar("Synced successfully");

                    // On success, each object captured in startSyncing is converted and passed to
                    // syncAttendanceList, which reloads the local list once per row. The loop
                    // reads the sent array, not the response body.
                    if (jsonArray.length() > 0) {
                        for (int in = 0; in < jsonArray.length(); in++) {

                            JSONObject List = jsonArray.getJSONObject(in);
                            StudentAttendance studentAttendance = parser.convertJSONtoSyncedStudentAttendance(List);
                            syncAttendanceList(studentAttendance);
                        }
                    } else {

                        showSnackbar("Data[] is null");
                    }
                } else {

                    // Every failure path resets the button label and enables the button so the
                    // user can retry.
                    textSync.setText(R.string.sync_now);
                    btnSync.setEnabled(true);

                    showSnackbar(resDetails);
                }
            } else {
                textSync.setText(R.string.sync_now);
                btnSync.setEnabled(true);

                showSnackbar("An error occurred");
            }
        } catch (Exception e) {

            textSync.setText(R.string.sync_now);
            btnSync.setEnabled(true);
            showSnackbar(e.getMessage());
        }
    }

    /**
     * Opens a date picker preset to today. The chosen date changes only selectedDate and the
     * visible text; the history query reads selectedDate on the next history submit.
     */
    private void setDate() {
        final Calendar calendar = Calendar.getInstance();
        int yy = calendar.get(Calendar.YEAR);
        int mm = calendar.get(Calendar.MONTH);
        int dd = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                String month, date;
                // DatePicker months are zero-based, so one is added, and both parts are
                // zero-padded to two digits. For example, monthOfYear 2 and dayOfMonth 7 give "03"
                // and "07": stored as year-03-07 to match the yyyy-MM-dd query format and shown as
                // 07/03/year.
                if ((monthOfYear + 1) < 10) {
                    month = "0" + (monthOfYear + 1);
                } else {
                    month = "" + (monthOfYear + 1);
                }
                if (dayOfMonth < 10) {
                    date = "0" + dayOfMonth;
                } else {
                    date = "" + dayOfMonth;
                }
                selectedDate = year + "-" + month + "-" + date;
                textDate.setText(date + "/" + month + "/" + year);
            }
        }, yy, mm, dd);
        datePickerDialog.show();
    }

    /**
     * startSyncing assigns a new runner to this field on each sync.
     */
    private AsycnTaskRunner asycnTaskRunner;

    /**
     * Called only from loadStudentDataFromLocalStorage, when today's local list is empty. Requests
     * the ID, NAME, MOBILE, FNAME, CLASS, SECTION and ROLLNO columns filtered by the current class
     * and section, then turns each row into a StudentAttendance dated today and stores it. Each
     * path inside the response branch, and onFailure, calls stopProgress, which clears the touch
     * block set by showProgress.
     */
    private void loadAttendanceDataFromServer() {

        if (!selectedClass.isEmpty()) {

            if (!selectedSection.isEmpty()) {

                if (appState.isNetworkAvailable(context)) {
                    showProgress();

                    Retrofit retrofit = RetrofitClientInstance.getRetrofitInstance();
                    GetDataService service = retrofit.create(GetDataService.class);
                    // The filter wraps the two selections in quotes: class A and section B give
                    // Class='A' and Section='B'.
                    Call<Object> call = service.getData(userId,
                            password,
                            "com.nortezo",
                            "tblstdadmission",
                            "ID,NAME,MOBILE,FNAME,CLASS,SECTION,ROLLNO",
                            "Class='" + selectedClass + "' and Section='" + selectedSection + "'");
                    call.enqueue(new Callback<Object>() {
                        @Override
                        public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {

                            if (response != null) {
                                // The body arrives as an untyped Object, so Gson writes it back to
                                // JSON text for org.json. A null body becomes the text null, which
                                // makes new JSONObject throw into the catch below.
                                String jsonData = new Gson().toJson(response.body());
                                try {
                                    JSONObject jsonRootObject = new JSONObject(jsonData);
                                    JSONArray jsonArray = jsonRootObject.getJSONArray("RESPONSE");
                                    JSONObject JRes = jsonArray.getJSONObject(0);
                                    String status = JRes.getString("ResponseMessage");

                                    String resultCode;
                                    resultCode = JRes.getString("ResponseCode");
                                    if (resultCode.equals("200")) {

                                        // Progress ends here, before storing, because each
                                        // storeAttendanceList call triggers another local load
                                        // that shows and hides the progress layer again.
                                        stopProgress();

                                        JSONArray jsonStudentDataList = jsonRootObject.getJSONArray("Data");

                                        if (jsonStudentDataList.length() > 0) {

                                            for (int i = 0; i < jsonStudentDataList.length(); i++) {
                                                JSONObject jsonRoot = jsonStudentDataList.getJSONObject(i);
                                                // Every server row gets the same compact id date,
                                                // update timestamp, attendance date and user id, so
                                                // all stored rows belong to today and to this user.
                                                StudentAttendance studentAttendance = parser.convertJSONtoStudentAttendance(jsonRoot, dateForAttendanceId, attendanceUpdateDate,
                                                        attendanceDate, userId);
                                                storeAttendanceList(studentAttendance);
                                            }
                                        } else {

                                            stopProgress();

                                            showSnackbar("Data[] is null");
                                            recyclerView.setVisibility(View.GONE);
                                        }
                                    } else {

                                        stopProgress();

                                        showSnackbar(status);
                                        recyclerView.setVisibility(View.GONE);
                                    }
                                } catch (JSONException e) {
                                    stopProgress();
                                    e.printStackTrace();

                                    showSnackbar(e.getMessage());
                                    recyclerView.setVisibility(View.GONE);
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                            stopProgress();

                            showSnackbar(t.getMessage());
                            recyclerView.setVisibility(View.GONE);
                        }
                    });
                } else {

                    showSnackbar("No Internet!");
                }
            } else {
                showSnackbar("Please select section");
            }
        } else {
            showSnackbar("Please select class");
        }
    }


    /**
     * Local data comes first. If the database already has rows for today, class and section, they
     * are shown and the sync button is updated; otherwise the server is asked. The progress shown
     * here is cleared either by stopProgress below or by the server loader's own stopProgress
     * calls.
     */
    private void loadStudentDataFromLocalStorage() {

        if (!selectedClass.isEmpty()) {

            if (!selectedSection.isEmpty()) {
                showProgress();

                ArrayList<StudentAttendance> studentAttendance = databaseManager.getStudentAttendanceData(attendanceDate, selectedClass, selectedSection);

                // The adapter is built before the emptiness check, and its getItemCount decides
                // the branch. An empty adapter is discarded and never attached.
                AttendanceAdapterLocal attendanceAdapterLocal = new AttendanceAdapterLocal(studentAttendance);

                if (attendanceAdapterLocal.getItemCount() > 0) {

                    recyclerView.setAdapter(attendanceAdapterLocal);
                    attendanceAdapterLocal.notifyDataSetChanged();

                    stopProgress();

                    // Runs after every display of local rows, so the sync button reflects whether
                    // any of them still carry the unsynced flag.
                    checkUnSyncedData();
                } else {

                    loadAttendanceDataFromServer();
                }
            } else {

                showSnackbar("Please select section");
            }
        } else {

            showSnackbar("Please select class");
        }
    }


    /**
     * Queries the server directly and keeps no local copy. The select joins the attendance table
     * with the admission table on student id. The filter adds AttendanceDate equal to
     * selectedDate, which is today's yyyy-MM-dd unless setDate changed it while in history mode.
     */
    private void loadAttendanceHistoryFromServer() {

        if (!selectedClass.isEmpty()) {

            if (!selectedSection.isEmpty()) {
                if (appState.isNetworkAvailable(context)) {
                    showProgress();

                    Retrofit retrofit = RetrofitClientInstance.getRetrofitInstance();
                    GetDataService service = retrofit.create(GetDataService.class);
                    Call<Object> call = service.getDataByQuery(userId + "",
                            password + "",
                            "com.nortezo",
                            "Select Name,CLASS,SECTION,ROLLNO," +
                                    "AttendanceID,AttendanceDate,AttendanceType,tblStdAttendance.*" +
                                    " from tblStdAttendance join tblstdadmission on tblstdadmission.id=tblStdAttendance.STDid",
                            "CLASS='" + selectedClass + "' and SECTION='" + selectedSection + "' and AttendanceDate='" + selectedDate + "'");
                    call.enqueue(new Callback<Object>() {
                        @Override
                        public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {

                            // A new list is created on every response, so rows from a previous
                            // date never mix with the new ones.
                            studentAttendanceServers = new ArrayList<>();
                            if (response != null) {
                                String jsonData = new Gson().toJson(response.body());

                                try {
                                    JSONObject jsonRootObject = new JSONObject(jsonData);
                                    JSONArray jsonArray = jsonRootObject.getJSONArray("RESPONSE");
                                    JSONObject JRes = jsonArray.getJSONObject(0);
                                    String status = JRes.getString("ResponseMessage");


                                    String resultCode;
                                    resultCode = JRes.getString("ResponseCode");
                                    if (resultCode.equals("200")) {

                                        // Makes recyclerViewHistory visible and clears the touch
                                        // block before the adapter is set, because filling the
                                        // adapter below does not change visibility.
                                        stopProgressLoadingHistory();

                                        JSONArray jsonStudentDataList = jsonRootObject.getJSONArray("Data");

                                        if (jsonStudentDataList.length() > 0) {

                                            for (int i = 0; i < jsonStudentDataList.length(); i++) {
                                                JSONObject jsonRoot = jsonStudentDataList.getJSONObject(i);
                                                studentAttendanceServers.add(parser.convertJSONtoStudentAttendanceServer(jsonRoot));
                                            }
                                            // A new adapter is attached on each response rather
                                            // than updating the old one, which also drops the
                                            // earlier date's rows.
                                            attendanceAdapterServer = new AttendanceAdapterServer(studentAttendanceServers);
                                            recyclerViewHistory.setAdapter(attendanceAdapterServer);
                                        } else {

                                            stopProgressLoadingHistory();

                                            showSnackbar("Data[] is null");
                                            recyclerViewHistory.setVisibility(View.GONE);
                                        }
                                    } else {

                                        stopProgressLoadingHistory();

                                        showSnackbar(status);
                                        recyclerViewHistory.setVisibility(View.GONE);
                                    }
                                } catch (JSONException e) {
                                    stopProgressLoadingHistory();
                                    e.printStackTrace();
                                    showSnackbar(e.getMessage());
                                    recyclerViewHistory.setVisibility(View.GONE);
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                            stopProgressLoadingHistory();

                            showSnackbar(t.getMessage());
                            recyclerViewHistory.setVisibility(View.GONE);
                        }
                    });
                } else {

                    showSnackbar("No Internet!");
                }
            } else {
                showSnackbar("Please select section");
            }
        } else {
            showSnackbar("Please select class");
        }
    }


    /**
     * Inserts one downloaded row with sync flag "0", the same value checkUnSyncedData asks the
     * database for. A positive row id means success and triggers a full local reload, so for N
     * students the list is reloaded up to N times. Once the stored rows come back from the local
     * query, the reload shows them instead of calling the server again. A failed insert shows a
     * toast and does not reload.
     */
    private void storeAttendanceList(StudentAttendance studentAttendance) {

        long rowId;
        rowId = databaseManager.insertStudentAttendanceData(studentAttendance, "0");

        if (rowId > 0) {

            attendanceMarked = true;

            loadStudentDataFromLocalStorage();

        } else {

            attendanceMarked = false;

            Toast.makeText(getApplicationContext(), "Unable to store attendance list.",
                    Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Passes one sent row to syncAllStudentAttendanceData after a successful POST. A positive
     * result reloads the list, which also reruns checkUnSyncedData, so the sync button hides once
     * no unsynced rows remain.
     */
    private void syncAttendanceList(StudentAttendance studentAttendance) {

        long rowId;
        rowId = databaseManager.syncAllStudentAttendanceData(studentAttendance);

        if (rowId > 0) {

            loadStudentDataFromLocalStorage();

        } else {

            Toast.makeText(getApplicationContext(), "Unable to store attendance list.",
                    Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Asks for today's rows in the current class and section whose sync flag is "0", and builds an
     * adapter only to count them. A count above zero shows the sync button labelled sync now; zero
     * sets the label to none and hides the button.
     */
    public void checkUnSyncedData() {
        ArrayList<StudentAttendance> studentAttendanceUnSynced = databaseManager.getUnSyncedData(attendanceDate,
                selectedClass, selectedSection, "0");
        AttendanceAdapterLocal attendanceAdapterUnSynced = new AttendanceAdapterLocal(studentAttendanceUnSynced);

        if (attendanceAdapterUnSynced.getItemCount() > 0) {

            btnSync.setVisibility(View.VISIBLE);
            textSync.setText(R.string.sync_now);

        } else {

            textSync.setText(R.string.none);
            btnSync.setVisibility(View.GONE);
        }
    }

    /**
     * Requests ID and CLASSNAME from tblclass with an empty filter and fills spinnerClass with the
     * result. When offline, only the snackbar is shown.
     */
    private void loadClassName() {
        if (appState.isNetworkAvailable(context)) {
            Retrofit retrofit = RetrofitClientInstance.getRetrofitInstance();
            GetDataService service = retrofit.create(GetDataService.class);
            Call<Object> call = service.getData(userId,
                    password,
                    "com.nortezo",
                    "tblclass",
                    "ID,CLASSNAME",
                    "");
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {

                    if (response != null) {
                        String jsonData = new Gson().toJson(response.body());
                        try {
                            JSONObject jsonRootObject = new JSONObject(jsonData);
                            JSONArray jsonArray = jsonRootObject.getJSONArray("RESPONSE");
                            JSONObject JRes = jsonArray.getJSONObject(0);
                            String status = JRes.getString("ResponseMessage");

                            String resultCode;
                            resultCode = JRes.getString("ResponseCode");
                            if (resultCode.equals("200")) {

                                stopClassLoadingProgress();

                                // The list is rebuilt only on a 200 response. On any other outcome
                                // classNameArrayList keeps its previous value, which is null
                                // before the first success.
                                classNameArrayList = new ArrayList<>();
                                JSONArray jsonStudentDataList = jsonRootObject.getJSONArray("Data");

                                if (jsonStudentDataList.length() > 0) {

                                    for (int i = 0; i < jsonStudentDataList.length(); i++) {
                                        ClassName className = new ClassName();
                                        JSONObject jsonRoot = jsonStudentDataList.getJSONObject(i);
                                        className.setCLASSNAME(jsonRoot.getString("CLASSNAME"));
                                        className.setID(jsonRoot.getString("ID"));
                                        classNameArrayList.add(className);
                                    }

                                    // ArrayAdapter renders each item with toString, so the text
                                    // the spinner shows comes from ClassName's toString.
                                    ArrayAdapter<ClassName> arrayAdapter =
                                            new ArrayAdapter<>(context,
                                                    android.R.layout.simple_spinner_item,
                                                    classNameArrayList);
                                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spinnerClass.setAdapter(arrayAdapter);

                                    // A Spinner reports its initial selection through this
                                    // listener after the adapter is set. selectedClass therefore
                                    // takes the first class without a tap, and later taps
                                    // overwrite it.
                                    spinnerClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                        @Override
                                        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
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

                                showSnackbar(status);
                            }
                        } catch (JSONException e) {
                            stopClassLoadingProgress();
                            e.printStackTrace();
                            showSnackbar(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                    stopClassLoadingProgress();

                    showSnackbar(t.getMessage());
                }
            });

        } else {

            showSnackbar("No Internet!");
        }
    }

    /**
     * Stores the class name text, not its ID; that name is what both the server filters and the
     * local queries compare against.
     */
    private void setClassNameDetails(ClassName className) {
        selectedClass = className.getCLASSNAME();
    }

    /**
     * Follows the same flow as loadClassName, but requests ID and SectionNAME from tblsection and
     * fills spinnerSection and its own progress bar.
     */
    private void loadSectionName() {
        if (appState.isNetworkAvailable(context)) {
            Retrofit retrofit = RetrofitClientInstance.getRetrofitInstance();
            GetDataService service = retrofit.create(GetDataService.class);
            Call<Object> call = service.getData(userId,
                    password,
                    "com.nortezo",
                    "tblsection",
                    "ID,SectionNAME",
                    "");
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {

                    if (response != null) {
                        String jsonData = new Gson().toJson(response.body());

                        try {
                            JSONObject jsonRootObject = new JSONObject(jsonData);
                            JSONArray jsonArray = jsonRootObject.getJSONArray("RESPONSE");
                            JSONObject JRes = jsonArray.getJSONObject(0);
                            String status = JRes.getString("ResponseMessage");


                            String resultCode;
                            resultCode = JRes.getString("ResponseCode");
                            if (resultCode.equals("200")) {

                                stopSectionLoadingProgress();

                                sectionNameArrayList = new ArrayList<>();
                                JSONArray jsonStudentDataList = jsonRootObject.getJSONArray("Data");

                                if (jsonStudentDataList.length() > 0) {

                                    for (int i = 0; i < jsonStudentDataList.length(); i++) {
                                        SectionName sectionName = new SectionName();
                                        JSONObject jsonRoot = jsonStudentDataList.getJSONObject(i);
                                        sectionName.setSectionNAME(jsonRoot.getString("SectionNAME"));
                                        sectionName.setID(jsonRoot.getString("ID"));
                                        sectionNameArrayList.add(sectionName);
                                    }

                                    ArrayAdapter<SectionName> arrayAdapter =
                                            new ArrayAdapter<>(context,
                                                    android.R.layout.simple_spinner_item,
                                                    sectionNameArrayList);
                                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spinnerSection.setAdapter(arrayAdapter);

                                    spinnerSection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                        @Override
                                        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                            // Also fires for the initial selection, so
                                            // selectedSection is set as soon as the section list
                                            // loads.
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

                                showSnackbar(status);
                            }
                        } catch (JSONException e) {
                            stopSectionLoadingProgress();
                            e.printStackTrace();
                            showSnackbar(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                    stopSectionLoadingProgress();

                    showSnackbar(t.getMessage());
                }
            });

        } else {

            showSnackbar("No Internet!");
        }
    }

    /**
     * Keeps the section's display name, not its ID, for the same filters as the class.
     */
    private void setSectionNameDetails(SectionName sectionName) {
        selectedSection = sectionName.getSectionNAME();
    }

    /**
     * All user feedback in this screen goes through here and is anchored to layoutParent.
     */
    private void showSnackbar(String message) {
        Snackbar.make(layoutParent,
                message, Snackbar.LENGTH_LONG).show();
    }

    private void stopClassLoadingProgress() {

        progressBarClass.setVisibility(View.GONE);
    }

    private void stopSectionLoadingProgress() {

        progressBarSection.setVisibility(View.GONE);
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the window ignore touches, so no control can start a second load
     * while this one runs. stopProgress or stopProgressLoadingHistory must clear the flag, or the
     * screen stays unresponsive.
     */
    private void showProgress() {

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        recyclerView.setVisibility(View.GONE);

        layoutProgress.setVisibility(View.VISIBLE);
    }

    private void stopProgress() {

        layoutProgress.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Ends a history load: hides the entry list, shows the history list, then clears the touch
     * block set by showProgress.
     */
    private void stopProgressLoadingHistory() {

        layoutProgress.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        recyclerViewHistory.setVisibility(View.VISIBLE);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Switches to entry mode. It highlights the entry tab and shows the entry list, the submit
     * button and the sync button. It also disables the date row and resets both the shown date and
     * selectedDate to today, so a history date picked earlier does not carry over into the next
     * history query.
     */
    private void showEntryLayout() {
        selectorEntry.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        selectorHistory.setBackgroundColor(getResources().getColor(R.color.colorTransparent));

        recyclerViewHistory.setVisibility(View.GONE);
        btnSubmitHistory.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.VISIBLE);
        layoutDate.setEnabled(false);
        btnSync.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);

        textDate.setText(currentDate);
        selectedDate = attendanceDate;
    }

    /**
     * Switches to history mode. Unlike showEntryLayout, it leaves selectedDate and the shown date
     * unchanged, so the history query uses whatever date is current.
     */
    private void showHistoryLayout() {
        selectorEntry.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        selectorHistory.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));

        recyclerView.setVisibility(View.GONE);
        btnSync.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.GONE);
        btnSubmitHistory.setVisibility(View.VISIBLE);
        layoutDate.setEnabled(true);
        recyclerViewHistory.setVisibility(View.VISIBLE);
    }

    /**
     * The toolbar's up arrow (android.R.id.home) closes the screen; the superclass is still called
     * for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // Posts the attendance JSON to the sync endpoint and returns the first response line
    class AsycnTaskRunner extends AsyncTask<String, Void, String> {

        /**
         * startSyncing assigns the activity here before execute, and onPostExecute hands the
         * result to it.
         */
        ApiResponse delegate = null;

        /**
         * Runs off the main thread. Connect and read timeouts are 15000 ms each, so an unreachable
         * host fails after about 15 seconds of connecting and a stalled reply after 15 seconds of
         * reading. Either case throws into the catch and yields "error".
         */
        @Override
        protected String doInBackground(String... params) {

            HttpURLConnection conn = null;
            URL url;
            String url_send = "https://service14.attendance-api.example/api/Response/RequestSaveStudentAttandance/000003";//url

            try {
                url = new URL(url_send);
                conn = (HttpURLConnection) url.openConnection();
                conn.setReadTimeout(15000);
                conn.setConnectTimeout(15000);

                // The credentials and the fixed package identifier travel as custom request
                // headers, and the body is declared as JSON.
                String headerValue1 = params[0];//Userid
                String headerValue2 = params[1];//Password
                String headerValue3 = "com.nortezo";
                String jsonString = params[2];//Data

                conn.setRequestProperty("username", headerValue1);
                conn.setRequestProperty("password", headerValue2);
                conn.setRequestProperty("MPID", headerValue3);
                conn.setRequestProperty("Content-Type", "application/json");
                //request

                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);

                // The body is encoded as UTF-8, and the writer is closed before getResponseCode,
                // which sends the request and waits for the reply.
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, StandardCharsets.UTF_8));
                writer.write(jsonString);

                writer.flush();
                writer.close();
                os.close();

                int responseCode = conn.getResponseCode();
                String response;
                String responseMessage = conn.getResponseMessage();

                // Only HTTP 200 is read. Any other status becomes "false : " plus the code, for
                // example "false : 401", which onPostExecute cannot parse as JSON.
                if (responseCode == HttpURLConnection.HTTP_OK) {

                    BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    StringBuffer sb = new StringBuffer("");
                    String line;

                    // The break ends the loop after one append, so sb holds at most one line. A
                    // body with no lines returns the empty string, which onPostExecute reports as
                    // an error.
                    while ((line = br.readLine()) != null) {

                        sb.append(line);
                        break;
                    }

                    br.close();

                    return sb.toString();

                } else {
                    response = "false : " + responseCode;

                    return response;
                }

            } catch (Exception e) {
                e.printStackTrace();
                return "error";
            } finally {
                // conn is null only if building the URL or opening the connection failed, so
                // disconnect runs whenever a connection was opened.
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs on the main thread after doInBackground, so the delegate can update views directly.
         */
        @Override
        protected void onPostExecute(String result) {
            delegate.onPostExecute(result);
        }
    }

}
