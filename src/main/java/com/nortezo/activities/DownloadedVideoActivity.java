/*
 * Lists the videos that the local database records as downloaded. Tapping a row plays the video, a
 * long press opens a bottom sheet to delete it, and a menu item deletes them all. getVideos reads
 * the list from DbHelper and either fills the list or shows the empty layout. mList is shared by
 * the click handlers and deleteVideo, and mSelectedVidPos carries the long-pressed row from the
 * listener to the delete button. Back, toolbar Up and goHome all close through
 * Comm.finishAfterTransition.
 */
package com.nortezo.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.nortezo.R;
import com.nortezo.adapter.OfflineVideoAdapter;
import com.nortezo.comms.Comm;
import com.nortezo.db.DbHelper;
import com.nortezo.model.OfflineVideo;
import com.nortezo.utils.Alerts;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadedVideoActivity extends AppCompatActivity {

    private Context context = this;
    private String TAG = "DownloadedVideoActivity";
    private LinearLayout layoutVideos, layoutNoVideo;
    private RecyclerView listOfflineVideo;
    private List<OfflineVideo> mList;
    private OfflineVideoAdapter mAdapter;
    /**
     * Index into mList set on long press. deleteVideo relies on it still pointing at the same row
     * when the sheet's delete button is tapped.
     */
    private int mSelectedVidPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloaded_video);
        initView();
        getVideos();
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("Downloads");
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }

        layoutVideos = findViewById(R.id.layoutVideos);
        layoutNoVideo = findViewById(R.id.layoutNoVideo);
        listOfflineVideo = findViewById(R.id.listOfflineVideo);
        listOfflineVideo.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.option_menu_offline_video, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (itemId == R.id.item_delete_all_video) {
            deleteAllVideos();
            return true;
        }
        // Returning false leaves unhandled menu items to other handlers.
        return false;
    }

    @Override
    public void onBackPressed() {
        Comm.finishAfterTransition(this);
    }

    private void getVideos() {
        try {
            mList = new DbHelper(context).getOfflineVideos();
            // A null or empty result shows the empty layout, and no adapter is attached.
            if (mList != null && mList.size() > 0) {
                showVideo(true);
                mAdapter = new OfflineVideoAdapter((ArrayList<OfflineVideo>) mList, new OfflineVideoAdapter.OnVideoItemClickListener() {
                    @Override
                    public void onItemClicked(int position) {
                        Intent intent = new Intent(context, PlayOfflineVideoActivity.class);
                        // The clicked position is used directly as an index into mList, so adapter
                        // rows must match mList order.
                        intent.putExtra("video_url", mList.get(position).getFilePath());
                        startActivity(intent);
                    }

                    @Override
                    public void onItemLongClicked(int position) {
                        mSelectedVidPos = position;
                        showOptionDialog();
                    }
                });
                listOfflineVideo.setAdapter(mAdapter);
            } else {
                showVideo(false);
            }
        } catch (Exception e) {
            Alerts.toastShort(context, e.toString());
        }
    }

    private void showOptionDialog() {
        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.dialog_video_option, null);
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(view);
        // Looked up through the dialog, after setContentView, because the buttons live in the
        // inflated sheet layout, not in the activity.
        MaterialButton btnDelete = dialog.findViewById(R.id.btnDelete);
        MaterialButton btnCancel = dialog.findViewById(R.id.btnCancel);
        btnDelete.setOnClickListener(v -> {
            deleteVideo();
            dialog.dismiss();
        });
        btnCancel.setOnClickListener(v -> dialog.cancel());
        dialog.show();
    }

    private void deleteVideo() {
        // The file is deleted first. The database row and list entry are removed only when that
        // delete succeeds or the file is already gone, so a failed delete leaves the video listed.
        File file = new File(mList.get(mSelectedVidPos).getFilePath());
        if (!file.exists() || file.delete()) {
            new DbHelper(context).deleteOfflineVideo(mList.get(mSelectedVidPos).getVideoId());
            mList.remove(mSelectedVidPos);
            mAdapter.notifyDataSetChanged();
            Alerts.toastShort(context, "Video deleted successfully.");
        } else {
            Alerts.toastShort(context, "Unable to delete video..");
        }
    }

    /**
     * Takes a View so it can serve as a click handler, and closes the same way as back.
     */
    public void goHome(View view) {
        onBackPressed();
    }

    private void showVideo(boolean show) {
        if (show) {
            layoutNoVideo.setVisibility(View.GONE);
            layoutVideos.setVisibility(View.VISIBLE);
        } else {
            layoutVideos.setVisibility(View.GONE);
            layoutNoVideo.setVisibility(View.VISIBLE);
        }
    }

    private void deleteAllVideos() {
        // Deletes every direct entry of the app's external files directory, whatever it is, and
        // ignores each result. File.delete does not remove a non-empty subdirectory. The database
        // rows are cleared afterwards no matter how many files went.
        File fileView = new File("" + getExternalFilesDir(null));
        if (fileView.isDirectory()) {
            String[] children = fileView.list();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    new File(fileView, children[i]).delete();
                }
            }
        }
        new DbHelper(context).deleteAllOfflineVideos();
        Comm.toastShort(context, "Offline video deleted successfully.");
        // Reloading shows the empty layout once the database has no rows left.
        getVideos();
    }
}
