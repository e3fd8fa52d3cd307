/*
 * Registers a new account: form input is packed into a JSON insert request for a user table and
 * sent through InsertOrUpdateTask, whose result comes back to onPostExecute through the
 * ApiResponse interface. init wires the toolbar, terms link and checkbox gate. startRegistration
 * checks connectivity, emptiness, separator characters, field validity and password match, in that
 * order, before showRegistrationProgress(true) locks the form. onPostExecute parses the RESPONSE
 * array and restores the form; on code 200 it shows a dialog whose button leaves the screen.
 */
package com.nortezo.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.nortezo.R;
import com.nortezo.bg_task.ApiResponse;
import com.nortezo.bg_task.InsertOrUpdateTask;
import com.nortezo.comms.Comm;
import com.nortezo.comms.Validate;
import com.nortezo.utils.NetworkUtil;
import com.nortezo.utils.Parser;
import com.nortezo.utils.ServerResponse;
import com.nortezo.utils.SystemUtils;
import com.nortezo.utils.TimeUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUpActivity extends AppCompatActivity implements ApiResponse {

    private final static String TAG = SignUpActivity.class.getSimpleName();

    private Context ctx = this;
    private TextInputEditText fieldName, fieldMobile, fieldEmail, fieldPassword, fieldConfirmPassword;
    private TextInputEditText fieldRefer, fieldCity;
    private TextView btnRegister, tvTerms;
    private CheckBox cbTerms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.disableScreenRecordingOrCapturing(this);
        setContentView(R.layout.activity_sign_up);
        init();
    }

    private void init() {
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(null);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        fieldName = findViewById(R.id.fieldName);
        fieldMobile = findViewById(R.id.fieldMobile);
        fieldEmail = findViewById(R.id.fieldEmail);
        fieldCity = findViewById(R.id.fieldCity);
        fieldPassword = findViewById(R.id.fieldPassword);
        fieldConfirmPassword = findViewById(R.id.fieldConfirmPassword);
        fieldRefer = findViewById(R.id.fieldRefer);

        tvTerms = findViewById(R.id.tvTerms);
        cbTerms = findViewById(R.id.cbTerms);

        TextView signInText = findViewById(R.id.textSignIn);
        // Goes back to the previous screen rather than starting a new sign-in activity.
        signInText.setOnClickListener(v -> onBackPressed());

        btnRegister = findViewById(R.id.btnSignUp);
        btnRegister.setOnClickListener(v -> {
            if (cbTerms.isChecked())
                startRegistration();
            else
                Comm.toastError(SignUpActivity.this, "Please accept terms & conditions");
        });

        tvTerms.setOnClickListener(v -> startActivity(new Intent(SignUpActivity.this, WebViewActivity.class)
                .putExtra("title_toolbar", "Terms & Conditions")
                .putExtra("data", "https://school-portal.example/Terms_Condition.html")));
    }

    private void startRegistration() {

        if (NetworkUtil.isConnected(ctx)) {
            String name = Objects.requireNonNull(fieldName.getText()).toString();
            String mobile = Objects.requireNonNull(fieldMobile.getText()).toString();
            String email = Objects.requireNonNull(fieldEmail.getText()).toString();
            String city = Objects.requireNonNull(fieldCity.getText()).toString();
            String password = Objects.requireNonNull(fieldPassword.getText()).toString();
            String confirmPassword = Objects.requireNonNull(fieldConfirmPassword.getText()).toString();
            String referCode = Objects.requireNonNull(fieldRefer.getText()).toString();

            // Returns silently only when every field except the referral code is empty; any single
            // typed character moves on to the checks below.
            if ((name.length() + mobile.length() + email.length() + city.length() + password.length() + confirmPassword.length()) < 1)
                return;

            // $ and ^ split columns and values in the packed record, so a name "A$B" would turn B
            // into a stray column segment; such input is refused before any request is made.
            if (containsSeparator(name, mobile, email, city, password, referCode)) {
                Comm.toastShort(ctx, "The characters $ and ^ are not allowed");
                return;
            }

            // City only has to be non-empty, and the referral code is not validated.
            if (Validate.name(name) && Validate.mobile(mobile) && Validate.email(email) && !city.isEmpty() && Validate.password(password)) {
                if (password.equals(confirmPassword)) {

                    showRegistrationProgress(true);

                    try {
                        // Each column is written as Name^Value and columns are joined by $; the
                        // mobile number also serves as the ID value, e.g.
                        // "ID^9876543210$CreatedDate^...", with AutoGeneratePrimaryColumnValue set
                        // to "0".
                        String strJson = new Parser().convertStringToJSON(
                                "",
                                "TableName", "TBLUSER",
                                "PrimaryColumnName", "ID",
                                "InsertOrUpdate", "Insert",
                                "ColumnNameVaues", "ID" + "^" + mobile
                                        + "$CreatedDate^" + TimeUtils.currentDateTime()
                                        + "$Password^" + password
                                        + "$Username^" + name
                                        + "$ContactNo^" + mobile
                                        + "$MailId^" + email
                                        + "$ReferralCode^" + referCode
                                        + "$Usertype^User"
                                        + "$Location^" + city
                                        + "$Status^Active",
                                "ColumnNameSeperator", "$",
                                "ColumnValueSeperator", "^",
                                "AutoGeneratePrimaryColumnValue", "0");

                        Log.d(TAG, "startRegistration: json prepared");

                        InsertOrUpdateTask insertOrUpdateTask = new InsertOrUpdateTask();
                        // The callback is assigned before execute so that the result is delivered
                        // to onPostExecute in this activity.
                        insertOrUpdateTask.apiResponse = this;
                        insertOrUpdateTask.execute("<API_USER>", "<API_PASSWORD>", strJson);

                    } catch (JSONException e) {
                        Log.e(TAG, e.toString());
                        showRegistrationProgress(false);
                        Comm.toastError(ctx);
                    }

                } else {
                    // Progress was never shown on this path, so there is nothing to restore.
                    Comm.toastShort(ctx, "Confirm password doesn't match");
                }
            } else {
                // Follows the validation order, so only the first failing field is focused and
                // marked.
                if (!Validate.name(name)) {
                    fieldName.requestFocus();
                    fieldName.setError("Invalid name");
                } else if (!Validate.mobile(mobile)) {
                    fieldMobile.requestFocus();
                    fieldMobile.setError("Invalid mobile number");
                } else if (!Validate.email(email)) {
                    fieldEmail.requestFocus();
                    fieldEmail.setError("Invalid email");
                } else if (city.isEmpty()) {
                    fieldCity.requestFocus();
                    fieldCity.setError("Please provide your city name");
                } else {
                    fieldPassword.requestFocus();
                    fieldPassword.setError("Invalid password");
                }
            }
        } else
            Comm.dialogNoConnection(ctx);
    }

    /**
     * Returns true at the first value that contains either separator; empty values pass. Callers
     * pass toString results, which are never null.
     */
    private static boolean containsSeparator(String... values) {
        for (String value : values) {
            if (value.contains("$") || value.contains("^"))
                return true;
        }
        return false;
    }

    /**
     * Unlike sign-in, getString is used for both keys here, so a missing key throws; the broad
     * catch restores the form and shows a generic error.
     */
    @Override
    public void onPostExecute(String result) {

        try {
            ServerResponse response = new ServerResponse(ctx);
            JSONObject object;

            if (response.isValidResult(result)) {
                object = new JSONObject(result).getJSONArray("RESPONSE").getJSONObject(0);

                String responseCode = object.getString("ResponseCode");
                String responseMessage = object.getString("ResponseMessage");

                // Success is judged by the code alone; the message is shown only on failure.
                if (responseCode.equals("200")) {
                    showRegistrationProgress(false);

                    // The dialog cannot be dismissed by tapping outside it, so Close is the only
                    // way out, and it leaves through onBackPressed.
                    new AlertDialog.Builder(ctx)
                            .setCancelable(false)
                            .setIcon(R.drawable.logo)
                            .setTitle("Successful")
                            .setMessage("Registration successful, now you can login.")
                            .setPositiveButton("Close", (dialog, which) -> SignUpActivity.this.onBackPressed())
                            .show();
                } else {
                    showRegistrationProgress(false);
                    Comm.toastShort(ctx, responseMessage);
                }
            } else {
                showRegistrationProgress(false);
                Log.e(TAG, "onPostExecute: invalid output");
                Comm.toastError(ctx);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            showRegistrationProgress(false);
            Comm.toastError(ctx);
        }
    }

    /**
     * Toggles the name, mobile, email and both password fields together with the button and
     * spinner; unlike sign-in it does not close the keyboard.
     */
    private void showRegistrationProgress(boolean flag) {
        AVLoadingIndicatorView progressBar = findViewById(R.id.progressBarRegister);

        findViewById(R.id.layoutParent).clearFocus();
        if (flag) {
            btnRegister.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);

            fieldName.setEnabled(false);
            fieldMobile.setEnabled(false);
            fieldEmail.setEnabled(false);

            fieldPassword.setEnabled(false);
            fieldConfirmPassword.setEnabled(false);
        } else {
            progressBar.setVisibility(View.GONE);
            btnRegister.setVisibility(View.VISIBLE);

            fieldName.setEnabled(true);
            fieldMobile.setEnabled(true);
            fieldEmail.setEnabled(true);

            fieldPassword.setEnabled(true);
            fieldConfirmPassword.setEnabled(true);
        }
    }

    // Please note menu item selected on this activity is simple. Click on home(/back) to execute.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With no onBackPressed override in this class, the up arrow leaves the screen the same
        // way the system back button does.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();

        return super.onOptionsItemSelected(item);
    }
}
