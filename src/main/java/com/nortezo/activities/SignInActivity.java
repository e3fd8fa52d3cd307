/*
 * Signs a user in with mobile number and password against a remote login endpoint, stores the
 * returned profile, and opens a home screen chosen by user type. onCreate calls init, which
 * requests the Firebase instance token in the background and wires the toolbar, the terms gate,
 * the contact-us overlay and the animated jump to sign-up. A sign-in tap runs startLogin, which
 * checks connectivity and input, locks the form through showLoginProgress and parses the Retrofit
 * callback's JSON. Back handling hides the contact overlay first when it is visible and finishes
 * the activity otherwise.
 */
package com.nortezo.activities;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.nortezo.R;
import com.nortezo.activities.acts.NewHomeActivity;
import com.nortezo.comms.Comm;
import com.nortezo.comms.Validate;
import com.nortezo.model.User;
import com.nortezo.retrofitclient.GetDataService;
import com.nortezo.retrofitclient.RetrofitClientInstance;
import com.nortezo.utils.NetworkUtil;
import com.nortezo.utils.Prefs;
import com.nortezo.utils.ServerResponse;
import com.nortezo.utils.SystemUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("ALL")
public class SignInActivity extends AppCompatActivity {

    private static final String TAG = SignInActivity.class.getSimpleName();

    /**
     * Bound to the activity at construction and used as the Context everywhere, including inside
     * anonymous callbacks where this would mean the callback.
     */
    private Context ctx = this;
    private TextInputEditText fieldMobileLogin, fieldPasswordLogin;
    private TextView btnSignIn;
    private TextView tvTerms;
    private CheckBox cbTerms;
    /**
     * Created in init and filled only on a successful login before being persisted through prefs.
     */
    private User user;
    /**
     * Stays null until the instance-id task succeeds; startLogin sends whatever value it holds at
     * that moment, so a tap that comes before the token arrives sends null.
     */
    private String fcmToken;
    private Prefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.disableScreenRecordingOrCapturing(this);
        setContentView(R.layout.activity_sign_in);
        init();
    }

    private void init() {
        user = new User();
        prefs = new Prefs(ctx);

        // Getting fcm registered token & save to shared preference
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                fcmToken = instanceIdResult.getToken();
                Log.d(TAG, "init: fcmToken = " + fcmToken);
                prefs.saveFCMToken(fcmToken);
            }
        });

        // The toolbar has to be installed as the support action bar before getSupportActionBar
        // returns non-null; the up arrow enabled here reaches onOptionsItemSelected as
        // android.R.id.home.
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.toolbar_sign_in));
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        fieldMobileLogin = findViewById(R.id.fieldMobileLogin);
        fieldPasswordLogin = findViewById(R.id.fieldPasswordLogin);

        tvTerms = findViewById(R.id.tvTerms);
        cbTerms = findViewById(R.id.cbTerms);

        btnSignIn = findViewById(R.id.btnSignIn);
        // The terms checkbox gates every login attempt, so startLogin runs only while it is
        // checked.
        btnSignIn.setOnClickListener(v -> {
            if (cbTerms.isChecked())
                startLogin();
            else
                Comm.toastError(SignInActivity.this, "Please accept terms & conditions");
        });

        findViewById(R.id.btnContactUs).setOnClickListener(v -> showContactUsLayout(true));

        TextView signUpText = findViewById(R.id.textSignUp);
        signUpText.setOnClickListener(v -> {
            // Each pair links a view here to a transition name; the names have to match those
            // declared on the sign-up layout for the shared-element animation to connect the
            // views.
            Pair<View, String> pair[] = new Pair[5];
            pair[0] = Pair.create(findViewById(R.id.imgLogo), "imgLogo");
            pair[1] = Pair.create(signUpText, "btnSignUp");
            pair[2] = Pair.create(btnSignIn, "btnSignIn");
            pair[3] = Pair.create(fieldMobileLogin, "fieldMobile");
            pair[4] = Pair.create(fieldPasswordLogin, "fieldPassword");

            Intent signUpIntent = new Intent(ctx, SignUpActivity.class);
            // Scene transitions exist only from API 21, so older devices start sign-up with no
            // animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(SignInActivity.this, pair);
                startActivity(signUpIntent, options.toBundle());
            } else {
                startActivity(signUpIntent);
            }
        });

        // WebViewActivity reads its toolbar title from the "title_toolbar" extra and the page to
        // load from "data".
        tvTerms.setOnClickListener(v -> startActivity(new Intent(SignInActivity.this, WebViewActivity.class)
                .putExtra("title_toolbar", "Terms & Conditions")
                .putExtra("data", "https://school-portal.example/Terms_Condition.html")));
    }

    /**
     * Checks connectivity, reads both fields, validates them, then sends the login call; parsing
     * the response decides between storing the user and navigating, or restoring the form and
     * showing a message.
     */
    private void startLogin() {

        if (NetworkUtil.isConnected(ctx)) {
            String mobile = Objects.requireNonNull(fieldMobileLogin.getText()).toString();
            String password = Objects.requireNonNull(fieldPasswordLogin.getText()).toString();

            // The tap is ignored silently only when both fields are empty (sum 0); with mobile ""
            // and password "abc" the sum is 3 and Validate reports the empty mobile.
            if ((mobile.length() + password.length()) < 1)
                return;

            if (Validate.mobile(mobile) && Validate.password(password)) {

                // Hides the button and disables the inputs so a second tap cannot enqueue another
                // request while this one is pending.
                showLoginProgress(true);
                GetDataService service = RetrofitClientInstance
                        .getRetrofitInstance()
                        .create(GetDataService.class);
                // Sends, in order, the mobile, password, a JSON content type, the package
                // identifier, the current token and the device id.
                Call<Object> call = service.getLogin(
                        mobile,
                        password,
                        "application/json",
                        "com.nortezo",
                        fcmToken,
                        Comm.getDeviceId(ctx)
                );
                // enqueue runs the call off the main thread, and on Android Retrofit delivers
                // these callbacks on the main thread, so the view changes below are allowed.
                call.enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        // The body is typed as Object, so Gson has built generic maps and lists;
                        // turning it back into text lets org.json walk it, and a null body becomes
                        // the text null.
                        String strJson = new Gson().toJson(response.body());
                        Log.d(TAG, "onResponse: response received");

                        if (new ServerResponse(ctx).validateJson(strJson)) {
                            try {
                                // Expects {"RESPONSE":[{...}]} and reads only the first element; a
                                // missing key or an empty array throws JSONException into the
                                // catch below.
                                JSONArray jsonArray = new JSONObject(strJson).getJSONArray("RESPONSE");
                                JSONObject object = jsonArray.getJSONObject(0);

                                // optString yields "" for an absent key, so a missing code or
                                // message falls through to the last else branch.
                                String responseMessage = object.optString("ResponseMessage");
                                String responseCode = object.optString("ResponseCode");

                                if (responseCode.equals("200") && responseMessage.equals("True")) {

                                    // getString and getInt throw when these keys are missing,
                                    // which aborts the login into the catch, while the optString
                                    // fields further down default to "".
                                    String strUserId = object.getString("UserID");
                                    String strUserName = object.getString("UserName");
                                    String strUserPass = object.getString("UserPass");
                                    // The numeric type is turned into text; "1" picks
                                    // NewHomeActivity below and any other value picks
                                    // TeacherHomeActivity.
                                    String strIsUserType = Integer.toString(object.getInt("isUserType"));
                                    String strUserMail = object.getString("UserEmail");
                                    String strUserContact = object.getString("UserContact");

                                    String strFnName = object.getString("FNAME");
                                    String strMnName = object.getString("MNAME");
                                    String strClss = object.getString("CLASS");
                                    String strSection = object.getString("SECTION");
                                    String strRoll = object.getString("ROLLNO");
                                    String strDob = object.getString("DOB");
                                    String strSex = object.getString("SEX");
                                    String strAdd1 = object.getString("ADDR1");
                                    String strAdd2 = object.getString("ADDR2");
                                    String strImageName = object.optString("IMAGEName");
                                    String strDoj = object.optString("DOJ");
                                    String strPinNo = object.optString("PINNO");
                                    String strState = object.optString("STATE");


                                    user.setMpid("com.nortezo");
                                    user.setUserId(strUserId);
                                    user.setIsUserType(strIsUserType);
                                    user.setEmail(strUserMail);
                                    user.setContactNumber(strUserContact);
                                    user.setName(strUserName);
                                    user.setPassword(strUserPass);
                                    user.setUserPackageName("com.nortezo");

                                    user.setFatherName(strFnName);
                                    user.setMotherName(strMnName);
                                    user.setClss(strClss);
                                    user.setSection(strSection);
                                    user.setRoll(strRoll);
                                    user.setDob(strDob);
                                    user.setGender(strSex);
                                    user.setAddress1(strAdd1);
                                    user.setAddress2(strAdd2);
                                    user.setProfileImageUrl(strImageName);
                                    user.setDoj(strDoj);
                                    user.setZip(strPinNo);
                                    user.setState(strState);

                                    // The profile is written before navigating so the home screen
                                    // can read it from preferences.
                                    prefs.setUserDetails(user);

                                    Intent intent = new Intent(new Intent(SignInActivity.this, strIsUserType.equals("1") ? NewHomeActivity.class : TeacherHomeActivity.class));
                                    // Clearing the task drops this activity from the back stack,
                                    // so back from home cannot return here.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    // Only this branch marks the session logged in; every other
                                    // outcome restores the form through showLoginProgress(false).
                                    prefs.setLoggedIn(true);
                                } else if (responseCode.equals("200") && responseMessage.equals("False_Device_Ristricted")) {
                                    showLoginProgress(false);
                                    Comm.toastLong(ctx, "You have been signed into another device. Please contact with administrator.");
                                } else if (responseCode.equals("200") && responseMessage.equals("False")) {
                                    showLoginProgress(false);
                                    Comm.toastLong(ctx, "Wrong password or mobile number");
                                } else {
                                    showLoginProgress(false);
                                    Comm.toastLong(ctx, responseMessage);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.e(TAG, "onResponse: Login response = " + e.getMessage());
                                showLoginProgress(false);
                                Comm.toastError(ctx);
                            }
                        } else {
                            Log.e(TAG, "onResponse: strJson is not valid");
                            showLoginProgress(false);
                            Comm.toastError(ctx);
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        Log.e(TAG, "onFailure: " + t.getMessage());
                        showLoginProgress(false);
                        Comm.dialogConnectionTimeout(ctx);
                    }
                });
            } else {
                // Only the first invalid field is marked, and mobile is checked before password.
                if (!Validate.mobile(mobile)) {
                    fieldMobileLogin.requestFocus();
                    fieldMobileLogin.setError("Invalid mobile");
                } else {
                    fieldPasswordLogin.requestFocus();
                    fieldPasswordLogin.setError("Invalid password");
                }
            }
        } else
            Comm.dialogNoConnection(ctx);
    }


    /**
     * In both directions it closes the keyboard and clears focus; true swaps the button for the
     * spinner and disables the fields, false reverses that.
     */
    private void showLoginProgress(boolean flag) {
        Comm.closeKeyboard(SignInActivity.this);
        AVLoadingIndicatorView progressBar = findViewById(R.id.progressBarLogin);

        findViewById(R.id.layoutParent).clearFocus();

        if (flag) {
            btnSignIn.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);

            fieldMobileLogin.setEnabled(false);
            fieldPasswordLogin.setEnabled(false);
        } else {
            progressBar.setVisibility(View.GONE);
            btnSignIn.setVisibility(View.VISIBLE);

            fieldMobileLogin.setEnabled(true);
            fieldPasswordLogin.setEnabled(true);
        }
    }

    /**
     * Showing the overlay rebinds its listeners each time, and tapping its background, call or
     * WhatsApp hides it again; hiding only sets it to GONE.
     */
    private void showContactUsLayout(boolean show) {
        if (show) {
            findViewById(R.id.layoutContactUs).setVisibility(View.VISIBLE);
            findViewById(R.id.layoutContactUs).setOnClickListener(v -> showContactUsLayout(false));

            findViewById(R.id.btnCall).setOnClickListener(v -> {
                Comm.openDialer(ctx, "910000000000");
                showContactUsLayout(false);
            });
            findViewById(R.id.btnWhatsApp).setOnClickListener(v -> {
                Comm.openWhatsAppWithSelectedNumber(ctx, "910000000000");
                showContactUsLayout(false);
            });
            return;
        }
        findViewById(R.id.layoutContactUs).setVisibility(View.GONE);
    }


    // Please note menu item selected on this activity is simple. Click on home(/back) to execute.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is routed through onBackPressed so the overlay check applies to it too.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // isShown is true only when the overlay and all its ancestors are visible.
        if (findViewById(R.id.layoutContactUs).isShown()) {
            showContactUsLayout(false);
        } else
            finish();
    }

    /**
     * Public with a single View parameter, the form android:onClick needs; no listener for it is
     * set in this class.
     */
    public void Forgotpass(View view) {
        ctx.startActivity(new Intent(SignInActivity.this, ForgotPassword.class));
    }


}
