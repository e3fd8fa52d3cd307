/*
 * Shows the message thread for one interaction and lets the user post to it. The interaction id
 * comes from the "id" intent extra. getMessages loads every InteractionHistory row for that id
 * through the query service and rebuilds the list adapter. saveNewMessage sends an insert through
 * InsertOrUpdateTask, whose result returns in onPostExecute, which on success clears the input and
 * calls getMessages again. showProgress and showLayoutNoRecord share the progress, no-record and
 * input views and hide each other, so at most one of the two layouts is visible after either call.
 */
package com.nortezo.activities;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nortezo.R;
import com.nortezo.adapter.DiscussionAdapter;
import com.nortezo.bg_task.ApiResponse;
import com.nortezo.bg_task.InsertOrUpdateTask;
import com.nortezo.comms.Comm;
import com.nortezo.model.Discuss;
import com.nortezo.retrofitclient.GetDataService;
import com.nortezo.retrofitclient.RetrofitClientInstance;
import com.nortezo.utils.Alerts;
import com.nortezo.utils.NetworkUtil;
import com.nortezo.utils.Parser;
import com.nortezo.utils.Storage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ApiResponse so the background insert task can report its result back through
 * onPostExecute.
 */
public class DiscussionDetailsActivity extends AppCompatActivity implements ApiResponse {

    private static final String TAG = DiscussionDetailsActivity.class.getSimpleName();
    /**
     * Holds the activity itself; the Retrofit callback and the insert path use it for storage,
     * network checks and alerts.
     */
    private Context context = this;

    private RelativeLayout layoutParent;
    private RecyclerView recyclerView;

    private EditText fieldMessage;
    private ImageView btnSendMessage;

    /**
     * Read once in init and used both as the query filter and as the InteractionID column of each
     * inserted message; it is null if the extra is absent.
     */
    private String interactionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discussion_details);
        init();
    }

    /**
     * Views are looked up before getMessages runs, because the load immediately touches
     * fieldMessage, layoutParent and the progress views.
     */
    private void init() {
        // Toolbar settings
        setSupportActionBar(findViewById(R.id.toolbar));
        // noinspection ConstantConditions
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.toolbar_discussion_activity));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        layoutParent = findViewById(R.id.layoutParent);
        recyclerView = findViewById(R.id.recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end while keeping normal order shows rows in server order but pinned
        // to the bottom, so a short thread sits just above the input and a long one opens at its
        // last row.
        layoutManager.setStackFromEnd(true);
        layoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(layoutManager);

        fieldMessage = findViewById(R.id.fieldMessage);
        btnSendMessage = findViewById(R.id.btnSend);
        btnSendMessage.setOnClickListener(view -> saveNewMessage());

        interactionId = getIntent().getStringExtra("id");
        Log.d(TAG, "init: interactionId = " + interactionId);

        getMessages();
    }

    /**
     * Fetches only when connected; otherwise it shows the no-connection dialog and leaves the
     * current list and progress state as they are.
     */
    private void getMessages() {
        if (NetworkUtil.isConnected(context)) {

            // Disables the input and hides any earlier no-record message before the request goes
            // out.
            showProgress(true);

            // Escape single quotes so the id cannot break out of the SQL literal
            String safeInteractionId = interactionId == null ? null : interactionId.replace("'", "''");

            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            // tblstudent is joined twice, on StudentID and on TeacherID, and isnull turns a
            // missing match into an empty string, so Name is the two names joined; with only a
            // student match it is just the student name plus ''.
            Call<Object> call = service.getDataByQuery(
                    Storage.userId(context),
                    Storage.password(context),
                    "com.nortezo",
                    "Select InteractionHistory.*, isnull(ST.Name,'') + isnull(US.name,'') 'Name' from InteractionHistory LEFT join tblstudent ST on ST.ID=InteractionHistory.StudentID LEFT join tblstudent US on US.ID=InteractionHistory.TeacherID",
                    "InteractionHistory.InteractionID='" + safeInteractionId + "'");

            // Retrofit on Android delivers these callbacks on the main thread, so they can update
            // views directly.
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    showProgress(false);

                    // The service returns an untyped Object, so the body is re-serialised with
                    // Gson; a null body becomes the text "null", which then goes through the
                    // isValidResponse check.
                    String json = new Gson().toJson(response.body());
                    Log.d(TAG, "onResponse: getMessages -> json = " + json);

                    if (NetworkUtil.isValidResponse(json)) {
                        try {
                            JSONObject jsonResponse = new JSONObject(json);
                            String message = NetworkUtil.responseMessage(jsonResponse);
                            String responseCode = NetworkUtil.responseCode(jsonResponse);
                            // The code is compared as a string; any value other than "200" shows
                            // the server's message in the no-record layout.
                            if (responseCode.equals("200")) {
                                JSONArray jsonArray = jsonResponse.getJSONArray("Data");
                                if (jsonArray.length() > 0) {
                                    // Each getString throws JSONException on a missing key, so one
                                    // malformed row sends the whole response to the catch branch
                                    // and no partial list is shown.
                                    ArrayList<Discuss> discusses = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        Discuss discuss = new Discuss();
                                        discuss.setId(jsonObject.getString("InteractionHistoryID"));
                                        discuss.setDate(jsonObject.getString("CreatedDate"));
                                        discuss.setDate(jsonObject.getString("CreatedDate"));
                                        discuss.setSenderId(jsonObject.getString("StudentID"));
                                        discuss.setSenderName(jsonObject.getString("Name"));
                                        discuss.setDescription(jsonObject.getString("HistoryDetails"));
                                        discusses.add(discuss);
                                    }
                                    // A fresh adapter is set on every load, so a reload after
                                    // posting replaces the whole list instead of appending.
                                    DiscussionAdapter discussionAdapter = new DiscussionAdapter(discusses);
                                    recyclerView.setAdapter(discussionAdapter);
                                } else {
                                    Log.e(TAG, "onResponse: Empty server response");
                                    // A 200 response with an empty Data array counts as no
                                    // records.
                                    showLayoutNoRecord(true, "Empty server response");
                                }
                            } else {
                                showLayoutNoRecord(true, message);
                            }

                        } catch (JSONException e) {
                            Log.e(TAG, "onResponse: getMessages -> " + e.getMessage());
                            showLayoutNoRecord(true, e.getMessage());
                        }
                    } else {
                        Log.e(TAG, "onResponse: Invalid server response");
                        showLayoutNoRecord(true, "Invalid server response");
                    }

                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    Log.e(TAG, "onFailure: getMessages -> " + t.getMessage());
                    // No direct showProgress(false) is needed here, because
                    // showLayoutNoRecord(true) already hides the progress layout and re-enables
                    // the input.
                    showLayoutNoRecord(true, t.getMessage());
                }
            });

        } else {
            // No connection
            Comm.dialogNoConnection(context);
        }
    }

    /**
     * Builds an insert request for the typed text and hands it to InsertOrUpdateTask. The send
     * button stays replaced by a spinner until onPostExecute runs or building the JSON fails.
     */
    private void saveNewMessage() {
        // "$" is the column separator in the value string built below, so it is stripped to keep
        // the text inside one column; "a$b" is sent as "ab", and a message of only "$" counts as
        // empty.
        String message = fieldMessage.getText().toString().replace("$", "");
        if (!message.isEmpty()) {
            // Save new message

            showMessageSendingProgress(true);

            try {
                Parser parser = new Parser();
                // Columns are separated by "$" and each name from its value by "^", e.g.
                // "HistoryDetails^hello". The primary key value is left blank with
                // AutoGeneratePrimaryColumnValue "1", both dates get the NOWDateTime token, and
                // the sender is the stored user id.
                String insertQuery = parser.convertStringToJSON(
                        "", "TableName", "InteractionHistory", "PrimaryColumnName", "InteractionHistoryID", "InsertOrUpdate", "Insert", "ColumnNameVaues", "InteractionHistoryID^$InteractionID^" + interactionId + "$HistoryDetails^" + message + "$StudentID^" + Storage.userId(context) + "$TeacherID^$CreatedDate^NOWDateTime$UpdatedDate^NOWDateTime$LocationX^$LocationY^$LocationAddress^",
                        "ColumnNameSeperator", "$",
                        "ColumnValueSeperator", "^",
                        "AutoGeneratePrimaryColumnValue", "1");
                Log.d(TAG, "saveNewMessage: saveNewMessage -> json = " + insertQuery);
                InsertOrUpdateTask task = new InsertOrUpdateTask();
                // The listener is attached before execute so the task's result reaches
                // onPostExecute.
                task.apiResponse = this;
                task.execute(Storage.userId(context), Storage.password(context), insertQuery);
            } catch (JSONException e) {
                Log.e(TAG, "saveNewMessage: saveNewMessage -> " + e.getMessage());
                showMessageSendingProgress(false);
            }
        } else {
            // Reached when the text is empty after stripping "$".
            fieldMessage.requestFocus();
            Alerts.snackBar(layoutParent, "Empty comment");
        }
    }

    /**
     * While the button is GONE it receives no clicks, so a second message cannot be sent until
     * this is called with false.
     */
    private void showMessageSendingProgress(boolean show) {
        if (show) {
            btnSendMessage.setVisibility(View.GONE);
            findViewById(R.id.progressMessageSending).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.progressMessageSending).setVisibility(View.GONE);
            btnSendMessage.setVisibility(View.VISIBLE);
        }
    }

    private void showProgress(boolean show) {
        RelativeLayout layoutProgress = findViewById(R.id.layoutProgress);
        if (show) {
            // Clearing focus and disabling the field stops typing during a load. The call to
            // showLayoutNoRecord(false) and its call back into showProgress(false) sit in branches
            // that do not call each other again, so there is no loop.
            layoutParent.clearFocus();
            fieldMessage.setEnabled(false);
            showLayoutNoRecord(false, "");
            layoutProgress.setVisibility(View.VISIBLE);
        } else {
            layoutProgress.setVisibility(View.GONE);
            fieldMessage.setEnabled(true);
        }
    }

    private void showLayoutNoRecord(boolean show, String message) {
        RelativeLayout layoutNoRecord = findViewById(R.id.layoutNoRecordFound);
        TextView textNotify = findViewById(R.id.textNotify);
        if (show) {
            // Showing the no-record layout always ends any load in progress, which is why every
            // error path only needs this one call.
            showProgress(false);
            layoutNoRecord.setVisibility(View.VISIBLE);
            textNotify.setText(message);
        } else {
            layoutNoRecord.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow goes through onBackPressed so it closes the screen the same
            // way as the back key; super is still called afterwards.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Comm.finishAfterTransition(this);
    }

    /**
     * Called with the raw insert response. The spinner is restored first, whatever the outcome.
     */
    @Override
    public void onPostExecute(String json) {
        showMessageSendingProgress(false);

        Log.d(TAG, "onPostExecute: result = " + json);
        if (NetworkUtil.isValidResponse(json)) {
            try {
                JSONObject jsonResponse = new JSONObject(json);
                String code = NetworkUtil.responseCode(jsonResponse);
                String message = NetworkUtil.responseMessage(jsonResponse);
                // The field is cleared only on code 200, so a rejected post keeps its text for
                // another try.
                if (code.equals("200")) {
                    // Success
                    fieldMessage.setText("");

                    // Reload messages
                    getMessages();

                } else {
                    Alerts.toastShort(context, message);
                }
            } catch (Exception e) {
                Log.e(TAG, "onPostExecute: " + e.getMessage());
                Alerts.toastShort(context, e.getMessage());
            }
        } else {
            Log.e(TAG, "onPostExecute: Invalid server response");
            Alerts.toastShort(context, "Invalid server response");
        }
    }
}
