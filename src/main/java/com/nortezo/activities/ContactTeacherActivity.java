/*
 * Lets a user either send a new message to a teacher or browse past messages, depending on the
 * stored user type. init reads the saved user and uses the type to choose the title, which ID
 * field is filled and the filter for the history query; users whose type is not "1" only see
 * history. History comes from a Retrofit query call and is parsed into Message objects for a
 * reversed RecyclerView. A submission is built as a delimited column string, wrapped in JSON and
 * posted on an AsyncTask, whose result returns through the ApiResponse callback onPostExecute.
 * showProgress and stopProgress bracket the requests and lock the window against touches while one
 * is pending.
 */
package com.nortezo.activities;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.nortezo.R;
import com.nortezo.adapter.MessageAdapter;
import com.nortezo.bg_task.ApiResponse;
import com.nortezo.model.Message;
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
 * Implements ApiResponse so the nested AsycnTaskRunner can hand its raw result back to this
 * activity's onPostExecute on the main thread.
 */
public class ContactTeacherActivity extends AppCompatActivity implements ApiResponse {

    /**
     * Field initialiser captures the activity itself; it is used for Prefs and for the network
     * check.
     */
    private Context context = this;
    private AppState appState;
    private Prefs prefs;
    private User user;
    private Parser parser;
    private AsycnTaskRunner asycnTaskRunner;
    private ArrayList<Message> messageArrayList;
    private MessageAdapter messageAdapter;
    private Toolbar toolbar;
    private LinearLayout layoutNew;
    private RelativeLayout layoutHistory, layoutToggle, layoutProgress, layoutParent;
    private TextView btnNew, btnHistory, textSubmit;
    private FrameLayout btnSubmit;
    private View selectorNewOrder, selectorOrderHistory;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private EditText fieldSubject, fieldMessage;
    /**
     * whereCondition is the filter sent with the history query, and it is empty for users whose
     * type is not "1". subject and msg are captured by validateInputs and read later by sendData.
     */
    private String whereCondition, subject, msg;
    /**
     * Both IDs default to empty, and init fills only one of them, so the other goes into the
     * insert string with an empty value.
     */
    private String studentId = "", teacherId = "";
    private String name, password, userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // prevent screen capture/recording
        SystemUtils.disableScreenRecordingOrCapturing(ContactTeacherActivity.this);

        // The capture restriction is applied before the layout is inflated.
        setContentView(R.layout.activity_contact_teacher);

        // init must run first, because the listeners set in clickEvents use views that init looks
        // up.
        init();
        clickEvents();
    }


    private void init() {

        appState = new AppState();
        parser = new Parser();

        // init user details
        prefs = new Prefs(context);
        // getIsUserType is later called with equals on its result, so the saved user and its type
        // must not be null.
        user = prefs.getUserDetails();
        name = user.getName();
        password = user.getPassword();
        userId = user.getUserId();


        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Type "1" stores the user as StudentID and filters history by it. Any other type stores
        // the user as TeacherID and sends no filter.
        if (!user.getIsUserType().equals("1")){
            getSupportActionBar().setTitle("Messages");
            teacherId = userId;
            whereCondition="";
        }else {
            getSupportActionBar().setTitle("Contact Teacher");
            studentId = userId;
            // Single quotes are doubled inside the quoted literal, so an id of a'b becomes
            // StudentID='a''b'.
            whereCondition="StudentID='" + userId.replace("'", "''") + "'";
        }

        toolbar.setTitleTextColor(getResources().getColor(R.color.colorPrimaryDark));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        layoutHistory = findViewById(R.id.layoutHistory);
        layoutNew = findViewById(R.id.layoutNew);
        selectorNewOrder = findViewById(R.id.selectorNew);
        selectorOrderHistory = findViewById(R.id.selectorHistory);
        btnNew = findViewById(R.id.btnNew);
        btnHistory = findViewById(R.id.btnHistory);
        fieldSubject = findViewById(R.id.fieldSubject);
        fieldMessage = findViewById(R.id.fieldMessage);
        btnSubmit = findViewById(R.id.btnSubmit);
        textSubmit = findViewById(R.id.textSubmit);
        layoutParent = findViewById(R.id.layoutParent);
        layoutToggle = findViewById(R.id.layoutToggle);
        layoutProgress = findViewById(R.id.layoutProgress);
        progressBar = findViewById(R.id.progressBar);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // With reverse layout and stack-from-end, item 0 of the list is drawn at the bottom and
        // the view opens scrolled to it.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Users of other types get no toggle and no compose form, and showHistoryLayout loads
        // their history right away.
        if (!user.getIsUserType().equals("1")){
            layoutToggle.setVisibility(View.GONE);
            this.layoutNew.setVisibility(View.GONE);
            this.btnSubmit.setVisibility(View.GONE);
            showHistoryLayout();
        }



    }

    private void clickEvents(){
        btnNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNewLayout();
            }
        });

        btnHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHistoryLayout();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validateInputs();
            }
        });
    }

    /**
     * Whitespace-only text passes the emptiness check. If both fields are empty, only the subject
     * gets the error.
     */
    private void validateInputs(){
        subject = fieldSubject.getText().toString();
        msg = fieldMessage.getText().toString();

        if (TextUtils.isEmpty(subject) || TextUtils.isEmpty(msg)){
            if (subject.isEmpty()){
                fieldSubject.requestFocus();
                fieldSubject.setError("Subject required");
            }else if (msg.isEmpty()){
                fieldMessage.requestFocus();
                fieldMessage.setError("Message can't be empty");
            }
        }else {
            // Progress is shown only once a request is really about to be sent, so a failed check
            // never locks the window.
            if (!appState.isNetworkAvailable(context)){
                showSnackbar("No internet!");
            }else {
                // submit new enquiry
                showProgress();
                sendData();
            }
        }

    }

    /**
     * Fetches the message history. With no network it shows a snackbar and never calls
     * showProgress.
     */
    private void loadData() {

        if (appState.isNetworkAvailable(context)) {

            showProgress();

            // fetch message history
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            // The select text and the where clause travel as separate parameters. Appending ""
            // turns a null value into the text "null" instead of passing null.
            Call<Object> call = service.getDataByQuery(
                    userId + "",
                    password + "",
                    "com.nortezo",
                    "Select convert(varchar,Interaction.InteractionID) as InteractionID, Interaction.InteractionSubject, Interaction.InteractionDetails, Interaction.CreatedDate, tblstdadmission.Name, tblstdadmission.Class'CLASS', tblstdadmission.Section, tblstdadmission.RollNo from Interaction join tblstdadmission on tblstdadmission.ID=Interaction.StudentID",
                    whereCondition + ""
            );

            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {

                    // A fresh list for each response keeps repeated visits to the history tab from
                    // stacking duplicate rows.
                    messageArrayList = new ArrayList<>();

                    if (response != null) {
                        Gson gson = new Gson();
                        // The call is typed as Object, so the body is re-serialised with Gson to
                        // get a string that org.json can walk.
                        String res = gson.toJson(response.body());


                        try {
                            JSONObject jsonObject = new JSONObject( res );
                            JSONArray jArrRes = jsonObject.getJSONArray("RESPONSE");
                            // Only the first RESPONSE element is read; it carries the status, and
                            // the rows sit under "Data".
                            JSONObject jsonObjResponse = jArrRes.getJSONObject(0);

                            String responseMsg = jsonObjResponse.getString("ResponseMessage");
                            String responseCode = jsonObjResponse.getString("ResponseCode");

                            // The status code is compared as the string "200", not as a number.
                            if (responseCode.equals("200")) {

                                stopProgress();

                                // fetch data[] from JSON
                                JSONArray arr = jsonObject.getJSONArray("Data");

                                if (arr.length() > 0){

                                    // fetch object from array
                                    for (int i = 0; i < arr.length(); i++) {

                                        // fetch each object
                                        JSONObject obj = arr.getJSONObject(i);

                                        // add each object
                                        messageArrayList.add(parser.convertJSONtoMessage(obj));

                                    }

                                    // Each successful load replaces the adapter, so no old rows
                                    // remain.
                                    messageAdapter = new MessageAdapter(messageArrayList);
                                    recyclerView.setAdapter(messageAdapter);

                                }else {
                                    stopProgress();
                                    // An empty Data array leaves any adapter already set in place
                                    // and only shows a message.
                                    showSnackbar("Data[] is null");
                                }


                            } else {
                                stopProgress();
                                showSnackbar(responseMsg);
                            }

                        } catch (JSONException e) {
                            // A missing key, or a null body that Gson writes as "null", throws
                            // here, and the exception text is shown to the user.
                            e.printStackTrace();
                            stopProgress();
                            showSnackbar(e.getMessage());
                        }

                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {

                    // Connection errors and timeouts on the Retrofit call arrive here instead of
                    // onResponse.
                    stopProgress();
                    showSnackbar(t.getMessage());
                }
            });


        } else {
            showSnackbar("No Internet!");
        }

    }

    /**
     * Builds the insert payload and starts the background POST. The result is handled later in
     * onPostExecute, not here.
     */
    private void sendData(){

        try {
            // get table name
            String tableName = "Interaction";

            String primaryColumnName = "InteractionID";

            String insertOrUpdate = "Insert";

            // get column name & value
            String columnNamesAndValues = "InteractionID^0$InteractionSubject^" + subject.replace("$", "") + "$InteractionDetails^" + msg.replace("$", "") + "$StudentID^" + studentId + "$TeacherID^" + teacherId + "$CreatedDate^NOWDateTime$UpdatedDate^NOWDateTime$LocationX^$LocationY^$LocationAddress^";

            // get separator
            String columnNameSeparator = "$";
            // Both separators must match the characters used in columnNamesAndValues above.
            String columnValueSeparator = "^";

            // let the server generate the primary key
            String autoGeneratePrimaryColumnValue = "1";

            // convert data to JSON
            String myJSON = parser.convertStringToJSON("",
                    "TableName", tableName,
                    "PrimaryColumnName", primaryColumnName,
                    "InsertOrUpdate", insertOrUpdate,
                    "ColumnNameVaues", columnNamesAndValues,
                    "ColumnNameSeperator" , columnNameSeparator,
                    "ColumnValueSeperator" , columnValueSeparator,
                    "AutoGeneratePrimaryColumnValue" , autoGeneratePrimaryColumnValue);


            // send data
            asycnTaskRunner = new AsycnTaskRunner();
            // The delegate must be set before execute, because the task's onPostExecute calls it
            // without a null check.
            asycnTaskRunner.delegate = this;
            // Order matters: doInBackground reads index 0 as the username header, 1 as the
            // password header and 2 as the body.
            asycnTaskRunner.execute(
                    "api_user", // username
                    "YOUR_PASSWORD", // password
                    myJSON // my json data
            );


        } catch (JSONException e) {
            // This catches failures from convertStringToJSON and releases the window lock taken in
            // validateInputs.
            stopProgress();
            showSnackbar(e.getMessage());
        }

    }


    /**
     * An inner class, so it keeps a reference to the activity. It returns the first response line
     * on 200, "false : <code>" for other statuses, and "error" on any exception.
     */
    class AsycnTaskRunner extends AsyncTask<String, Void, String> {
        ApiResponse delegate = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            HttpURLConnection connection = null;
            try {

                URL url = new URL("https://service14.api-host.example/api//Response/RequestSaveData/000003");
                connection = (HttpURLConnection) url.openConnection();

                // Each limit is 15000 ms, so a stalled connect or read fails after 15 seconds and
                // returns "error".
                connection.setReadTimeout(15000);
                connection.setConnectTimeout(15000);

                // set headers
                connection.setRequestProperty("username", strings[0]);
                connection.setRequestProperty("password", strings[1]);
                connection.setRequestProperty("MPID", "com.nortezo");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestMethod("POST");
                connection.setDoInput(true);
                // Output must be enabled before getOutputStream is called below.
                connection.setDoOutput(true);

                // write request body
                OutputStream os = connection.getOutputStream();
                // The JSON body is encoded as UTF-8.
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8));
                writer.write(strings[2]);
                writer.flush();
                writer.close();
                os.close();

                // Reading the status code completes the exchange and gives the status used to
                // choose the branch below.
                int responseCode = connection.getResponseCode();
                connection.getResponseMessage();

                if (responseCode == HttpURLConnection.HTTP_OK) {

                    // The reader uses the platform's default charset, while the request body was
                    // written as UTF-8.
                    BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    StringBuffer response = new StringBuffer();
                    // only the first line of the response is read
                    String responseLine = br.readLine();
                    // An empty body leaves the buffer empty, and onPostExecute then reports "An
                    // error occurred".
                    if (responseLine != null) {
                        response.append(responseLine);
                    }
                    br.close();

                    // final response
                    return response.toString();

                } else {
                    // This text is not JSON, so for a 404, "false : 404" makes new JSONObject
                    // throw, and the user sees that exception's message.
                    return "false : " + responseCode;
                }

            } catch (Exception e) {
                e.printStackTrace();
                return "error";
            } finally {
                // Runs after every return and every caught exception, so the connection is always
                // released.
                if (connection != null) {
                    connection.disconnect();
                }
            }

        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread, so the delegate can update views directly.
            delegate.onPostExecute(result);
        }
    }

    /**
     * Interprets the raw save result. A code of "200" counts as success only with one of the two
     * exact messages; any other message under "200" falls through to "Unknown error occurred".
     */
    @Override
    public void onPostExecute(String result) {
        try {

            // A null result throws here and reaches the generic catch. "error" and "false : N"
            // fail JSON parsing and are caught the same way.
            if (result.length() > 0){
                JSONObject jsonObject = new JSONObject(result);
                JSONArray jArrayResponse = jsonObject.getJSONArray("RESPONSE");
                JSONObject jsonResponse = jArrayResponse.getJSONObject(0);

                String responseCode = jsonResponse.getString("ResponseCode");
                String responseMsg = jsonResponse.getString("ResponseMessage");

                if (responseCode.equals("200") && responseMsg.equals("Record Inserted")){
                    stopProgress();
                    // showHistoryLayout calls loadData, which calls showProgress again, so the
                    // window relocks right after stopProgress until the history arrives.
                    showHistoryLayout();
                    showSnackbar("Submitted successfully");
                    // The fields are cleared only on a confirmed insert, so the text is kept for a
                    // retry after any failure.
                    clearFields();
                }else if (responseCode.equals("200") && responseMsg.equals("Record Updated")){
                    stopProgress();
                    showSnackbar("Updated successfully.");
                }else if (responseCode.equals("204")){
                    stopProgress();
                    showSnackbar(responseMsg);
                }else if (responseCode.equals("500")){
                    stopProgress();
                    showSnackbar(responseMsg);
                }else {
                    stopProgress();
                    showSnackbar("Unknown error occurred");
                }

            }else {
                stopProgress();
                showSnackbar("An error occurred");
            }

        }catch (Exception e){
            stopProgress();
            showSnackbar(e.getMessage());
        }

    }








    /**
     * Both tab labels get the same colour, and only the selector bar shows which tab is active. No
     * data is loaded here.
     */
    private void showNewLayout(){
        btnNew.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        btnHistory.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        selectorNewOrder.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        selectorOrderHistory.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        layoutHistory.setVisibility(View.GONE);
        layoutNew.setVisibility(View.VISIBLE);
        btnSubmit.setVisibility(View.VISIBLE);
    }

    /**
     * Each call, including a tap on the history tab, starts a new network fetch through loadData.
     */
    private void showHistoryLayout(){
        btnNew.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        btnHistory.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        selectorNewOrder.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        selectorOrderHistory.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        layoutNew.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.GONE);
        layoutHistory.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        loadData();
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the window ignore touches, which blocks repeat submits and tab
     * switches during a request. The label changes to "Submitting..." even when only history is
     * loading.
     */
    private void showProgress(){
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        );
        layoutProgress.setVisibility(View.VISIBLE);
        textSubmit.setText("Submitting...");
    }

    /**
     * Any path that took showProgress must reach this call, or the window keeps ignoring touches.
     */
    private void stopProgress(){
        layoutProgress.setVisibility(View.GONE);
        textSubmit.setText("Submit");
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * The snackbar is anchored on layoutParent, so it shows whichever tab is visible.
     */
    private void showSnackbar(String msg) {
        Snackbar.make(layoutParent,  msg, Snackbar.LENGTH_LONG).show();
    }

    private void clearFields(){
        fieldSubject.setText("");
        fieldMessage.setText("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes the activity, and the event is still passed on to super.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
