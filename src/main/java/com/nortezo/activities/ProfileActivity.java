/*
 * Shows the stored user's name, mobile number and email, lets the user edit and save them, and
 * offers back, logout and a reset of pending offline video records. Saving checks the connection,
 * validates the fields, builds a JSON request with Parser and runs an InsertOrUpdateTask. The
 * task's result comes back through onPostExecute because the activity registers itself as the
 * task's ApiResponse. showProgress swaps the save button for the loading indicator while a request
 * runs, and each branch of onPostExecute, including the catch, turns it off again. On a confirmed
 * update, the current field text is written into the user kept in Prefs.
 */
package com.nortezo.activities;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.nortezo.R;
import com.nortezo.bg_task.ApiResponse;
import com.nortezo.bg_task.InsertOrUpdateTask;
import com.nortezo.comms.Comm;
import com.nortezo.comms.Validate;
import com.nortezo.db.DbHelper;
import com.nortezo.model.User;
import com.nortezo.utils.NetworkUtil;
import com.nortezo.utils.Parser;
import com.nortezo.utils.Prefs;
import com.nortezo.utils.ServerResponse;
import com.nortezo.utils.SystemUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity extends AppCompatActivity implements ApiResponse {

    private static final String TAG = "ProfileActivity";

    private Context ctx;
    private DbHelper mDbHelper;
    /**
     * One builder is reused on every reset click; alertDialog holds the most recently created
     * dialog so the Cancel handler can dismiss it.
     */
    private AlertDialog.Builder mAlert;
    private AlertDialog alertDialog;

    private RelativeLayout layoutParent;
    private AVLoadingIndicatorView aviProgressBar;
    private TextInputEditText fieldName, fieldMobile, fieldEmail;
    private TextView btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.disableScreenRecordingOrCapturing(this);
        setContentView(R.layout.activity_profile);
        init();
    }

    private void init() {
        ctx = this;
        mDbHelper = new DbHelper(ctx);
        mAlert = new AlertDialog.Builder(ctx);

        layoutParent = findViewById(R.id.layoutParent);
        aviProgressBar = findViewById(R.id.aviProgressBar);

        fieldName = findViewById(R.id.fieldName);
        fieldMobile = findViewById(R.id.fieldMobile);
        fieldEmail = findViewById(R.id.fieldEmail);

        // Fields are prefilled from Comm, so saving without edits resubmits the stored values.
        fieldName.setText(Comm.name(ctx));
        fieldMobile.setText(Comm.mobileNum(ctx));
        fieldEmail.setText(Comm.email(ctx));

        TextView textAvatar = findViewById(R.id.textAvatar);
        // Needs a non-empty stored name, since substring(0, 1) takes its first character; for
        // example, "abc" shows "a".
        textAvatar.setText(Comm.name(ctx).substring(0, 1));

        btnSave = findViewById(R.id.btnSave);
        btnSave.setOnClickListener(v -> startUpdateProcess());

        findViewById(R.id.btnBack).setOnClickListener(view -> onBackPressed());

        findViewById(R.id.btnLogout).setOnClickListener(view -> Comm.logout(ctx));

        findViewById(R.id.btnResetSettings).setOnClickListener(v -> {

            // A non-cancelable dialog forces a choice between Reset and Cancel.
            mAlert.setCancelable(false).setTitle("Warning!").setMessage("Do not reset if video downloading is in progress");
            mAlert.setPositiveButton("Reset", (dialog, which) -> {

                int pendingDownloadVideoSize = mDbHelper.getPendingOfflineVideo();

                // Deletion runs only when at least one pending offline video is counted; zero
                // reports that there is nothing to reset.
                if (pendingDownloadVideoSize > 0) {

                    mDbHelper.deletePendingOfflineVideo();
                    Comm.toastShort(ctx, "Reset successful");
                } else {
                    Comm.toastShort(ctx, "Nothing to reset");
                }
            });

            mAlert.setNegativeButton("Cancel", (dialog, which) -> alertDialog.dismiss());

            alertDialog = mAlert.create();
            alertDialog.show();

        });
    }

    /**
     * Validation runs only when connected, and a request is sent only when every check passes.
     */
    private void startUpdateProcess() {

        if (NetworkUtil.isConnected(ctx)) {

            String name = Objects.requireNonNull(fieldName.getText()).toString();
            String mobile = Objects.requireNonNull(fieldMobile.getText()).toString();
            String email = Objects.requireNonNull(fieldEmail.getText()).toString();

            // Name is checked before mobile, so when both are invalid only the name field gets
            // focus and an error.
            if (!Validate.name(name) || !Validate.mobile(mobile)) {

                if (!Validate.name(name)) {
                    fieldName.requestFocus();
                    fieldName.setError("Invalid name");
                } else if (!Validate.mobile(mobile)) {
                    fieldMobile.requestFocus();
                    fieldMobile.setError("Invalid mobile number");
                }
            } else {

                // Email is optional: an empty value skips validation and is sent empty.
                if (!email.isEmpty()) {

                    if (!Validate.email(email)) {

                        fieldEmail.requestFocus();
                        fieldEmail.setError("Invalid email");
                        return;
                    } else if (!Validate.email(email)) {
                        fieldEmail.requestFocus();
                        fieldEmail.setError("Invalid email");
                        return;
                    }
                }

                // Progress appears only after validation, so a validation error leaves the save
                // button visible.
                showProgress(true);

                try {

                    // Columns are packed as name^value pairs joined by "$". For example, user id
                    // 7, name "A$b", mobile "9" and an empty email give
                    // "Id^7$UserName^Ab$ContactNo^9$mailid^". Only the name has "$" removed.
                    String rawParams = new Parser().convertStringToJSON("", "TableName", "TBLUSER", "PrimaryColumnName", "Id", "InsertOrUpdate",
                            "Update", "ColumnNameVaues", "Id" + "^" + Comm.userId(ctx) + "$UserName^"
                                    + name.replace("$", "") + "$ContactNo^" + mobile + "$mailid^" + email,
                            "ColumnNameSeperator", "$", "ColumnValueSeperator", "^",
                            "AutoGeneratePrimaryColumnValue", "0");

                    InsertOrUpdateTask task = new InsertOrUpdateTask();
                    // This must be set before execute so the task can report back through
                    // onPostExecute.
                    task.apiResponse = this;
                    task.execute(new String[]{"YOUR_API_USERNAME", "YOUR_API_PASSWORD", rawParams});

                } catch (JSONException e) {

                    // No task was started, so progress is hidden here instead of in onPostExecute.
                    showProgress(false);
                    Log.e(TAG, e.getMessage());
                    Comm.dialog(ctx, e.getMessage());
                }
            }
        } else {
            Comm.dialogNoConnection(ctx);
        }
    }

    /**
     * Closes the keyboard in both states; focus is cleared only when progress starts.
     */
    private void showProgress(boolean state) {

        Comm.closeKeyboard(this);

        if (state) {
            layoutParent.clearFocus();
            btnSave.setVisibility(View.GONE);
            aviProgressBar.setVisibility(View.VISIBLE);

        } else {
            aviProgressBar.setVisibility(View.GONE);
            btnSave.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The toolbar home button acts like back and still falls through to the superclass.
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPostExecute(String result) {

        try {

            // An empty result shows the generic error toast.
            if (result.length() > 0) {

                // ServerResponse decides validity; for an invalid result this method only hides
                // the progress.
                if (new ServerResponse(ctx).isValidResult(result)) {

                    // Only the first element of the RESPONSE array is read.
                    JSONObject jsonObject = new JSONObject(result)
                            .getJSONArray("RESPONSE").getJSONObject(0);

                    String code = jsonObject.getString("ResponseCode");
                    String msg = jsonObject.getString("ResponseMessage");

                    // Success needs both code "200" and the exact message "Record Updated"; any
                    // other pair shows the server message in a dialog.
                    if (code.equals("200") && msg.equals("Record Updated")) {

                        showProgress(false);
                        Comm.toastShort(ctx, "Saved successfully");

                        // The stored user is updated from the fields' current text, with the user
                        // id taken from Comm.
                        User user = new Prefs(ctx).getUserDetails();
                        user.setContactNumber(Objects.requireNonNull(fieldMobile.getText()).toString());
                        user.setName(Objects.requireNonNull(fieldName.getText()).toString());
                        user.setUserId(Comm.userId(ctx));
                        user.setEmail(Objects.requireNonNull(fieldEmail.getText()).toString());

                        new Prefs(ctx).setUserDetails(user);

                    } else {

                        showProgress(false);
                        Comm.dialog(ctx, msg);
                    }
                } else {
                    showProgress(false);
                }
            } else {
                showProgress(false);
                Comm.toastError(ctx);
            }

        } catch (Exception e) {

            showProgress(false);
            Log.e(TAG, e.getMessage());
            Comm.dialog(ctx, e.getMessage());
        }
    }
}
