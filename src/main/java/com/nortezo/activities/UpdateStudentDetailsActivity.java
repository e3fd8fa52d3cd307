/*
 * Shows a student's stored details in editable fields, checks them, and posts the edited values to
 * a remote service as a JSON update request, then reports the outcome in a snackbar. onCreate runs
 * init, which finds the views and reads the cached student and user from Prefs, and then wires the
 * update button. A click reads the fields, strips '$', checks the required ones, builds the
 * request with Parser and starts the inner AsyncTask, which sends the POST off the main thread.
 * The task passes its result string back through the ApiResponse delegate, which is this
 * activity's own onPostExecute. That method parses the reply and undoes the progress state that
 * startUpdateProcess set; while a request is running, the window ignores touches.
 */
package com.nortezo.activities;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;
import com.nortezo.R;
import com.nortezo.bg_task.ApiResponse;
import com.nortezo.model.StudentDetail;
import com.nortezo.model.User;
import com.nortezo.utils.AppState;
import com.nortezo.utils.Parser;
import com.nortezo.utils.Prefs;
import com.nortezo.utils.SystemUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateStudentDetailsActivity extends AppCompatActivity implements ApiResponse {

    /**
     * Set when the activity object is built; used for Prefs, the network check and system
     * services.
     */
    private Context context = this;
    private Toolbar toolbar;
    private RelativeLayout layoutParent;
    private FrameLayout btnUpdate;
    private TextView textUpdate;
    private RelativeLayout layoutProgress;
    private EditText fieldName;
    private EditText fieldMobile;
    private EditText fieldEmail;
    private EditText fieldFatherName;
    private EditText fieldMotherName;
    private EditText fieldAddress;

    private CircleImageView imageProfile;
    private ProgressBar progressProfileImage;

    private Prefs prefs;
    private User user;
    private Parser parser;
    private AppState appState;
    /**
     * Holds the most recent task; each submit replaces it with a new one.
     */
    private AsycnTaskRunner asycnTaskRunner;

    /**
     * The primary key of the student being edited; it is sent as the ID column of the update.
     */
    private String studentId;
    /**
     * The fields from here to motherName hold the values read at the last submit attempt, with
     * every '$' already removed.
     */
    private String name;
    private String mobile;
    private String email;
    private String fatherName;
    private String motherName;
    private StudentDetail studentDetail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.disableScreenRecordingOrCapturing(this);

        setContentView(R.layout.activity_update_student_details);

        // init must run before clickEvents, because the listener is attached to btnUpdate, which
        // init looks up.
        init();
        clickEvents();
    }

    private void init() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar has run above.
        getSupportActionBar().setTitle("Student Details");
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorPrimaryDark));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        layoutParent = findViewById(R.id.layoutParent);

        btnUpdate = findViewById(R.id.btnUpdate);
        textUpdate = findViewById(R.id.textUpdate);
        layoutProgress = findViewById(R.id.layoutProgress);
        // The progress overlay starts hidden; showProgress and stopProgress switch it.
        layoutProgress.setVisibility(View.GONE);

        fieldName = findViewById(R.id.fieldName);
        fieldMobile = findViewById(R.id.fieldMobile);
        fieldEmail = findViewById(R.id.fieldEmail);
        fieldFatherName = findViewById(R.id.fieldFatherName);
        fieldMotherName = findViewById(R.id.fieldMotherName);
        fieldAddress = findViewById(R.id.fieldAddress);


        imageProfile = findViewById(R.id.imageProfile);
        progressProfileImage = findViewById(R.id.progressProfileImage);
        progressProfileImage.setVisibility(View.GONE);

        appState = new AppState();
        parser = new Parser();
        prefs = new Prefs(context);

        // The setText calls below use this object without a null check, so a stored student must
        // exist before this screen opens.
        studentDetail = prefs.getTempStudentData();

        fieldName.setText(studentDetail.getNAME());
        fieldMobile.setText(studentDetail.getMOBILE());
        fieldEmail.setText(studentDetail.getEMAIL());
        fieldFatherName.setText(studentDetail.getFNAME());
        fieldMotherName.setText(studentDetail.getMNAME());
        // The two address parts are joined with a comma and a line break, e.g. "12 Main St" and
        // "North" appear as "12 Main St," then "North" on the next line.
        fieldAddress.setText(studentDetail.getADDR1() + ",\n" + studentDetail.getADDR2());

        studentId = studentDetail.getID();

        user = prefs.getUserDetails();

    }

    private void clickEvents() {
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden first, then the fields are checked and submitted.
                hideSoftKeyBoard();
                // here submit the details
                startUpdateProcess();
            }
        });
    }

    private void startUpdateProcess() {
        // '$' is the column separator in the request string, so a '$' inside a value would split
        // it into a false column; "A$B" is sent as "AB".
        name = fieldName.getText().toString().replace("$", "");
        mobile = fieldMobile.getText().toString().replace("$", "");
        email = fieldEmail.getText().toString().replace("$", "");
        fatherName = fieldFatherName.getText().toString().replace("$", "");
        motherName = fieldMotherName.getText().toString().replace("$", "");


        // Email is not in this check, so an empty email passes and is sent as "EMAIL^".
        if (TextUtils.isEmpty(name) ||
                TextUtils.isEmpty(mobile) ||
                TextUtils.isEmpty(fatherName) ||
                TextUtils.isEmpty(motherName)) {

            // Only the first empty field gets focus and an error, in the order name, mobile,
            // father, mother; the return stops the check there.
            if (name.isEmpty()) {
                fieldName.requestFocus();
                fieldName.setError("Name required");
                return;
            } else if (mobile.isEmpty()) {
                fieldMobile.requestFocus();
                fieldMobile.setError("Mobile required");
                return;
            } else if (fatherName.isEmpty()) {
                fieldFatherName.requestFocus();
                fieldFatherName.setError("Father Name required");
                return;
            } else if (motherName.isEmpty()) {
                fieldMotherName.requestFocus();
                fieldMotherName.setError("Mother Name required");
            }
        } else {

            // The network is checked only after the fields pass; when offline, a red snackbar
            // appears and no progress state is set.
            if (appState.isNetworkAvailable(context)) {
                showProgress();

                String jsonString;
                try {
                    // Parser receives key/value pairs after its first argument. ColumnNameVaues
                    // joins column^value pairs with '$', matching the declared separators; e.g. ID
                    // 7 and name A start as "ID^7$NAME^A$". The request updates tblstdadmission,
                    // keyed on ID, with no generated key.
                    jsonString = parser.convertStringToJSON("",
                            "TableName", "tblstdadmission",
                            "PrimaryColumnName", "ID",
                            "InsertOrUpdate", "Update",
                            "ColumnNameVaues", "ID^" + studentId + "$" +
                                    "NAME^" + name + "$" +
                                    "MOBILE^" + mobile + "$" +
                                    "EMAIL^" + email + "$" +
                                    "FNAME^" + fatherName + "$" +
                                    "MNAME^" + motherName,
                            "ColumnNameSeperator", "$",
                            "ColumnValueSeperator", "^",
                            "AutoGeneratePrimaryColumnValue", "0");

                    // A new task is made on every submit, because an AsyncTask instance can be
                    // executed only once. The delegate must be set before execute so the result
                    // has somewhere to go.
                    asycnTaskRunner = new AsycnTaskRunner();
                    asycnTaskRunner.delegate = this;
                    // The order of the arguments must match data[0], data[1] and data[2] in
                    // doInBackground.
                    asycnTaskRunner.execute("API_USERNAME", "API_PASSWORD", jsonString);
                } catch (JSONException e) {
                    // showProgress has already run, so this path must call stopProgress to make
                    // the window respond to touches again.
                    stopProgress();
                    showSnackbar(e.getMessage());
                }

            } else {
                Snackbar snackbar = Snackbar.make(layoutParent, "No internet available!", Snackbar.LENGTH_LONG);
                snackbar.getView().setBackgroundColor(getResources().getColor(R.color.colorRed));
                snackbar.show();
            }
        }
    }


    /**
     * Runs the POST on a background thread and passes the result string to delegate on the main
     * thread.
     */
    class AsycnTaskRunner extends AsyncTask<String, Void, String> {

        ApiResponse delegate = null;

        @Override
        protected String doInBackground(String... data) {
            // Possible results: the first line of the body on HTTP 200; "false : " plus the status
            // on any other code, e.g. "false : 404"; and "error" on any exception. The result is
            // never null.
            String responseString = "";
            HttpURLConnection urlConnection = null;

            try {
                String username = data[0];
                String password = data[1];


                String urlString = "https://service14.school-api.example/api//Response/RequestSaveData/000003"; // URL to call

                String POST_DATA = data[2]; // data to post to the URL

                //set the outgoing message
                URL url = new URL(urlString);
                urlConnection = (HttpURLConnection) url.openConnection();
                // When either 15-second limit runs out, an exception is thrown and the result
                // becomes "error".
                urlConnection.setReadTimeout(15000 /* milliseconds */);
                urlConnection.setConnectTimeout(15000 /* milliseconds */);

                //add request header
                urlConnection.setRequestProperty("username", username);
                // The credentials travel as custom request headers, not in the body.
                urlConnection.setRequestProperty("password", password);
                urlConnection.setRequestProperty("MPID", "com.nortezo");
                urlConnection.setRequestProperty("Content-Type", "application/json");

                urlConnection.setRequestMethod("POST");
                urlConnection.setDoInput(true);
                // setDoOutput(true) is needed so getOutputStream can send the JSON body.
                urlConnection.setDoOutput(true);

                //write the request body
                OutputStream outputStream = urlConnection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
                writer.write(POST_DATA);
                writer.flush();
                writer.close();
                outputStream.close();
                // Reading the status finishes the exchange; everything above has to be configured
                // before this call.
                int HttpResult = urlConnection.getResponseCode();
                urlConnection.getResponseMessage();

                if (HttpResult == HttpURLConnection.HTTP_OK) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                    StringBuffer stringBuffer = new StringBuffer();
                    // Only the first line of the body is added; if there is no body, the result is
                    // "".
                    String line = br.readLine();
                    if (line != null) {
                        stringBuffer.append(line);
                    }
                    br.close();
                    responseString = stringBuffer.toString();
                } else {
                    responseString = "false : " + HttpResult;
                }
            } catch (Exception e) {
                e.printStackTrace();
                responseString = "error";
            } finally {
                // The connection is disconnected on success, on a bad status and on an exception
                // alike.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return responseString;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            // delegate was set in startUpdateProcess; this runs on the main thread, so the
            // activity may update its views.
            delegate.onPostExecute(result);
        }
    }

    /**
     * Each branch calls stopProgress. Non-JSON results such as "error" or "false : 404" make the
     * JSONObject constructor throw; the catch then shows that exception's message.
     */
    @Override
    public void onPostExecute(String response) {

        try {
            // An empty string means HTTP 200 with no body, which gets the generic message.
            if (response.length() > 0) {
                JSONObject jsonObject = new JSONObject(response);
                JSONArray array = jsonObject.getJSONArray("RESPONSE");
                JSONObject response1 = array.getJSONObject(0);
                String code = response1.getString("ResponseCode");
                String message = response1.getString("ResponseMessage");

                // Success needs both the code "200" and the exact message "Record Updated"; a 200
                // with any other message falls through to "Unknown error occurred".
                if (code.equals("200") && message.equals("Record Updated")) {
                    stopProgress();
                    showSnackbar("Updated successfully.");
                } else if (code.equals("204")) {
                    stopProgress();
                    showSnackbar(message);
                } else if (code.equals("500")) {
                    stopProgress();
                    showSnackbar(message);
                } else {
                    stopProgress();
                    showSnackbar("Unknown error occurred");
                }

            } else {
                stopProgress();
                showSnackbar("An error occurred");
            }

        } catch (Exception e) {
            stopProgress();
            showSnackbar(e.getMessage());
        }
    }

    private void showProgress() {
        // FLAG_NOT_TOUCHABLE makes the window ignore every touch, which blocks edits and repeat
        // submits until stopProgress clears the flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        layoutProgress.setVisibility(View.VISIBLE);
        textUpdate.setText("Updating...");
    }

    private void stopProgress() {
        layoutProgress.setVisibility(View.GONE);
        textUpdate.setText("Update");
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    private void showSnackbar(String msg) {
        Snackbar.make(layoutParent, msg, Snackbar.LENGTH_LONG).show();
    }

    private void hideSoftKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only while an input field is receiving text.
        if (imm.isAcceptingText()) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow that init turns on closes the screen without saving.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
