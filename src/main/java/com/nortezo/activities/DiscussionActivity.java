/*
 * Lists discussion posts fetched by a Retrofit getDiscussions call, lets the user switch between
 * all posts and their own, and opens screens that add a normal or an MCQ post. filterKey is the
 * shared state: the popup filter sets it and each fetch sends it. The list is fetched in onCreate,
 * again after any filter choice, and in onResume only when Prefs reports changed data, after which
 * the flag is reset. A floating add button expands or collapses the two post-type buttons with
 * rotate and fade animations.
 */
package com.nortezo.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nortezo.R;
import com.nortezo.adapter.PostAdapter;
import com.nortezo.comms.Comm;
import com.nortezo.model.Post;
import com.nortezo.retrofitclient.GetDataService;
import com.nortezo.retrofitclient.RetrofitClientInstance;
import com.nortezo.utils.Alerts;
import com.nortezo.utils.NetworkUtil;
import com.nortezo.utils.Prefs;
import com.nortezo.utils.ServerResponse;
import com.nortezo.utils.Storage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiscussionActivity extends AppCompatActivity {

    private static final String TAG = DiscussionActivity.class.getSimpleName();
    private Context context = this;
    private RecyclerView recyclerView;
    private ImageView btnAddPost, btnFilter;
    private LinearLayout btnNormalPost, btnMCQPost;
    /**
     * Sent unchanged as the last argument of getDiscussions.
     */
    private String filterKey = "1"; // 1 -> all post, 0 -> my posts

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discussion);
        init();
        getDiscussions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Prefs prefs = new Prefs(context);
        // Reload when data has changed.
        if (prefs.isDataChanged()) {
            // The reload is asynchronous, so the flag is cleared before the new data arrives; the
            // next resume fetches again only if something sets it anew.
            getDiscussions();
            // Update data changed to false again.
            prefs.setDataChanged(false);
        }
    }

    private void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Notice");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setStackFromEnd(false);
        // Neither stacked from the end nor reversed, so posts run top-down in server order
        // starting at the top.
        manager.setReverseLayout(false);
        recyclerView.setLayoutManager(manager);


        btnAddPost = findViewById(R.id.btnAddPost);
        btnNormalPost = findViewById(R.id.btnNormalPost);
        // Starts transparent and gone, so the first expandButtons fades it in from alpha 0.
        btnNormalPost.animate().alpha(0);
        btnNormalPost.setVisibility(View.GONE);
        btnNormalPost.setOnClickListener((v) -> {
            // The menu collapses before the new screen opens, so it is closed on return.
            contractButtons();
            startActivity(new Intent(context, AddNormalPostActivity.class));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        });

        btnMCQPost = findViewById(R.id.btnMCQPost);
        btnMCQPost.animate().alpha(0);
        btnMCQPost.setVisibility(View.GONE);
        btnMCQPost.setOnClickListener((v) -> {
            contractButtons();
            startActivity(new Intent(context, AddMCQPostActivity.class));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        });

        btnAddPost.setOnClickListener((v) -> {
            // Visibility is the open or closed state: a shown button means expanded.
            if (btnNormalPost.isShown()) {
                contractButtons();
            } else {
                expandButtons();
            }
        });

        btnFilter = findViewById(R.id.btnFilter);
        btnFilter.setOnClickListener(v -> {
            // Show filter options.
            showFilterOption();
        });
    }

    private void showFilterOption() {
        // Show popup menu
        PopupMenu popupMenu = new PopupMenu(context, btnFilter);
        popupMenu.getMenuInflater().inflate(R.menu.post_filter_options, popupMenu.getMenu());

        // Set click event on menu's items.
        popupMenu.setOnMenuItemClickListener(item -> {
            // An item not matched here leaves filterKey unchanged but still refetches; returning
            // false reports the click as not consumed.
            switch (item.getItemId()) {
                case R.id.item_all_posts:
                    filterKey = "1";
                    break;

                case R.id.item_my_posts:
                    filterKey = "0";
                    break;
            }
            getDiscussions();
            return false;
        });
        //displaying the popup
        popupMenu.show();
    }


    private void expandButtons() {
        // The rotation is relative, +45 here and -45 in contractButtons, so the icon moves between
        // two angles as long as the calls alternate.
        btnAddPost.animate().rotationBy(45).setListener(null);
        btnNormalPost.setVisibility(View.VISIBLE);
        // setListener(null) drops the end listener left by contractButtons; without it the GONE
        // callback of a collapse could fire after this fade-in and hide the button again.
        btnNormalPost.animate().alpha(1f).setListener(null);
        btnMCQPost.setVisibility(View.VISIBLE);
        btnMCQPost.animate().alpha(1f).setListener(null);
    }

    private void contractButtons() {
        btnAddPost.animate().rotationBy(-45).setListener(null);
        // Visibility becomes GONE only when the fade ends, so the fade-out stays visible before
        // the view leaves the layout.
        btnNormalPost.animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                btnNormalPost.setVisibility(View.GONE);
            }
        });

        btnMCQPost.animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                btnMCQPost.setVisibility(View.GONE);
            }
        });
    }

    private void getDiscussions() {
        // The overlay is shown here and hidden at the start of both callbacks; the credentials
        // come from Storage.
        showProgress(true);
        Call<Object> call = RetrofitClientInstance.getRetrofitInstance()
                .create(GetDataService.class).getDiscussions(Storage.userId(context),
                        Storage.password(context), "com.nortezo", "application/json", filterKey);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                showProgress(false);
                // Serialize the response body back to a JSON string with GSON.
                String jsonResponse = new Gson().toJson(response.body());
                Log.d(TAG, "getDiscussions -> onResponse: json = " +  jsonResponse);
                ServerResponse serverResponse = new ServerResponse(context);
                if (serverResponse.validateJson(jsonResponse)) {
                    try {
                        JSONObject jObj = new JSONObject(jsonResponse);

                        String responseMsg = NetworkUtil.responseMessage(jObj);
                        String responseCode = NetworkUtil.responseCode(jObj);

                        if (responseCode.equals("200")) {
                            // The key read is the upper-cased literal "DATA", so the server must
                            // send it in that case.
                            JSONArray jArr = jObj.getJSONArray("Data".toUpperCase());
                            ArrayList<Post> posts = new ArrayList<>();
                            // Every field below is read with getString, which throws on a missing
                            // key, so one incomplete row sends the whole response into the catch.
                            for (int i = 0; i < jArr.length(); i++) {
                                JSONObject jOb = jArr.getJSONObject(i);

                                Post post = new Post();
                                post.setId(jOb.getString("InteractionID"));
                                post.setDate(jOb.getString("CreatedDate"));
                                post.setName(jOb.getString("CreatedByNAME"));
                                post.setSubject(jOb.getString("InteractionSubject"));
                                post.setDesc(jOb.getString("InteractionDetails"));
                                post.setOptA(jOb.getString("ANSA"));
                                post.setOptB(jOb.getString("ANSB"));
                                post.setOptC(jOb.getString("ANSC"));
                                post.setOptD(jOb.getString("ANSD"));
                                post.setCorrectAns(jOb.getString("CANSWER"));
                                post.setSolution(jOb.getString("Solution"));
                                post.setPostImg(jOb.getString("InteractionFileURL"));
                                post.setSolImg(jOb.getString("SolutionFileURL"));
                                // Only InteractionType "1" marks an MCQ post; any other value
                                // gives a normal post.
                                post.setMCQ(jOb.getString("InteractionType").equals("1") ? true : false);
                                posts.add(post);
                            }
                            // A new adapter per fetch replaces the previous list; a non-200 code
                            // leaves the old list shown.
                            PostAdapter adapter = new PostAdapter(context, posts);
                            recyclerView.setAdapter(adapter);
                        } else {
                            Log.e(TAG, "onResponse: getDiscussions -> " + responseMsg);
                            Alerts.toastShort(context, responseMsg);
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "getDiscussions -> onResponse: " + e.getMessage());
                        Alerts.toastError(context);
                    }
                } else {
                    Log.e(TAG, "onResponse: getDiscussions -> Invalid server response");
                    Alerts.toastError(context);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                showProgress(false);
                Log.e(TAG, "getDiscussions -> onFailure: " + t.getMessage());
                // Every failure, whatever its cause, shows the same connection-timeout dialog.
                Comm.dialogConnectionTimeout(context);
            }
        });
    }

    private void showProgress(boolean b) {
        // The overlay view is looked up on each call rather than kept in a field.
        RelativeLayout layoutProgress =  findViewById(R.id.layoutProgress);
        if (b) {
            layoutProgress.setVisibility(View.VISIBLE);
        } else {
            layoutProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow goes through onBackPressed, so both ways out finish the screen the same
            // way.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    // Finish current activity on back pressed.
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; Comm.finishAfterTransition fully replaces the default
        // back behaviour.
        Comm.finishAfterTransition(DiscussionActivity.this);
    }

}
