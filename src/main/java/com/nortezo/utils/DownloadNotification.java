package com.nortezo.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.nortezo.R;

/**
 * The notification BgVideoDownload runs in the foreground with: "connecting" first, then the
 * download progress, then the result.
 */
public class DownloadNotification {
    private static final String CHANNEL_ID = "video_download";

    private final Context mContext;
    private final int mNotificationId;
    private final NotificationManager mManager;
    private NotificationCompat.Builder mBuilder;

    public DownloadNotification(Context context, int notificationId) {
        mContext = context;
        mNotificationId = notificationId;
        mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.download_channel_name), NotificationManager.IMPORTANCE_LOW));
        }
    }

    public void initNotification(String title, String text) {
        mBuilder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(title)
                .setContentText(text)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setProgress(0, 0, true);
    }

    /**
     * The notification for startForeground; initNotification must have run.
     */
    public Notification getNotification() {
        return mBuilder.build();
    }

    public void updateProgress(String title, String text, int percent) {
        mBuilder.setContentTitle(title).setContentText(text).setProgress(100, percent, false);
        mManager.notify(mNotificationId, mBuilder.build());
    }

    public void showComplete(String text) {
        showResult("Download complete", text);
    }

    public void showFailed(String text) {
        showResult("Download failed", text);
    }

    /**
     * The service's stopForeground(true) removes the foreground notification, so the result is
     * posted under an id of its own (100 above the foreground one).
     */
    private void showResult(String title, String text) {
        Notification notification = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .build();
        mManager.notify(mNotificationId + 100, notification);
    }
}
