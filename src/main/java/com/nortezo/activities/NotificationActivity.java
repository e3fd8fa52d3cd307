/*
 * Fetches the user's notifications and lists them, showing a spinner while loading and a text
 * message when there is nothing to show. onCreate runs init, which reads the stored FCM token and
 * sets up the toolbar and list, before loadData, which needs that token. loadData checks
 * connectivity, sends one request, parses a Notifications array into Notification objects and sets
 * a fresh adapter on the list. The activity passes itself to the adapter as its click listener.
 * showProgress and showNoRecordFound hide each other, so a show call leaves only one of them
 * visible.
 */
package com.nortezo.activities;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nortezo.R;
import com.nortezo.adapter.NotificationAdapter;
import com.nortezo.comms.Comm;
import com.nortezo.listener.OnNotificationClick;
import com.nortezo.model.Notification;
import com.nortezo.retrofitclient.GetDataService;
import com.nortezo.retrofitclient.RetrofitClientInstance;
import com.nortezo.utils.NetworkUtil;
import com.nortezo.utils.Prefs;
import com.nortezo.utils.ServerResponse;
import com.nortezo.utils.SystemUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends AppCompatActivity implements OnNotificationClick {
    public static final String TAG = "NotificationActivity";
    private RecyclerView recyclerView;
    private NotificationAdapter notificationAdapter;
    private Context ctx;
    private String fcmToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.disableScreenRecordingOrCapturing(this);
        setContentView(R.layout.activity_notification);

        init();
        loadData();
    }

    private void init() {
        // Assigned here rather than at declaration, so ctx is null until init runs; every later
        // use comes after init.
        ctx = this;
        // Read once, so the token sent with the request is whatever was stored when the screen
        // opened.
        fcmToken = new Prefs(ctx).getFCMToken();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Notification");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setReverseLayout(false);
        layoutManager.setStackFromEnd(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    //load data
    private void loadData() {
        // Without a connection no request is made and only a dialog appears; the list and spinner
        // stay as they were.
        if (NetworkUtil.isConnected(ctx)) {
            showProgress(true);

            // Sends the user credentials, the FCM token, the content type and the package name,
            // which fills two of the argument positions.
            Call<Object> call = RetrofitClientInstance
                    .getRetrofitInstance()
                    .create(GetDataService.class)
                    .getNotifications(
                            Comm.userId(ctx),
                            Comm.password(ctx),
                            fcmToken,
                            "com.nortezo",
                            "application/json",
                            "com.nortezo");

            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    // Gson turns the parsed body back into text; a null body yields "null", which
                    // is left to validateJson.
                    String strJson = new Gson().toJson(response.body());
                    ServerResponse serverResponse = new ServerResponse(ctx);
                    if (serverResponse.validateJson(strJson)) {
                        try {
                            JSONObject mainObj = new JSONObject(strJson);
                            Log.d(TAG, "onResponse: mainObj = " + mainObj.toString());
                            JSONArray responseArray = mainObj.getJSONArray("RESPONSE");
                            // Only the first RESPONSE entry carries the status; an empty array
                            // throws and ends in the no-record branch.
                            JSONObject responseObj = responseArray.getJSONObject(0);
                            String responseMessage = responseObj.optString("ResponseMessage");
                            String responseCode = responseObj.optString("ResponseCode");

                            if (responseCode.equals("200")) {
                                JSONArray notificationsArray = mainObj.getJSONArray("Notifications");
                                // An empty array is treated like a 404, with the no-record text
                                // replacing the spinner.
                                if (notificationsArray.length() > 0) {
                                    ArrayList<Notification> items = new ArrayList<>();
                                    for(int i = 0; i < notificationsArray.length(); i++) {
                                        JSONObject jsonObject = notificationsArray.getJSONObject(i);
                                        Notification notification = new Notification();
                                        // Title and body default to an empty string when absent,
                                        // but SentDate uses getString, so one notification without
                                        // a date throws and the whole list becomes the no-record
                                        // message.
                                        notification.setTitle(jsonObject.optString("NotificationTitle"));
                                        notification.setBody(jsonObject.optString("NotificationBody"));
                                        notification.setDate(jsonObject.getString("SentDate"));
                                        items.add(notification);
                                    }

                                    // A new adapter is built on each load, with this activity as
                                    // its click handler.
                                    notificationAdapter = new NotificationAdapter(items, ctx, NotificationActivity.this);
                                    recyclerView.setAdapter(notificationAdapter);
                                    // Progress is hidden directly only on success; the other
                                    // branches hide it through showNoRecordFound(true).
                                    showProgress(false);
                                } else {
                                    showNoRecordFound(true);
                                }
                            } else if (responseCode.equals("404")) {
                                showNoRecordFound(true);
                            } else {
                                // Codes other than 200 and 404 show the same empty state and only
                                // log the server message.
                                showNoRecordFound(true);
                                Log.d(TAG, responseMessage);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d(TAG, e.getMessage());
                            showNoRecordFound(true);
                        }
                    } else {
                        Log.e(TAG, "onResponse: Invalid json");
                        showNoRecordFound(true);
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    // Network errors hide the spinner and show an error toast, without showing the
                    // no-record text.
                    showProgress(false);
                    Log.e(TAG, "onFailure: " + t.getMessage());
                    Comm.toastError(ctx);
                }
            });
        } else {
            Comm.dialogNoConnection(ctx);
        }
    }

    private void showProgress(boolean show) {
        ProgressBar pbgLoader = findViewById(R.id.progressBar);
        if (show) {
            showNoRecordFound(false);
            pbgLoader.setVisibility(View.VISIBLE);
        } else {
            pbgLoader.setVisibility(View.GONE);
        }
    }

    private void showNoRecordFound(boolean show) {
        TextView textView = findViewById(R.id.textNotify);
        if (show) {
            showProgress(false);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled here and returns true, so the superclass does not also process the home item.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onNotificationCLick(Notification item) {
    }
}
