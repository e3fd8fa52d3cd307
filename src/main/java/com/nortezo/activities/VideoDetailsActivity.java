/*
 * Shows one video, described by a VideoCategory passed as JSON in the "data" intent extra, in an
 * embedded YouTube player, alongside a comment list and an offline download button. Comments are
 * read live from one shared Firebase node, filtered to this video and sorted, and new comments are
 * pushed to that node so its listener redraws the list. A second, REST-based comment path posts
 * through SaveDocumentDiscussion and reloads with getComments once onPostExecute reports success.
 * At startup the offline URL is fetched, then downloadVideo starts a background download service,
 * and a broadcast receiver turns its status codes into button states.
 */
package com.nortezo.activities;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.nortezo.R;
import com.nortezo.adapter.CommentAdapter;
import com.nortezo.adapter.CommentRealtimeAdapter;
import com.nortezo.bg_task.ApiResponse;
import com.nortezo.bg_task.SaveDocumentDiscussion;
import com.nortezo.comms.Comm;
import com.nortezo.db.DbHelper;
import com.nortezo.model.Comment;
import com.nortezo.model.CommentRealtime;
import com.nortezo.model.OfflineVideo;
import com.nortezo.model.OfflineVideoUrl;
import com.nortezo.model.VideoCategory;
import com.nortezo.retrofitclient.GetDataService;
import com.nortezo.retrofitclient.RetrofitClientInstance;
import com.nortezo.services.BgVideoDownload;
import com.nortezo.utils.Alerts;
import com.nortezo.utils.NetworkUtil;
import com.nortezo.utils.SystemUtils;
import com.nortezo.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ApiResponse so a SaveDocumentDiscussion task can hand its raw server result back to
 * onPostExecute on this activity.
 */
public class VideoDetailsActivity extends AppCompatActivity implements ApiResponse {
    private static final String TAG = VideoDetailsActivity.class.getSimpleName();

    /**
     * Kept as a field so the anonymous listeners and callbacks below can reach the activity for
     * toasts, dialogs and network checks.
     */
    private Context context = this;
    /**
     * Parsed from the "data" extra in init; its id keys the Firebase filter, the REST calls and
     * the offline-video database rows, so nearly every method expects it to be set.
     */
    private VideoCategory videoCategory;
    private Toolbar toolbar;
    private YouTubePlayer youTubePlayer;
    private ImageView btnFullScreen, btnPlay;
    /**
     * Mirrors the player state for the play/pause toggle; onReady sets it true when a video is
     * loaded and play() keeps it in step with the button icon.
     */
    private boolean isPlaying = false;
    private YouTubePlayerView youtubePlayerView;
    private CoordinatorLayout layoutParent;
    private SeekBar seekBarVideo;
    private EditText fieldComment;
    private ImageView btnComment;
    private ProgressBar progressComment, progressDownload;
    private RecyclerView listComments;
    private RelativeLayout btnDownload, layoutCommentBtn;
    private ImageView imgDownload;
    private TextView txtDownload;
    private ProgressDialog dialogDownload;
    private DbHelper mDbHelper;
    /**
     * mVideoUrl stays empty until getOfflineVideoUrl finds a non-empty offline URL, and
     * downloadVideo refuses to start while it is empty.
     */
    private String mFilePath = "", mVideoUrl = "";

    /**
     * All comments for every video live under this one reference; each video's comments are picked
     * out on the client by documentId.
     */
    private DatabaseReference mRef;
    /**
     * Held so onDestroy can detach the listener; otherwise Firebase would keep calling back into a
     * destroyed activity.
     */
    private ValueEventListener commentsListener;
    private static final String FIREBASE_PATH = "video_comments";
    /**
     * Rebuilt from scratch on every Firebase change and then handed to a new adapter by
     * loadComments.
     */
    private List<CommentRealtime> commentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar and screen-capture settings are applied before setContentView so they are
        // in place when the layout first appears.
        SystemUtils.hideStatusBar(context);
        SystemUtils.disableScreenRecordingOrCapturing(VideoDetailsActivity.this);
        setContentView(R.layout.activity_video_details);
        // init must run before the text watcher is added below, because it looks up fieldComment
        // and layoutCommentBtn.
        init();
        // Locks the screen to portrait at start; only the player's full-screen listener switches
        // it to landscape.
        rotateScreenHorizontally(false);

        //register broadcast
        IntentFilter intentFilter = new IntentFilter();
        // The download service reports progress through this custom action; the receiver is
        // unregistered in onDestroy to match this call.
        intentFilter.addAction("com.nortezo.download");
        registerReceiver(broadcastReceiver, intentFilter);


        fieldComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button area is shown only while the field holds at least one character;
                // clearing the text after a post hides it again.
                if (s.length() > 0){
                    layoutCommentBtn.setVisibility(View.VISIBLE);
                }
                else  layoutCommentBtn.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Does nothing until onReady has stored the player, so taps made before the player is ready
     * leave the icon and isPlaying untouched.
     */
    private void play(boolean playVideo){
        if (youTubePlayer == null) return;
        if (playVideo){
            youTubePlayer.play();
            btnPlay.setImageResource(R.drawable.ic_baseline_pause_24);
        }
        else {
            youTubePlayer.pause();
            btnPlay.setImageResource(R.drawable.ic_baseline_play_arrow_24);
        }
        isPlaying = playVideo;
    }

    /**
     * Extracts the video id from the full URL and attaches listeners; the actual load happens
     * later, once the player reports ready.
     */
    private void playYoutubeVideo(String url){
        String videoId = Comm.getYoutubeVideoId(url);
        youtubePlayerView = findViewById(R.id.youtubePlayerView);
        // Registering the view as a lifecycle observer lets the player view follow the activity's
        // lifecycle events.
        getLifecycle().addObserver(youtubePlayerView);

        youtubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer) {
                // The ready player is stored in the outer field so play() and the buttons can
                // control it later.
                VideoDetailsActivity.this.youTubePlayer = youTubePlayer;
                if (videoId != null) {
                    // The second argument is the start time in seconds, so playback begins at the
                    // start of the video; the icon is switched to pause to match.
                    youTubePlayer.loadVideo(videoId, 0);
                    isPlaying = true;
                    btnPlay.setImageResource(R.drawable.ic_baseline_pause_24);
                } else {
                    Log.e(TAG, "onReady: videoId is null");
                }
            }
        });

        youtubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                // Entering full screen rotates to landscape, and exiting returns to portrait, so
                // orientation always follows the player mode.
                rotateScreenHorizontally(true);
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                rotateScreenHorizontally(false);
            }
        });
    }

    private void rotateScreenHorizontally(boolean horizontal){
        if (horizontal){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Loads comments from the server for this video and replaces the list's adapter with a
     * CommentAdapter, so it takes the place of the Firebase-fed adapter until the next Firebase
     * change.
     */
    private void getComments(){
        if (NetworkUtil.isConnected(context)) {
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<Object> call = service.getDocumentDiscussion(Comm.userId(context), Comm.password(context),
                    "com.nortezo", "application/json",
                    videoCategory.getId(), "");
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    // Retrofit's untyped body is turned back into a JSON string with Gson so it
                    // can be parsed with org.json and checked by NetworkUtil.
                    String result = new Gson().toJson(response.body());
                    Log.d(TAG, "onResponse: getComments -> result = "+result);
                    if (NetworkUtil.isValidResponse(result)){
                        try {
                            JSONObject object = new JSONObject(result);
                            String msg = NetworkUtil.responseMessage(object);
                            String errorCode = NetworkUtil.responseCode(object);

                            // Only the code "200" counts as success; any other code falls through
                            // to the message handling below.
                            if (errorCode.equals("200")){
                                JSONArray array = object.getJSONArray("DATA");
                                if (array.length() > 0){
                                    JSONObject json;
                                    ArrayList<Comment> commentList = new ArrayList<>();
                                    Comment comment;
                                    //Iterate through each object and add to list
                                    for (int i = 0; i < array.length(); i++){
                                        json = array.getJSONObject(i);

                                        //Convert string json to object
                                        comment = new Gson().fromJson(json.toString(), Comment.class);
                                        commentList.add(comment);
                                    }

                                    //LOAD COMMENTS
                                    CommentAdapter commentAdapter = new CommentAdapter(commentList);
                                    // A new adapter is built for every load instead of updating
                                    // the old one in place.
                                    listComments.setAdapter(commentAdapter);
                                }
                                else Log.e(TAG, "onResponse: Empty server response" );
                            }
                            else {
                                // Not-found replies are shown silently: the message is lower-cased
                                // and stripped of spaces first, so "Record Not Found" becomes
                                // "recordnotfound" and no toast appears.
                                if (!msg.toLowerCase().replace(" ", "").trim().contains("notfound"))
                                    Comm.toastShort(context, msg);
                            }
                        }catch (JSONException e){
                            Log.e(TAG, "onResponse: getComments -> "+ e.getMessage());
                            Comm.toastShort(context, e.getMessage());
                        }
                    }
                    else {
                        Log.e(TAG, "onResponse: Invalid server response" );
                        Comm.toastShort(context, "Invalid server response");
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable throwable) {
                    Log.e(TAG, "onFailure: getComments -> "+throwable.getMessage());
                    Comm.toastShort(context, throwable.getMessage());
                }
            });
        }
        else
            Comm.dialogNoConnection(context);
    }

    /**
     * Attaches a listener that fires once with the current data and again on every change under
     * the shared node, each time rebuilding the whole list.
     */
    private void getCommentsFromFirebase(){
        try{
            commentsListener = mRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    try {
                        CommentRealtime commentRealtime;
                        // The counter counts every child, not only the matching ones, so each kept
                        // comment's id is its 1-based position among all children; with children
                        // for videos A, B, A, the two A comments get ids 1 and 3.
                        int id = 0;
                        List<CommentRealtime> commentsRealtTimeList = new ArrayList<>();
                        for (DataSnapshot dataSnapshot : snapshot.getChildren()){
                            id++;
                            commentRealtime = dataSnapshot.getValue(CommentRealtime.class);
                            // Filters on the client: only entries whose documentId equals this
                            // video's id are kept.
                            if (commentRealtime.getDocumentId().equals(videoCategory.getId())){
                                commentRealtime.setId(id);
                                commentsRealtTimeList.add(commentRealtime);
                            }
                        }

                        // Sorts by the reverse of CommentRealtime's natural ordering, so
                        // CommentRealtime has to be Comparable for this call to work.
                        Collections.sort(commentsRealtTimeList, Collections.reverseOrder());
                        //copy list
                        commentList = new ArrayList<>(commentsRealtTimeList);
                        loadComments();
                    }
                    catch (Exception e){
                        // Any failure while reading a snapshot is shown as a toast and leaves the
                        // previous list on screen.
                        Alerts.toastShort(context, e.toString());
                    }
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    Log.d(TAG, "onComplete: error - " + error.getMessage());
                }
            });
        }
        catch (Exception e){
            Alerts.toastShort(context, e.toString());
        }
    }

    /**
     * Each call swaps in a fresh adapter over the current commentList, which resets the list view
     * to that data.
     */
    private void loadComments(){
        CommentRealtimeAdapter commentAdapter = new CommentRealtimeAdapter(commentList);
        listComments.setAdapter(commentAdapter);
    }

    /**
     * Posts a comment through the REST API; the progress spinner stays up until onPostExecute or
     * the JSON failure branch hides it again.
     */
    private void saveComment(String documentId, String discussion){
        showProgressComment(true);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("DocumentID", documentId);
            jsonObject.put("DiscussionDetails", discussion);
            jsonObject.put("SenderID", Comm.userId(context));
            jsonObject.put("ReceiverID", "");
            jsonObject.put("SentBy","student");
            jsonObject.put("OriginalFileName", "");

            // The server takes a JSON array, so the single comment object is wrapped in a
            // one-element array.
            JSONArray postData = new JSONArray();
            postData.put(jsonObject);

            String strJson = postData.toString();
            Log.d(TAG, "saveNewMessage:  json = " + strJson);

            //Save document discussion
            SaveDocumentDiscussion saveDocumentDiscussion = new SaveDocumentDiscussion();
            // Setting the callback before execute makes sure the task's result reaches
            // onPostExecute on this activity.
            saveDocumentDiscussion.apiResponse = this;
            saveDocumentDiscussion.execute(Comm.userId(context), Comm.password(context), strJson);
        }catch (JSONException e){
            showProgressComment(false);
            Log.e(TAG, "saveComment: "+e.getMessage());
            Comm.toastShort(context, e.getMessage());
        }
    }

    /**
     * Writes a comment to Firebase instead of the REST API; the list is not refreshed here because
     * the value listener picks up the new child and redraws.
     */
    private void addComment(String documentId, String discussion){
        Map<String, Object> commentMap = new HashMap<>();
        commentMap.put("documentId", documentId);
        commentMap.put("senderID", Comm.userId(context));
        commentMap.put("receiverID", "");
        commentMap.put("sentBy","student");
        commentMap.put("senderName", Comm.name(context));
        commentMap.put("receiverName", "");
        commentMap.put("documentDiscussionID", "");
        commentMap.put("discussionDetails", discussion);
        commentMap.put("originalFileName", "");
        commentMap.put("createdDate", TimeUtils.currentDateTime());

        // push() creates a new unique child key under the shared node, so comments never overwrite
        // each other.
        mRef.push().setValue(commentMap).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                try {
                    // On success only the input is cleared; an unsuccessful task shows no message,
                    // and only an exception thrown in this block produces a toast.
                    if (task.isSuccessful()){
                        Log.d(TAG, "onComplete: comment added");
                        Toast.makeText(context, "Comment added", Toast.LENGTH_SHORT).show();
                        fieldComment.setText("");
                    }
                }catch (Exception e){
                    Log.d(TAG, "onComplete: error - " + e.getMessage());
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Swaps the send icon for the spinner while a post is running and disables the text field, so
     * the same comment cannot be sent twice; false restores both.
     */
    private void showProgressComment(boolean show){
        if (show){
            btnComment.setVisibility(View.GONE);
            progressComment.setVisibility(View.VISIBLE);
        }
        else {
            progressComment.setVisibility(View.GONE);
            btnComment.setVisibility(View.VISIBLE);
        }
        fieldComment.setEnabled(show?false:true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow is routed through onBackPressed so it also leaves full screen
        // before closing.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The first back press only leaves full screen, which triggers the exit listener and
        // rotates back to portrait; a later press closes the screen.
        if (youtubePlayerView.isFullScreen()){
            youtubePlayerView.exitFullScreen();
        } else {

            Comm.finishAfterTransition(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in onCreate; the Firebase listener is removed only
        // when one was attached.
        unregisterReceiver(broadcastReceiver);
        if (commentsListener != null) mRef.removeEventListener(commentsListener);
        // Frees the embedded player's resources along with the activity.
        youtubePlayerView.release();
    }

    /**
     * Maps the service's status codes to the download button: 1 shows the spinner and
     * "Downloading", 2 shows the check icon and "Downloaded", and any other value, including the
     * default 0 when the extra is missing, resets it to "Download".
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.hasExtra("download_status")){
                int status = intent.getIntExtra("download_status", 0);
                String msg = intent.getStringExtra("msg");
                switch (status){
                    case 1:
                        imgDownload.setVisibility(View.INVISIBLE);
                        txtDownload.setText("Downloading");
                        progressDownload.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        progressDownload.setVisibility(View.GONE);
                        imgDownload.setVisibility(View.VISIBLE);
                        imgDownload.setImageResource(R.drawable.ic_outline_check_box_24);
                        txtDownload.setText("Downloaded");
                        break;
                    default:
                        progressDownload.setVisibility(View.GONE);
                        imgDownload.setVisibility(View.VISIBLE);
                        imgDownload.setImageResource(R.drawable.ic_black_file_download);
                        txtDownload.setText("Download");
                        break;
                }

                // A non-empty message from the service is also shown in a snackbar on the parent
                // layout.
                if (msg.length() > 0)
                    Alerts.snackBar(layoutParent, msg);
            }
        }
    };

    @Override
    public void onPostExecute(String result) {
        showProgressComment(false);
        Log.d(TAG, "onPostExecute: result = " + result);
        if (NetworkUtil.isValidResponse(result)){
            try{
                JSONObject json = new JSONObject(result);
                String errCode = NetworkUtil.responseCode(json);
                String errMsg = NetworkUtil.responseMessage(json);
                // On "200" the input is cleared and the list is reloaded from the server with
                // getComments.
                if (errCode.equals("200")){
                    fieldComment.setText("");
                    getComments();
                }
                else {
                    Comm.toastShort(context, errMsg);
                }
            }catch (Exception e){
                Log.e(TAG, "onPostExecute: "+ e.getMessage());
                Comm.toastShort(context, e.getMessage());
            }
        }
        else {
            Log.e(TAG, "onPostExecute: Invalid server response");
            Comm.toastShort(context, "Invalid server response");
        }
    }

    /**
     * Order matters: mRef and videoCategory are set before anything reads them, the comment views
     * are found before showProgressComment uses them, and the list gets its layout manager before
     * any adapter is set.
     */
    private void init(){
        mRef = FirebaseDatabase.getInstance().getReference(FIREBASE_PATH);
        // The video details arrive as a JSON string in the "data" extra and are parsed back into a
        // VideoCategory.
        videoCategory = new Gson().fromJson(getIntent().getStringExtra("data"), VideoCategory.class);

        layoutParent = findViewById(R.id.layoutParent);
        btnDownload = findViewById(R.id.btnDownload);
        imgDownload = findViewById(R.id.imgDownload);
        fieldComment = findViewById(R.id.fieldComment);
        btnComment = findViewById(R.id.btnComment);
        progressComment = findViewById(R.id.progressComment);
        progressDownload = findViewById(R.id.progressDownload);
        txtDownload = findViewById(R.id.txtDownload); 
        layoutCommentBtn = findViewById(R.id.layoutCommentBtn);
        showProgressComment(false);
        
        // An empty comment is not sent; focus goes back to the field instead, and a non-empty one
        // is written to Firebase.
        btnComment.setOnClickListener(v -> {
            String comment = fieldComment.getText().toString();
            if (!comment.isEmpty()){
                addComment(videoCategory.getId(), comment);
            }
            else {
                fieldComment.requestFocus();
            }
        });

        listComments = findViewById(R.id.listComments);
        listComments.setLayoutManager(new LinearLayoutManager(context));

        // Starts player setup and the live comment listener; both finish asynchronously, after
        // init returns.
        playYoutubeVideo(videoCategory.getFileUrl());
        getCommentsFromFirebase();



        btnPlay = findViewById(R.id.btnPlay);
        btnPlay.setOnClickListener(v -> play(!isPlaying));

        btnFullScreen = findViewById(R.id.btnFullScreen);
        btnFullScreen.setOnClickListener(v -> youtubePlayerView.enterFullScreen());

        seekBarVideo = findViewById(R.id.seekBarVideo);
        // The seek bar runs from 0 to 100 and starts at 0.
        seekBarVideo.setProgress(0);
        seekBarVideo.setMax(100);

        mDbHelper = new DbHelper(context);
        try{
            // If the local database lookup throws, init returns early and the offline URL is never
            // fetched, so mVideoUrl stays empty and downloads are refused.
            checkDownloaded();
        }
        catch (Exception e){
            Alerts.toastShort(context, e.toString());
            return;
        }
        // Runs after the local check so the server is asked for the offline URL only when the
        // database read succeeded.
        getOfflineVideoUrl(videoCategory.getId());
    }

    /**
     * Fetches the downloadable URL for this video; a non-empty value is stored in mVideoUrl, while
     * an empty or missing one hides the download button.
     */
    private void getOfflineVideoUrl(String documentId){
        if (NetworkUtil.isConnected(context)) {
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<Object> call = service.getOfflineVideoUrl(Comm.userId(context), Comm.password(context),
                    "com.nortezo", "application/json", documentId);
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    String result = new Gson().toJson(response.body());
                    Log.d(TAG, "onResponse: getOfflineVideoUrl -> result = "+result);
                    if (NetworkUtil.isValidResponse(result)){
                        try {
                            JSONObject object = new JSONObject(result);
                            String msg = NetworkUtil.responseMessage(object);
                            String errorCode = NetworkUtil.responseCode(object);

                            if (errorCode.equals("200")){
                                JSONArray array = object.getJSONArray("DATA");
                                if (array.length() > 0){
                                    JSONObject json;
                                    OfflineVideoUrl offlineVideoUrl;
                                    //Only the first entry is used
                                    for (int i = 0; i < array.length(); i++){
                                        json = array.getJSONObject(i);

                                        //Convert string json to object
                                        offlineVideoUrl = new Gson().fromJson(json.toString(), OfflineVideoUrl.class);
                                        // Only the first array entry is read, because the loop
                                        // always breaks after one pass.
                                        if (offlineVideoUrl.getOfflineURL() != null && offlineVideoUrl.getOfflineURL().length() != 0)
                                            mVideoUrl = offlineVideoUrl.getOfflineURL();
                                        else
                                            btnDownload.setVisibility(View.GONE);
                                        break;
                                    }
                                }
                                else Log.e(TAG, "onResponse: Empty server response" );
                            }
                            else {
                                if (!msg.toLowerCase().replace(" ", "").trim().contains("notfound"))
                                    Comm.toastShort(context, msg);
                            }
                        }catch (JSONException e){
                            Log.e(TAG, "onResponse: getOfflineVideoUrl -> "+ e.getMessage());
                            Comm.toastShort(context, e.getMessage());
                        }
                    }
                    else {
                        Log.e(TAG, "onResponse: Invalid server response" );
                        Comm.toastShort(context, "Invalid server response");
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable throwable) {
                    Log.e(TAG, "onFailure: getOfflineVideoUrl -> "+throwable.getMessage());
                    Comm.toastShort(context, throwable.getMessage());
                }
            });
        }
        else
            Comm.dialogNoConnection(context);
    }

    /**
     * Treats status 2 in the local database as downloaded and shows the check icon; the boolean
     * result is not used by init.
     */
    private boolean checkDownloaded() throws SQLiteException{
        OfflineVideo offlineVideo = mDbHelper.getOfflineVideo(videoCategory.getId());
        if (offlineVideo != null && offlineVideo.getDownloadStatus() == 2){
            imgDownload.setImageResource(R.drawable.ic_outline_check_box_24);
            return true;
        }
        return false;
    }

    /**
     * Checks run in order: any pending download in the database, then this video already
     * downloaded (status 2), then this video in progress (status 1), then a missing URL, then
     * connectivity; the first that matches shows its message and stops.
     */
    public void downloadVideo(View view) {
        try {

            int downloadVideoPending = mDbHelper.getPendingOfflineVideo();
            // A count above zero from getPendingOfflineVideo blocks a new download, so only one
            // video downloads at a time.
            if (downloadVideoPending > 0){
                Alerts.toastShort(context, "You can download one video at a time..");
                return;
            }

            OfflineVideo offlineVideo = mDbHelper.getOfflineVideo(videoCategory.getId());
            if (offlineVideo != null && offlineVideo.getDownloadStatus() == 2){
                Alerts.toastShort(context, "Video already downloaded.");
                return;
            }

            if (offlineVideo != null && offlineVideo.getDownloadStatus() == 1){
                Alerts.toastShort(context, "Download in progress.");
                return;
            }

            if (mVideoUrl.isEmpty()){
                Alerts.toastShort(context, "Video is not available for download yet.");
                return;
            }

            if (NetworkUtil.isConnected(context)){
                Intent downloadVideoFile = new Intent(context, BgVideoDownload.class);
                // Passing the whole VideoCategory as an extra requires it to be Parcelable or
                // Serializable for this overload to compile.
                downloadVideoFile.putExtra("video_category", videoCategory);
                downloadVideoFile.putExtra("url", mVideoUrl);
                // From Android 8.0 (API 26) a service started this way has to be a foreground
                // service, so startForegroundService is used there and startService on older
                // versions.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(downloadVideoFile);
                } else {
                    context.startService(downloadVideoFile);
                }
            }
            else {
                Comm.dialogNoConnection(context);
            }
        }
        catch (Exception e){
            Log.d(TAG, "downloadVideo-> "+ e.toString());
            Alerts.toastShort(context, e.toString());
        }
    }
}
