/*
 * Control runs from onStartCommand into downloadOfflineVideo, which shows a foreground
 * notification, inserts a database row with status 1 and queues an asynchronous Retrofit request.
 * A successful response passes its body to DownloadTask. The task's worker thread writes the file
 * and updates the notification, and its main-thread completion calls onFinish. The fields
 * mVideoCategory, mFilePath and mErrorMsg carry state between these steps, so onStartCommand must
 * set mVideoCategory before any other step reads it. Each started download ends in stopForeground
 * and stopSelf, whether there was no network, the request was refused or failed, or the write
 * finished.
 */
package com.nortezo.services;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.nortezo.comms.Comm;
import com.nortezo.db.DbHelper;
import com.nortezo.listener.OnProcessFinishedListener;
import com.nortezo.model.OfflineVideo;
import com.nortezo.model.VideoCategory;
import com.nortezo.retrofitclient.GetDataService;
import com.nortezo.retrofitclient.RetrofitClientInstance;
import com.nortezo.utils.Alerts;
import com.nortezo.utils.DownloadNotification;
import com.nortezo.utils.NetworkUtil;
import com.nortezo.utils.Storage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Foreground service that downloads one video per start. It adds a database row, streams the
 * response body into app-specific external storage, and reports through its notification and
 * "com.nortezo.download" broadcasts. It also acts as the completion listener for its own
 * DownloadTask.
 */
public class BgVideoDownload extends Service implements OnProcessFinishedListener {

    private static final String CHANNEL_ID = "100";
    private final IBinder mBinder = new LocalBinder();
    private NotificationManager manager;
    private DownloadNotification mNotification;
    private Context mContext;
    private String mFilePath;
    private String mErrorMsg;
    /**
     * Picked once in onCreate and used for both startForeground and DownloadNotification, so the
     * foreground notification and the later progress, complete and failed notices share one id.
     */
    private int mNotificationId;
    /**
     * Set from the start intent. Every later step reads its id and title, and the id also becomes
     * the output file name.
     */
    private VideoCategory mVideoCategory;
    private String notificationMessage;
    /**
     * Set once a download begins. A start that arrives while it is true only shows a toast, so one
     * instance runs one download at a time.
     */
    private boolean hasDownloadStarted = false;

    private static final String TAG = "BgVideoDownload";


    static final String PACKAGE_NAME = "com.nortezo.partner.services";
    static final String ACTION_BROADCAST = PACKAGE_NAME + ".broadcast";
    static final String EXTRA_LOCATION = PACKAGE_NAME + ".location";
    private static final String EXTRA_STARTED_FROM_NOTIFICATION = PACKAGE_NAME + ".started_from_notification";


    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        Random random = new Random();
        // nextInt(61) gives 0 to 60, so the id falls between 20 and 80 inclusive.
        mNotificationId = random.nextInt(81 - 20) + 20;
        mNotification = new DownloadNotification(mContext, mNotificationId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY, here and below, means the system does not recreate the service after
        // killing it unless new start intents are pending.
        if (hasDownloadStarted) {
            Comm.toastShort(mContext, "Another download is in progress.");
            return START_NOT_STICKY;
        }
        // The intent must carry a VideoCategory under "video_category" and the address under
        // "url". The category's id is passed on as the file name.
        mVideoCategory = (VideoCategory) intent.getSerializableExtra("video_category");
        String url = intent.getStringExtra("url");
        downloadOfflineVideo(url, mVideoCategory.getId());
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Download offline video
     */
    public void downloadOfflineVideo(String url, String fileName) {
        // Connectivity is checked before any row is written, so with no connection nothing is
        // stored and only a toast and a short-lived notification appear.
        if (NetworkUtil.isConnected(mContext)) {

            mNotification.initNotification("Connecting with server." + mVideoCategory.getTitle(), "Please wait...");
            // The service enters the foreground before the request is queued, so it stays there
            // through the whole network wait and the file write.
            startForeground(mNotificationId, mNotification.getNotification());
            hasDownloadStarted = true;

            OfflineVideo offlineVideo = new OfflineVideo();
            offlineVideo.setVideoId(mVideoCategory.getId());
            offlineVideo.setVideoTitle(mVideoCategory.getTitle());
            // Status 1 marks a download in progress. onFinish rewrites the row to 2 on success or
            // deletes it on failure.
            offlineVideo.setDownloadStatus(1);
            offlineVideo.setUserId(Storage.userId(mContext));
            offlineVideo.setFilePath(mFilePath);

            GetDataService downloadService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<ResponseBody> call = downloadService.downloadFileWithDynamicUrlAsync(url);


            // The row is inserted before the request is queued, so both failure paths, onFailure
            // and onFinish(false), have a row to delete.
            new DbHelper(mContext).addOfflineVideo(offlineVideo);

            // Retrofit delivers enqueue callbacks on the Android main thread, so the body is
            // handed to DownloadTask rather than read here.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        Log.d(TAG, "server contacted and has file");
                        Intent intent = new Intent("com.nortezo.download");
                        // download_status follows the row's codes: 1 when started, 2 when written,
                        // 0 when failed. "msg" carries text for the receiver.
                        sendBroadcast(intent.putExtra("download_status", 1).putExtra("msg", "Download started."));

                        DownloadTask downloadTask = new DownloadTask(response.body(), fileName);
                        // The service itself is the listener, so the task's result comes back to
                        // onFinish on the main thread.
                        downloadTask.listener = BgVideoDownload.this;
                        downloadTask.execute();

                    } else {
                        Log.d(TAG, "server contact failed");
                        // The same ending as a failed write: row deleted, message shown and sent,
                        // service stopped.
                        mErrorMsg = "server contact failed";
                        onFinish(false);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e(TAG, "onFailure: downloadOfflineVideo -> " + t.getMessage());
                    // This path cleans up here instead of calling onFinish. Its broadcast carries
                    // t.toString(), while the toast and notification show only t.getMessage().
                    new DbHelper(mContext).deleteOfflineVideo(mVideoCategory.getId());

                    Comm.toastShort(mContext,t.getMessage());
                    mNotification.showFailed(t.getMessage());
                    Intent intent = new Intent("com.nortezo.download");
                    sendBroadcast(intent.putExtra("download_status", 0).putExtra("msg", t.toString()));
                    stopForeground(true);
                    stopSelf();
                }
            });
        } else {
            Comm.toastShort(mContext, "No internet connection.");
            // A start by startForegroundService must reach the foreground before the service stops.
            mNotification.initNotification("No internet connection.", mVideoCategory.getTitle());
            startForeground(mNotificationId, mNotification.getNotification());
            stopForeground(true);
            stopSelf();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy-> called");
    }


    /**
     * Moves the blocking read and write off the main thread. Any exception from writing becomes a
     * false result, with its text left in mErrorMsg for onFinish to show.
     */
    class DownloadTask extends AsyncTask<Void, Void, Boolean> {
        ResponseBody rb;
        OnProcessFinishedListener listener;
        private String mFileName;

        DownloadTask(ResponseBody rb, String fileName) {
            this.rb = rb;
            mFileName = fileName;

        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            boolean writtenToDisk = false;
            try {
                writtenToDisk = writeResponseBodyToDisk(rb,mFileName);
            } catch (Exception ex) {
                Log.d(TAG, "error: doInBackground-> " + ex.toString());
                // onPostExecute runs only after doInBackground returns, so onFinish sees this text
                // for a failed write.
                mErrorMsg = ex.toString();
            }

            Log.d(TAG, "file download was a success? " + writtenToDisk);

            return writtenToDisk;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            listener.onFinish(result);
        }
    }

    private boolean writeResponseBodyToDisk(ResponseBody body, String fileName) throws IOException {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        // The file name comes from the video id, so id "42" writes to <external files
        // dir>/42_file.mp4, and downloading the same id again overwrites it. onFinish later stores
        // this path in the row.
        mFilePath = getExternalFilesDir(null) + File.separator + fileName + "_file.mp4";
        File file = new File(mFilePath);
        try {
            // Up to 4096 bytes are copied per pass of the loop below.
            byte[] fileReader = new byte[4096];

            // contentLength() is -1 when the server sends no length. That makes totalSizeInKB 0,
            // which skips every progress update below.
            long fileSize = body.contentLength();
            long fileSizeDownloaded = 0;

            inputStream = body.byteStream();
            outputStream = new FileOutputStream(file);

            while (true) {
                int read = inputStream.read(fileReader);

                if (read == -1 || read == 0) {
                    break;
                }

                outputStream.write(fileReader, 0, read);

                fileSizeDownloaded += read;

                Log.d(TAG, "file download: " + fileSizeDownloaded + " of " + fileSize);

                //for update percentage & fileSize
                long downloadedFileSizeInMB = fileSizeDownloaded / 1048576;
                long totalFileSizeInMB = fileSize / 1048576;
                // Both values are scaled by 1024, so their quotient is the percentage at kilobyte
                // precision. For example, with 5,242,880 of 10,485,760 bytes read, 512000 / 10240
                // gives 50.
                int percentageDownloaded = (int) (fileSizeDownloaded * 100L / 1024L);
                int totalSizeInKB = (int) (fileSize / 1024L);
                int percent = 0;
                // No update is made until at least 11 bytes are in (1100 / 1024 = 1), or while the
                // total is unknown or under 1 KB.
                if (percentageDownloaded > 0 && totalSizeInKB > 0) {
                    percent = (percentageDownloaded / totalSizeInKB);
                    mNotification.updateProgress(mVideoCategory.getTitle(), String.format("%d MB / %d MB", downloadedFileSizeInMB, totalFileSizeInMB), percent);
                }


            }

            // Reaching true means the stream ended normally. A read or write error instead throws
            // out of the method once the finally block has run.
            outputStream.flush();

            return true;
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }

            if (outputStream != null) {
                outputStream.close();
            }
        }

    }

    /**
     * Runs on the main thread after DownloadTask, or when the server refuses the file. Both
     * branches end with the service leaving the foreground and stopping itself, so each start
     * handles exactly one download.
     */
    @Override
    public void onFinish(boolean writtenToDisk)
    {
        // mFilePath here is the path writeResponseBodyToDisk built, because this runs after the
        // write.
        if(writtenToDisk){
            OfflineVideo offlineVideo = new OfflineVideo();
            offlineVideo.setVideoId(mVideoCategory.getId());
            offlineVideo.setDownloadStatus(2);
            offlineVideo.setFilePath(mFilePath);
            new DbHelper(mContext).updateOfflineVideo(offlineVideo);
            Alerts.toastShort(mContext,"Video downloaded successfully.");
            mNotification.showComplete("Watch " + mVideoCategory.getTitle() + " from Downloaded list.");
            Intent intent = new Intent("com.nortezo.download");
            sendBroadcast(intent.putExtra("download_status", 2).putExtra("msg", "Video downloaded successfully."));

        }else{
            // mErrorMsg holds either the server-refusal text or the exception text from
            // DownloadTask.
            new DbHelper(mContext).deleteOfflineVideo(mVideoCategory.getId());

            Alerts.toastShort(mContext,mErrorMsg);
            mNotification.showFailed(mErrorMsg);
            Intent intent = new Intent("com.nortezo.download");
            sendBroadcast(intent.putExtra("download_status", 0).putExtra("msg", mErrorMsg));

        }

        stopForeground(true);
        stopSelf();
    }

    /**
     * Lets a client bound in the same process reach the service instance directly through
     * getService.
     */
    public class LocalBinder extends Binder {
        public BgVideoDownload getService() {
            return BgVideoDownload.this;
        }
    }
}
