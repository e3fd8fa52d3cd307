/*
 * Asks the server to send a user's password to their registered mobile number. init fetches a
 * Firebase instance token in the background and saves it. The GETPASSWORD handler runs startLogin,
 * which checks connectivity and the number, then calls getLogin with forgotpassword as its second
 * argument, along with the token and the device id. The RESPONSE code and message in the reply
 * select one of four outcomes, and only the success case moves on to SignInActivity in a fresh
 * task. While a request is pending, showLoginProgress locks the input.
 */
package com.nortezo.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.nortezo.R;
import com.nortezo.comms.Comm;
import com.nortezo.comms.Validate;
import com.nortezo.model.User;
import com.nortezo.retrofitclient.GetDataService;
import com.nortezo.retrofitclient.RetrofitClientInstance;
import com.nortezo.utils.NetworkUtil;
import com.nortezo.utils.Prefs;
import com.nortezo.utils.ServerResponse;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPassword extends AppCompatActivity {
    private TextInputEditText fieldMobileLogin;
    private TextView btnGetpassword;
    private Context ctx=this;
    private Prefs ls;
    private String fcmToken;
    private User user;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        init();
    }

    private void init() {
        fieldMobileLogin = findViewById(R.id.fieldMobileLogin);
        btnGetpassword= findViewById(R.id.btnGetpassword);
        user = new User();
        ls = new Prefs(ctx);
        // The listener is tied to this activity, so it is dropped if the activity stops before the
        // token arrives. Until it runs, fcmToken is null, and any request sent before then carries
        // null.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(ForgotPassword.this, new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                fcmToken = instanceIdResult.getToken();
                ls.saveFCMToken(fcmToken);
            }
        });

    }

    /**
     * Public with a single View parameter, the form used for android:onClick handlers declared in
     * layout XML; the View is ignored.
     */
    public void GETPASSWORD(View v) {

        startLogin();
    }

    public void SingIN(View v)
    {
        // Opens SignInActivity on top without finishing this screen, so pressing back returns
        // here.
        Intent intent=new Intent(this,SignInActivity.class);
        startActivity(intent);
    }

    private void startLogin() {
        if (NetworkUtil.isConnected(ctx)) {
            String strMobile = Objects.requireNonNull(fieldMobileLogin.getText()).toString();
            // An empty entry returns silently with no error shown; only a non-empty number that
            // fails validation gets the Invalid mobile error.
            if (strMobile.length() < 1) return;
            if (Validate.mobile(strMobile)) {
                // Hiding the button and disabling the field prevent a second request while this
                // one is pending.
                showLoginProgress(true);

                RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                        .getLogin(strMobile, "forgotpassword", "application/json", "com.nortezo", fcmToken, Comm.getDeviceId(ctx))
                        .enqueue(new Callback<Object>() {
                            @Override
                            public void onResponse(Call<Object> call, Response<Object> response) {
                                // A failed HTTP status gives a null body, which is serialized as
                                // the text null before validation.
                                String strJson = new Gson().toJson(response.body());
                                if (new ServerResponse(ctx).validateJson(strJson)) {
                                    try {
                                        JSONObject jsonObj = new JSONObject(strJson);
                                        JSONArray jsonArrayResponse = jsonObj.getJSONArray("RESPONSE");
                                        JSONObject jsonObjectResponse = jsonArrayResponse.getJSONObject(0);

                                        String strResponseMsg = jsonObjectResponse.optString("ResponseMessage");
                                        String strResponseCode = jsonObjectResponse.optString("ResponseCode");

                                        // Success needs code "200" and a message of exactly
                                        // "True"; the comparison is case-sensitive, so "true"
                                        // falls through to the last branch and is shown as a
                                        // toast.
                                        if (strResponseCode.equals("200") && strResponseMsg.equals("True")) {
                                            Comm.toastLong(ctx, "Your Password Send Your Moble Number");
                                            // new Intent(Intent) copies the inner intent. NEW_TASK
                                            // with CLEAR_TASK finishes every activity in the task,
                                            // this one included, so the progress indicator is not
                                            // reset on this path.
                                            Intent intent = new Intent(new Intent(ForgotPassword.this, SignInActivity.class));
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                        } else if (strResponseCode.equals("200") && strResponseMsg.equals("False_Device_Ristricted")) {
                                            showLoginProgress(false);
                                            Comm.toastLong(ctx, "This device is restricted");

                                        } else if (strResponseCode.equals("200") && strResponseMsg.equals("False")) {
                                            showLoginProgress(false);
                                            Comm.toastLong(ctx, "Your mobile number not Register");

                                        } else {
                                            showLoginProgress(false);
                                            Comm.toastLong(ctx, strResponseMsg);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        showLoginProgress(false);
                                        Comm.toastError(ctx);
                                    }
                                } else {
                                    showLoginProgress(false);
                                    Comm.toastError(ctx);
                                }
                            }

                            @Override
                            public void onFailure(Call<Object> call, Throwable t) {
                                showLoginProgress(false);
                                Comm.dialogConnectionTimeout(ctx);
                            }
                        });
            } else if (!Validate.mobile(strMobile)) {
                fieldMobileLogin.requestFocus();
                fieldMobileLogin.setError("Invalid mobile");
            }
        } else {
            // No request is made while offline.
            Comm.dialogNoConnection(ctx);
        }
    }

    /**
     * Closes the keyboard on each call and swaps the loading indicator with the button, so exactly
     * one of the two is visible at a time.
     */
    private void showLoginProgress(boolean show) {
        Comm.closeKeyboard(this);
        AVLoadingIndicatorView pbLogin = findViewById(R.id.progressBarLogin);
        if (show) {
            pbLogin.setVisibility(View.VISIBLE);
            btnGetpassword.setVisibility(View.GONE);
            fieldMobileLogin.setEnabled(false);
        } else {
            pbLogin.setVisibility(View.GONE);
            btnGetpassword.setVisibility(View.VISIBLE);
            fieldMobileLogin.setEnabled(true);
        }
    }

}
