/*
 * Shows one interaction thread: the header comes from the launching Intent, the replies are
 * fetched by a Retrofit query filtered on the interaction id, and a typed reply is posted by the
 * inner AsycnTaskRunner as a JSON save request over HttpURLConnection. The flow is onCreate to
 * init, which reads the extras, the user identity and the views, then loadData for the list.
 * Sending runs validateInputs, then sendData, then the task's doInBackground, and finally this
 * activity's ApiResponse.onPostExecute on the main thread, which on a successful insert clears the
 * field and calls loadData again. The methods share msg, interactionId, studentId and teacherId,
 * plus two progress modes: a full-screen overlay that blocks touches, and a spinner that replaces
 * the send button.
 */
package com.nortezo.activities;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.nortezo.R;
import com.nortezo.adapter.ConversationAdapter;
import com.nortezo.bg_task.ApiResponse;
import com.nortezo.model.Conversation;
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
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ApiResponse so the inner task can hand its raw result string back to this instance.
 */
public class ConversationActivity extends AppCompatActivity implements ApiResponse {

    private Context context = this;
    private User user;
    private Parser parser;
    private AppState appState;
    private Prefs prefs;
    private RecyclerView recyclerView;
    private ConversationAdapter conversationAdapter;
    private Toolbar toolbar;
    private RelativeLayout layoutParent;
    private RelativeLayout layoutProgress;
    private View progressBar;
    private TextView textNoReplies, textName, textDate, textStudentDetails, textSubject, textMessage;
    private EditText fieldMessage;
    private ImageView btnSend;
    private ProgressBar progressBarMessage;
    /**
     * teacherId and studentId start empty; init fills exactly one of them from the logged-in user,
     * so the other goes into the insert as an empty column value.
     */
    private String userId, password, teacherId = "", studentId = "", msg, interactionId,
            receivedName, receivedDate, receivedRawDate, receivedSub, receivedMsg, clss, section, roll;
    private ArrayList<Conversation> conversationArrayList;
    private AsycnTaskRunner asycnTaskRunner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.disableScreenRecordingOrCapturing(this);
        setContentView(R.layout.activity_conversation);
        // init must run first, because loadData and clickEvents use the views, the parser and the
        // user id it assigns.
        init();
        loadData();
        clickEvents();
    }

    private void init() {
        Intent intent = getIntent();
        // Only a null Intent is guarded; getExtras() is used without a check, so the launcher must
        // supply an extras bundle. A missing key just leaves its field null.
        if (intent != null) {
            Bundle b = intent.getExtras();
            receivedName = b.getString("name");
            receivedDate = b.getString("date");
            receivedRawDate = b.getString("rawDate");
            receivedSub = b.getString("subject");
            receivedMsg = b.getString("message");
            interactionId = b.getString("interactionId");
            clss = b.getString("clss");
            section = b.getString("section");
            roll = b.getString("roll");
        }

        appState = new AppState();
        parser = new Parser();
        prefs = new Prefs(context);
        // User details come from Prefs; userId and password are then sent with every query from
        // this screen.
        user = prefs.getUserDetails();
        password = user.getPassword();
        userId = user.getUserId();

        // Check who is login student or teacher.
        if (!user.getIsUserType().equals("1")) { // For teacher.
            teacherId = userId;
        } else { // For student
            studentId = userId;
        }

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Conversation");
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorPrimaryDark));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        layoutParent = findViewById(R.id.layoutParent);
        progressBar = findViewById(R.id.progressBar);
        layoutProgress = findViewById(R.id.layoutProgress);
        progressBarMessage = findViewById(R.id.progressBarMessage);
        textNoReplies = findViewById(R.id.textNoReplies);
        textName = findViewById(R.id.textName);
        textName.setText(receivedName);
        textDate = findViewById(R.id.textDate);
        textDate.setText(receivedDate);
        textStudentDetails = findViewById(R.id.textStudentDetails);
        // Built by plain concatenation, e.g. clss "5", section "A" and roll "12" give "5 - A
        // (12)".
        textStudentDetails.setText(clss + " - " + section + " (" + roll + ")");
        textSubject = findViewById(R.id.textSubject);
        textSubject.setText(receivedSub);
        textMessage = findViewById(R.id.textMessage);
        textMessage.setText(receivedMsg);
        fieldMessage = findViewById(R.id.fieldMessage);
        btnSend = findViewById(R.id.btnSend);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setReverseLayout(false);
        // stackFromEnd anchors the list to the bottom, so the last items are visible first, while
        // reverse layout stays off to keep the server order top to bottom.
        manager.setStackFromEnd(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void clickEvents() {
        btnSend.setOnClickListener(v -> {
            hideSoftKeyBoard();
            validateInputs();
        });
    }

    private void validateInputs() {
        // Kept in the field msg because sendData reads it from there rather than taking a
        // parameter. Only zero-length text is rejected; whitespace-only text passes
        // TextUtils.isEmpty and is sent.
        msg = fieldMessage.getText().toString();
        if (TextUtils.isEmpty(msg)) {
            Toast.makeText(context, "Empty message", Toast.LENGTH_SHORT).show();
        } else {
            if (appState.isNetworkAvailable(context)) {
                sendData();
            } else {
                showSnackbar("No internet!");
            }
        }
    }

    private void loadData() {
        // Check internet connection.
        if (appState.isNetworkAvailable(context)) {
            // The query joins the student and staff tables and builds Name with isnull on both, so
            // whichever join matched supplies the author. In the condition, single quotes in
            // interactionId are doubled to keep it one SQL string literal, e.g. O'B becomes O''B;
            // String.valueOf turns a null id into the text "null".
            showProgress();
            // Set up call with parameters.
            // .getDataByQuery(username, password, MPID, query, condition)
            Call<Object> call = RetrofitClientInstance.getRetrofitInstance()
                    .create(GetDataService.class).getDataByQuery("" + userId, "" + password, "com.nortezo",
                            "Select InteractionHistory.*,isnull(tblstdadmission.Name,'') + isnull(tblstaff.name,'') 'Name' from InteractionHistory LEFT join tblstdadmission on tblstdadmission.ID=InteractionHistory.StudentID LEFT join tblstaff on tblstaff.ID=InteractionHistory.TeacherID",
                            "InteractionHistory.InteractionID='" + String.valueOf(interactionId).replace("'", "''") + "'");

            // Load data from api in background thread.
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    // Initialize an array list to store data.
                    conversationArrayList = new ArrayList<>();
                    // conversationArrayList is rebuilt on each call, so a reload after a send
                    // replaces the adapter's data instead of appending to it.
                    if (response != null) {
                        // Serialize the response body back to a JSON string.
                        String json = new Gson().toJson(response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // Response status is the first object of the "RESPONSE" array.
                            JSONArray responseArray = jsonObject.getJSONArray("RESPONSE");
                            JSONObject responseObject = responseArray.getJSONObject(0);
                            String responseMessage = responseObject.getString("ResponseMessage");
                            String responseCode = responseObject.getString("ResponseCode");

                            // Only the code "200" lists replies; any other code is taken as no
                            // replies yet and shows textNoReplies.
                            if (responseCode.equals("200")) {
                                textNoReplies.setVisibility(View.GONE);
                                stopProgress();
                                JSONArray jsonArr = jsonObject.getJSONArray("Data");
                                // An empty Data array only shows a snackbar; an adapter set by an
                                // earlier load stays in place.
                                if (jsonArr.length() > 0) {
                                    for (int i = 0; i < jsonArr.length(); i++) {
                                        JSONObject singleItem = jsonArr.getJSONObject(i);
                                        // Parser maps each row to a Conversation, and rows keep
                                        // server order.
                                        Conversation item = parser.convertJSONtoConversation(singleItem);
                                        conversationArrayList.add(item);
                                    }
                                    conversationAdapter = new ConversationAdapter(conversationArrayList);
                                    recyclerView.setAdapter(conversationAdapter);
                                } else {
                                    stopProgress();
                                    showSnackbar("Data[] is null");
                                }
                            } else {
                                stopProgress();
                                textNoReplies.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            stopProgress();
                            showSnackbar(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    // A failed call only clears the overlay; the list keeps whatever it showed
                    // before.
                    stopProgress();
                    showSnackbar(t.getMessage());
                }
            });
        } else {
            // Without network the overlay is never shown, so there is nothing to stop.
            showSnackbar("No Internet!");
        }
    }

    private void sendData() {
        // Both progress modes start together, and the branches of onPostExecute undo them
        // according to the response.
        showProgress();
        showSendingProgress();
        try {
            // The columns form one string of Name^Value pairs joined by $, matching the
            // ColumnNameSeperator and ColumnValueSeperator entries passed with it. '$' is removed
            // from the message so it cannot split a pair, e.g. "cost $5" is stored as "cost 5".
            // InteractionHistoryID is sent as 0 next to AutoGeneratePrimaryColumnValue "1",
            // CreatedDate reuses receivedRawDate from the Intent, and UpdatedDate gets the literal
            // token NOWDateTime.
            String data = parser.convertStringToJSON("", "TableName", "InteractionHistory",
                    "PrimaryColumnName", "InteractionHistoryID",
                    "InsertOrUpdate", "Insert",
                    "ColumnNameVaues", "InteractionHistoryID^" + 0 + "$" +
                            "InteractionID^" + interactionId + "$" +
                            "HistoryDetails^" + msg.replace("$", "") + "$" +
                            "StudentID^" + studentId + "$" +
                            "TeacherID^" + teacherId + "$" +
                            "CreatedDate^" + receivedRawDate + "$" +
                            "UpdatedDate^" + "NOWDateTime$" +
                            "LocationX^" + "$" +
                            "LocationY^" + "$" +
                            "LocationAddress^",
                    "ColumnNameSeperator", "$",
                    "ColumnValueSeperator", "^",
                    "AutoGeneratePrimaryColumnValue", "1");

            // A new task is created for each send, because an AsyncTask instance can run execute
            // only once.
            asycnTaskRunner = new AsycnTaskRunner();
            // The result is delivered back through <interface ApiResponse>.
            asycnTaskRunner.delegate = this;
            // execute((username, password, data))
            asycnTaskRunner.execute("USERNAME_PLACEHOLDER", "PASSWORD_PLACEHOLDER", data);

        } catch (JSONException e) {
            // Only building the JSON can fail here; the network work runs later on the task and
            // reports through onPostExecute.
            stopProgress();
            showSnackbar(e.getMessage());
        }
    }

    /// When apiCall complete onPostExecute execute and pass return value to it.
    @Override
    public void onPostExecute(final String output) {
        // Receives the first line of the body, "false : <code>" for a non-200 status, or "error".
        // Those last two are not JSON, so they fall into the catch and the parse message is shown.
        // An empty string, from an empty body, takes the "An error occurred" branch.
        try {
            if (output.length() > 0) {
                JSONObject jsonObject = new JSONObject(output);
                JSONArray responseArray = jsonObject.getJSONArray("RESPONSE");
                JSONObject responseObject = responseArray.getJSONObject(0);
                String responseCode = responseObject.getString("ResponseCode");
                String responseMessage = responseObject.getString("ResponseMessage");
                // Only an insert reloads: input is re-enabled, the field is cleared, and loadData
                // fetches the thread again so the new reply appears.
                if (responseCode.equals("200") && responseMessage.equals("Record Inserted")) {
                    stopProgress();
                    stopSendingProgress();
                    clearFields();
                    loadData();
                } else if (responseCode.equals("200") && responseMessage.equals("Record Updated")) {
                    stopProgress();
                    showSnackbar("Updated successfully.");
                } else if (responseCode.equals("204")) {
                    stopProgress();
                    stopSendingProgress();
                    showSnackbar(responseMessage);
                } else if (responseCode.equals("500")) {
                    stopProgress();
                    stopSendingProgress();
                    showSnackbar(responseMessage);
                } else {
                    stopProgress();
                    stopSendingProgress();
                    showSnackbar("Unknown error occurred");
                }
                // output is empty.
            } else {
                stopProgress();
                stopSendingProgress();
                showSnackbar("An error occurred");
            }

        } catch (Exception e) {
            stopProgress();
            stopSendingProgress();
            showSnackbar(e.getMessage());
        }
    }

    /**
     * Passing the same value as flag and mask sets only FLAG_NOT_TOUCHABLE and leaves the other
     * window flags unchanged.
     */
    private void showProgress() {
        // Do not allow to user to interact while background process is running.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // Show progress
        layoutProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Calling this again has no further effect: the layout is already gone and the flag already
     * cleared.
     */
    private void stopProgress() {
        // Hide progress
        layoutProgress.setVisibility(View.GONE);
        // Allow user to interact again.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    private void showSendingProgress() {
        fieldMessage.setEnabled(false);
        // The send button is hidden, not disabled, so no second send can start until
        // stopSendingProgress shows it again.
        btnSend.setVisibility(View.GONE);
        progressBarMessage.setVisibility(View.VISIBLE);
    }

    private void stopSendingProgress() {
        progressBarMessage.setVisibility(View.GONE);
        btnSend.setVisibility(View.VISIBLE);
        fieldMessage.setEnabled(true);
    }

    private void showSnackbar(String message) {
        // Every message from this screen is attached to layoutParent.
        Snackbar.make(layoutParent, message, Snackbar.LENGTH_LONG).show();
    }

    private void clearFields() {
        fieldMessage.setText("");
    }

    private void hideSoftKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden only while an editor is taking input; the window token comes from
        // the currently focused view.
        if (imm.isAcceptingText()) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar up arrow closes this screen.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs the save POST off the main thread. Its string arguments are the username, the password
     * and the request body, in that order, and the result string reaches the delegate on the main
     * thread.
     */
    class AsycnTaskRunner  extends AsyncTask<String, Void, String> {

        /**
         * res starts as "" and is overwritten on each path, so doInBackground never returns null.
         */
        String res = "";
        // <Interface class> delegate: instance of an interface class.
        // It will work for all class that implements ApiResponse.
        ApiResponse delegate = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // params[0] -> username, params[1] -> password, params[2] -> data
            String coventry_url = "https://api.example/api//Response/RequestSaveData/000003";

            HttpURLConnection conn = null;
            try {
                URL url = new URL(coventry_url);
                conn = (HttpURLConnection) url.openConnection();
                conn.setReadTimeout(15000);
                // Both timeouts are 15000 ms (15 s); an expired timeout throws and the catch
                // returns "error".
                conn.setConnectTimeout(15000);
                // Set username
                conn.setRequestProperty("username", params[0]);
                // Set password
                conn.setRequestProperty("password", params[1]);
                // Set MPID
                conn.setRequestProperty("MPID", "com.nortezo");
                // Set Content-Type
                conn.setRequestProperty("Content-Type", "application/json");
                // Trigger a HTTP Post request.
                conn.setRequestMethod("POST");

                conn.setDoInput(true); // Allow input.
                // setDoOutput(true) is required before getOutputStream can send a request body.
                conn.setDoOutput(true);// Allow output.

                // Opening the output stream connects and sends the headers, so every request
                // property must be set before this line.
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, StandardCharsets.UTF_8));
                // params[2] -> data
                writer.write(params[2]);
                writer.flush();
                writer.close();
                os.close();

                // Get the response code and response text
                int responseCode = conn.getResponseCode();
                String responseText = conn.getResponseMessage();

                // If response code is 200 get the response else return the response code
                if (responseCode == 200) {
                    BufferedReader in = new BufferedReader(
                            new InputStreamReader(
                                    conn.getInputStream()));
                    StringBuffer sb = new StringBuffer();
                    String output = "";
                    // Only the first line of the response is read.
                    output = in.readLine();
                    // An empty body makes readLine return null, so res stays "" and the activity
                    // shows "An error occurred".
                    if (output != null) {
                        sb.append(output);
                    }
                    // Respond from api.
                    res = sb.toString();
                    in.close();
                } else {
                    // Response code does not 200.
                    res = "false : " + responseCode;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any URL or I/O error becomes "error", which the activity then fails to parse as
                // JSON.
                res = "error";
            } finally {
                // Runs on every path, including after an exception.
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return res;
        }

        /**
         * Runs on the main thread, so the delegate may touch views directly. delegate must be set
         * before execute, as sendData does, or this call has no target.
         */
        @Override
        protected void onPostExecute(String result) {
            // Delegate api call result to <interface ApiResponse>
            delegate.onPostExecute(result);
        }
    }


}
