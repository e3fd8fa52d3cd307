/*
 * Loads the signed-in student's video documents from the server and lists them, then plays a
 * tapped video in an embedded YouTube player. The Retrofit callback re-serializes the raw body and
 * checks it with ServerResponse. It then reads the status from the first RESPONSE element and maps
 * each RESULT entry to a Doc for VideoDocumentAdapter. Taps on a list item call playYoutubeVideo,
 * which mounts a fresh player fragment. The fragment's fullscreen listener updates
 * isPlayerFullScreen, which onBackPressed reads to leave fullscreen before leaving the screen.
 * Every failure path toasts and finishes the activity.
 */
package com.nortezo.activities;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.CustomXYouTubePlayerSupportFragment;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.gson.Gson;
import com.nortezo.R;
import com.nortezo.adapter.VideoDocumentAdapter;
import com.nortezo.comms.Comm;
import com.nortezo.model.Doc;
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

public class VideosActivity extends AppCompatActivity {

    private static final String TAG = VideosActivity.class.getSimpleName();
    /**
     * Kept as a field so the anonymous callbacks below can pass the activity as a Context.
     */
    private Context ctx = this;
    private RecyclerView recyclerView;
    /**
     * Stays null until a player first initializes without restored state; onBackPressed only
     * touches it once the fullscreen listener has set the flag, and that listener is attached to
     * this same player.
     */
    private YouTubePlayer youTubePlayer;
    /**
     * Written only by the fullscreen listener, so it is false whenever no player exists.
     */
    private boolean isPlayerFullScreen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);
        // init must run before getVideos because the response callback sets an adapter on
        // recyclerView.
        init();
        getVideos();
    }

    private void init() {
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ctx);
        linearLayoutManager.setStackFromEnd(false);
        linearLayoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(linearLayoutManager);

        findViewById(R.id.btnBack).setOnClickListener(view -> onBackPressed());
    }

    private void getVideos() {
        showProgress(true);

        GetDataService api = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // Sends the stored credentials plus fixed filter strings; the body comes back as a
        // Gson-built Object tree rather than a typed model.
        Call<Object> call = api.getDocumentListForStudent(
                Comm.userId(ctx),
                Comm.password(ctx),
                "application/json",
                "com.nortezo",
                "Videos",
                "others"
        );

        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Turning the body back into text lets org.json parse it; a null body becomes the
                // text null, which validateJson then judges.
                String strJson = new Gson().toJson(response.body());
                Log.d(TAG, "getDocuments -> onResponse: strJson = " + strJson);
                ServerResponse serverResponse = new ServerResponse(ctx);
                if (serverResponse.validateJson(strJson)) {
                    try {
                        JSONObject jsonObject = new JSONObject(strJson);

                        JSONArray RESPONSE = jsonObject.getJSONArray("RESPONSE");
                        // optString yields an empty string for a missing key, so a missing
                        // ResponseCode simply fails the 200 check below.
                        String ResponseMessage = RESPONSE.getJSONObject(0).optString("ResponseMessage");

                        if (RESPONSE.getJSONObject(0).optString("ResponseCode").equals("200")) {
                            JSONArray RESULT = jsonObject.getJSONArray("RESULT");
                            ArrayList<Doc> videoList = new ArrayList<>();
                            // getString throws on any missing or null key, so one bad entry (say,
                            // an item without ImageName) jumps to the catch and closes the screen
                            // with nothing shown.
                            for (int i = 0; i < RESULT.length(); i++) {
                                JSONObject documentObject = RESULT.getJSONObject(i);
                                Doc video = new Doc();
                                video.setId(documentObject.getString("ID"));
                                video.setDate(documentObject.getString("DocumentsDATE"));
                                video.setForWhat(documentObject.getString("DocumentsFOR"));
                                video.setSection(documentObject.getString("Section"));
                                video.setType(documentObject.getString("DocumentsType"));
                                video.setTitle(documentObject.getString("DocumentsTitle"));
                                video.setText(documentObject.getString("DocumentsTEXT"));
                                video.setName(documentObject.getString("DocumentsName"));
                                video.setDocumentUrl(documentObject.getString("DocumentsNameURL"));
                                video.setCreatedDate(documentObject.getString("CreatedDate"));
                                video.setImageName(documentObject.getString("ImageName"));
                                video.setImageUrl(documentObject.getString("ImageNameURL"));
                                video.setCreatedBy(documentObject.getString("CreatedbyUser"));

                                videoList.add(video);
                            }

                            // A new adapter is built for each successful load, so the list always
                            // mirrors exactly this response.
                            VideoDocumentAdapter videoDocumentAdapter = new VideoDocumentAdapter(ctx, videoList);
                            recyclerView.setAdapter(videoDocumentAdapter);

                            // The progress layout is hidden only on success; the other branches
                            // finish the activity, so the spinner never stays on a screen left
                            // open.
                            showProgress(false);

                            // Setup item click listener
                            videoDocumentAdapter.setOnVideoItemClickListener(video -> {
                                // Only the document URL is passed on; turning it into a YouTube id
                                // happens in playYoutubeVideo.
                                playYoutubeVideo(video.getDocumentUrl());
                            });

                        } else {
                            Log.e(TAG, "getVideos -> onResponse: " + ResponseMessage);
                            Comm.toastError(ctx);
                            finish();
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "getVideos -> onResponse: " + e.getMessage());
                        Comm.toastError(ctx);
                        finish();
                    }
                } else {
                    Log.e(TAG, "getVideos -> onResponse: strJson is not valid");
                    Comm.toastError(ctx);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Log.e(TAG, "getVideos -> onFailure: " + t.getMessage());
                Comm.toastShort(ctx, "Connection failure");
                finish();
            }
        });
    }

    /**
     * Hides the keyboard on every call. Calling this with true hides the no-record layout, and
     * showNoRecordFound(true) hides the progress layout. Each passes false to the other, so the
     * two never recurse.
     */
    private void showProgress(boolean show) {
        Comm.closeKeyboard(this);
        if (show) {
            showNoRecordFound(false);
            findViewById(R.id.layoutProgress).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layoutProgress).setVisibility(View.GONE);
        }
    }

    private void showNoRecordFound(boolean show) {
        if (show) {
            showProgress(false);
            findViewById(R.id.layoutNoRecordFound).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layoutNoRecordFound).setVisibility(View.GONE);
        }
    }

    /**
     * Each tap replaces whatever fragment sits in youtubePlayerView with a new one and initializes
     * it with the API key. commitAllowingStateLoss keeps the transaction from throwing if the
     * activity state was already saved.
     */
    private void playYoutubeVideo(String url) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        String videoId = Comm.getYoutubeVideoId(url);
        CustomXYouTubePlayerSupportFragment youTubePlayerFragment = CustomXYouTubePlayerSupportFragment.newInstance();
        fragmentManager.beginTransaction().replace(R.id.youtubePlayerView, youTubePlayerFragment).commitAllowingStateLoss();
        youTubePlayerFragment.initialize(Comm.googleApiKey(), new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
                // The flag is the wasRestored value; only a freshly created player is stored,
                // styled, loaded and started, so a restored player keeps its own state.
                if (!b) {
                    VideosActivity.this.youTubePlayer = youTubePlayer;
                    VideosActivity.this.youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                    VideosActivity.this.youTubePlayer.loadVideo(videoId);
                    VideosActivity.this.youTubePlayer.play();

                    // Keeps isPlayerFullScreen in step with the player so the back key can exit
                    // fullscreen first.
                    VideosActivity.this.youTubePlayer.setOnFullscreenListener(isFullscreen -> isPlayerFullScreen = isFullscreen);
                }
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                String errorMessage = youTubeInitializationResult.toString();
                // Initialization failures are only logged; the user sees no message.
                Log.e(TAG, errorMessage);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Routing the Up arrow through onBackPressed gives it the same fullscreen handling as
            // the back key.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // While fullscreen, back only restores the normal player size and keeps the activity open.
        if (isPlayerFullScreen) {
            youTubePlayer.setFullscreen(false);
        } else {
            super.onBackPressed();
        }
    }
}
