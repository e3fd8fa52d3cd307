/*
 * Lists live-class video categories for a course and opens the one the user taps. onCreate reads
 * the course code and category id from the launching intent, sets up the toolbar and a list backed
 * by the items field, then getData sends one request. The entries in that response's RESULT array
 * are parsed into VideoCategory objects and appended to that same list. Taps on accessible entries
 * either hand a file URL to an external app or open VideosActivity2 for a nested category, while
 * inaccessible entries show a subscription dialog. Progress and empty-state layouts are switched
 * by two helpers that hide each other.
 */
package com.nortezo.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nortezo.R;
import com.nortezo.adapter.VideoCategoryAdapter;
import com.nortezo.comms.Comm;
import com.nortezo.model.VideoCategory;
import com.nortezo.retrofitclient.GetDataService;
import com.nortezo.retrofitclient.RetrofitClientInstance;
import com.nortezo.utils.ServerResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LiveClassActivity extends AppCompatActivity {

    private static final String TAG = "LiveClassActivity";
    /**
     * Holds the activity itself so lambdas and anonymous callbacks can pass a Context without
     * qualifying this.
     */
    private Context context = this;
    /**
     * Same list instance the adapter was built on, so rows appended in getData appear once the
     * adapter is notified.
     */
    private ArrayList<VideoCategory> items;
    private VideoCategoryAdapter adapter;
    private String categoryId;
    private String coursecode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_class);

        getIntentVal();
        init();
    }

    private void getIntentVal() {

        Bundle extras = getIntent().getExtras();
        if (extras != null) {

          // Left null when the intent carries no extras, and getData sends whatever value is here
          // as the course code.
          coursecode  = extras.getString("coursecode");
            Toast.makeText(context, coursecode,Toast.LENGTH_SHORT).show();
        }


    }

    private void init() {
        // Falls back to an empty string when no id extra is present, so the request is still made,
        // with an empty parent id.
        categoryId = getIntent().hasExtra("id") ? getIntent().getStringExtra("id") : "";

        Toolbar toolbar = findViewById(R.id.toolbar);
        // A caller-supplied toolbar_title extra wins; otherwise the generic live class string is
        // used.
        toolbar.setTitle(getIntent().hasExtra("toolbar_title") ? getIntent().getStringExtra("toolbar_title") : getString(R.string.item_live_class));
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        RecyclerView listData = findViewById(R.id.listData);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setStackFromEnd(false);
        layoutManager.setReverseLayout(false);

        listData.setLayoutManager(layoutManager);

        items = new ArrayList<>();

        adapter = new VideoCategoryAdapter(items);
        listData.setAdapter(adapter);
        // position indexes items directly, which matches the adapter's rows because both share the
        // same list.
        adapter.setOnItemClickListener(position -> {
            VideoCategory category = items.get(position);
            // Only the string "1" unlocks an entry; any other accessibility value leads to the
            // subscription dialog.
            if (category.getIsAccessible().equals("1")) {
                // Type "1" entries are opened from their file URL; every other type is treated as
                // a sub-category and drilled into.
                if (category.getType().equals("1")) {
                    String fileUrl = category.getFileUrl();
                    final Intent vlcIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fileUrl));
                    final Intent youTubeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + fileUrl));
                    // Tries the URL as it is first; if no installed app handles it, the same value
                    // is retried as a video id appended to the YouTube watch URL.
                    try {
                        startActivity(vlcIntent);
                    } catch (ActivityNotFoundException e) {
                        startActivity(youTubeIntent);
                    }
                } else {
                    startActivity(new Intent(context, VideosActivity2.class)
                            .putExtra("id", category.getId())
                            .putExtra("toolbar_title", category.getTitle()));
                }

                // Runs after either launch path, so the transition animation applies both to the
                // external app and to VideosActivity2.
                Comm.animateActivity(this);
            } else {
                new AlertDialog.Builder(context)
                        .setMessage("Dear visitor, You have not subscribed to access these videos. Please activate your subscription to access all these videos." +
                                "\nFor more details contact Example Academy (Ph. +91 00000 00000)")
                        .setPositiveButton("OK", (dialogInterface, i) -> dialogInterface.dismiss())
                        .show();
            }

        });

        // Called once from init, after the adapter is attached, so results land in a list already
        // bound to the view.
        getData(categoryId);
    }

    private void getData(String parentId) {
        showProgress(true);

        Retrofit retrofitInstance = RetrofitClientInstance.getRetrofitInstance();

        GetDataService service = retrofitInstance.create(GetDataService.class);

        // Sends the credentials from Comm, the fixed package name and content type, the "Live
        // Class" label, the parent category id, the course code and a literal "0".
        Call<Object> call = service.getDocumentListByCategory(
                Comm.userId(context), Comm.password(context), "com.nortezo",
                "application/json", "Live Class",
                parentId, coursecode,"0"
        );

        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                showProgress(false);

                // Gson turns the already-parsed body back into text so it can be walked with
                // org.json; a null body becomes the text "null", which validateJson then judges.
                String strJson = new Gson().toJson(response.body());
                Log.d(TAG, "getData -> onResponse: strJson = " + strJson);
                ServerResponse serverResponse = new ServerResponse(context);

                if (serverResponse.validateJson(strJson)) {
                    try {
                        JSONObject objMain = new JSONObject(strJson);
                        JSONArray responseArray = objMain.getJSONArray("RESPONSE");
                        // Only the first RESPONSE element is read; an empty array throws
                        // JSONException and the user sees that exception's message.
                        JSONObject responseObj = responseArray.getJSONObject(0);
                        String ResponseMessage = responseObj.optString("ResponseMessage");
                        String ResponseCode = responseObj.optString("ResponseCode");

                        // Any code other than "200" leaves the list untouched and shows the
                        // server's message instead.
                        if (ResponseCode.equals("200")) {
                            JSONArray resultArray = objMain.getJSONArray("RESULT");

                            for (int i = 0; i < resultArray.length(); i++) {
                                JSONObject objItem = resultArray.getJSONObject(i);

                                VideoCategory vcategory = new Gson().fromJson(objItem.toString(), VideoCategory.class);

                                items.add(vcategory);
                            }

                            // A full refresh is used because the whole batch is appended in one
                            // go.
                            adapter.notifyDataSetChanged();

                        } else {
                            Log.e(TAG, "getData -> onResponse: " + ResponseMessage);
                            Comm.toastShort(context, ResponseMessage);
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "getData -> onResponse: " + e.getMessage());
                        Comm.toastShort(context, e.getMessage());
                    }
                } else {
                    Log.e(TAG, "getData -> onResponse: strJson is not valid");
                    Comm.toastShort(context, "Invalid server response");
                }

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                showProgress(false);
                Log.e(TAG, "getData -> onFailure: " + t.getMessage());
                Comm.dialogConnectionTimeout(context);
            }
        });

    }

    /**
     * Showing progress also hides the no-record layout; hiding it touches nothing else.
     */
    private void showProgress(boolean show) {
        if (show) {
            showNoRecordFound(false);
            findViewById(R.id.layoutProgress).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layoutProgress).setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors showProgress: showing the empty state hides the progress layout, so after any show
     * call only one of the two is visible.
     */
    private void showNoRecordFound(boolean show) {
        if (show) {
            showProgress(false);
            findViewById(R.id.layoutNoRecordFound).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layoutNoRecordFound).setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The toolbar up button routes here too, so both ways out use the same transition-aware
        // finish.
        Comm.finishAfterTransition(this);
    }
}
