/*
 * Shows a launch screen that subscribes to a push topic, stores default settings, then asks the
 * server for app info over Retrofit. The first record of the response's Data array is cached as
 * JSON in Prefs and its version is compared with the installed build. A newer server version opens
 * the update screen; otherwise the stored login state picks the sign-in screen or a home screen.
 * No network, a transport error, an invalid or empty body and malformed JSON each show a toast and
 * finish the splash, and the success paths finish it after starting the next screen.
 */
package com.nortezo.activities;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.nortezo.BuildConfig;
import com.nortezo.R;
import com.nortezo.activities.acts.NewHomeActivity;
import com.nortezo.comms.Comm;
import com.nortezo.model.App;
import com.nortezo.model.Setting;
import com.nortezo.retrofitclient.GetDataService;
import com.nortezo.retrofitclient.RetrofitClientInstance;
import com.nortezo.utils.Alerts;
import com.nortezo.utils.NetworkUtil;
import com.nortezo.utils.Prefs;
import com.nortezo.utils.SystemUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    private static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * The activity itself as a Context, used for Prefs, toasts, connectivity checks and intents.
     */
    private Context context = this;
    /**
     * Shared element for the scene transition into the next screen, under the transition name
     * "imgLogo".
     */
    private ImageView imgLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.disableScreenRecordingOrCapturing(this);
        setContentView(R.layout.activity_splash);

        // The subscription completes asynchronously; success is only logged and no failure
        // listener is attached, so launch never waits on it.
        FirebaseMessaging.getInstance().subscribeToTopic("new_test_alert_nortezo")
                .addOnSuccessListener(aVoid -> Log.d(TAG, "onCreate: Subscribed to new test alert topic"));
        //save setting
        Setting s = new Setting();
        // Written on every launch with language selection off and package purchase on.
        s.setPackageLanguageSelectionRequired(false);
        s.setPackagePurchaseRequire(true);
        new Prefs(context).saveSettings(s);


        // Must be looked up before getAppInfo, because the navigation methods reached from its
        // callback pass this view to the transition.
        imgLogo = findViewById(R.id.imgLogo);

        getAppInfo();

    }

    private void getAppInfo(){
        // Connectivity is checked before building the request; offline, the splash toasts and
        // closes without calling the server.
        if(NetworkUtil.isConnected(context)) {
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            // Arguments are positional and must follow the parameter order of
            // GetDataService.getAppInfo: stored credentials, content type, package id, a fixed
            // "34" and the build's version code.
            Call<Object> call = service.getAppInfo(
                    Comm.userId(context),
                    Comm.password(context),
                    "application/json",
                    "com.nortezo",
                    "34",
                    String.valueOf(BuildConfig.VERSION_CODE)
                );
            // Runs asynchronously; Retrofit on Android delivers these callbacks on the main
            // thread, so starting activities and toasting here is allowed.
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    // The body is declared as Object, so it is re-serialised to a JSON string and
                    // then parsed with org.json to read the Data array.
                    String json = new Gson().toJson(response.body());
                    Log.d(TAG, "getAppInfo -> onResponse: json = " + json);
                    if(NetworkUtil.isValidResponse(json)) {

                        try{
                            JSONObject o = new JSONObject(json);
                            JSONArray dataArr = o.getJSONArray("Data");
                            // Only the first element of Data is used; any further elements are
                            // ignored.
                            if(dataArr.length() > 0){
                                JSONObject obj = dataArr.getJSONObject(0);
                                Gson gson = new Gson();
                                App app = gson.fromJson(obj.toString(), App.class);

                                //save app object
                                new Prefs(context).saveString(Prefs.KEY_APP, new Gson().toJson(app));

                                // The server's app version is parsed as an integer; for example a
                                // server value of "35" against VERSION_CODE 34 opens the update
                                // screen, while "34" continues to checkUserState.
                                if(Integer.parseInt(app.getAppVersion()) > BuildConfig.VERSION_CODE) {
                                    startActivity(new Intent(context, UpdateRequiredActivity.class));
                                    SplashActivity.this.close();
                                }else{
                                    checkUserState();
                                }
                            }else{
                                Log.e(TAG, "getsAppInfo -> dataArr.length() is less than 1");
                                Alerts.toastShort(context, "Empty response from server");
                                SplashActivity.this.close();
                            }

                        }catch (JSONException e) {
                            Log.e(TAG, "getAppInfo -> onResponse: " + e.getMessage());
                            Alerts.toastShort(context, e.getMessage());
                            SplashActivity.this.close();
                        }

                    }else{
                        Log.e(TAG, "getAppInfo -> onResponse: Invalid server response");
                        Alerts.toastShort(context, "Invalid response from server");
                        SplashActivity.this.close();
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    Log.e(TAG, "getAppInfo -> onFailure: " + t.getMessage());
                    Alerts.toastShort(context, t.getMessage() );
                    SplashActivity.this.close();
                }
            });
        }else{
            Alerts.toastShort(context, "No internet" );
            SplashActivity.this.close();
        }
    }

    /**
     * Every exit from the splash goes through this helper, both after navigating onward and after
     * errors.
     */
    private void close(){
        Comm.finishAfterTransition(SplashActivity.this);
    }

    private void checkUserState(){

        // Logged-in users go to a home screen and everyone else to sign-in; the splash is closed
        // in both cases after the next activity is started.
        if(new Prefs(context).isLoggedIn()){
            SplashActivity.this.goToMain();
        }else{
            SplashActivity.this.goToSignIn();
        }
        SplashActivity.this.close();
    }

    private void goToSignIn() {
        Intent intent = new Intent(context, SignInActivity.class);
        // Scene transition animations need API 21 (Lollipop); older devices start the activity
        // without the shared-logo animation.
        if(Build.VERSION.SDK_INT  >= Build.VERSION_CODES.LOLLIPOP) {
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(SplashActivity.this, Pair.create(imgLogo, "imgLogo")).toBundle());
        }else{
            startActivity(intent);
        }
    }
    private void goToMain(){
        // The stored user type picks the home screen: "1" opens NewHomeActivity, and any other
        // value, including null, opens TeacherHomeActivity.
        Intent intent = new Intent(context, "1".equals(new Prefs(context).getUserDetails().getIsUserType()) ? NewHomeActivity.class : TeacherHomeActivity.class);
        if(Build.VERSION.SDK_INT  >= Build.VERSION_CODES.LOLLIPOP) {
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(SplashActivity.this, Pair.create(imgLogo, "imgLogo")).toBundle());
        }else{
            startActivity(intent);
        }

    }

}
