/*
 * Runs downloads for the ExoPlayer DownloadManager that DownloadUtil supplies, as a foreground
 * service whose progress notification is rebuilt from the current task states.
 */
package com.nortezo.services;

import android.app.Notification;

import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.Scheduler;
import com.google.android.exoplayer2.ui.DownloadNotificationUtil;
import com.nortezo.R;
import com.nortezo.utils.DownloadUtil;

public class VideoDownloadService extends DownloadService
{
    public VideoDownloadService()
    {
        // Foreground notification id 12, refreshed every 1000 ms, on the "General Notification"
        // channel, named by download_channel_name.
        super(12, 1000, "General Notification", R.string.download_channel_name);
    }

    @Override
    protected DownloadManager getDownloadManager()
    {
        return DownloadUtil.getDownloadManager(this);
    }

    @Override
    protected Notification getForegroundNotification(DownloadManager.TaskState[] downloadManagerTaskStates)
    {
        return (DownloadNotificationUtil.buildProgressNotification(this,R.drawable.exo_icon_play,"General Notification",null,null,downloadManagerTaskStates));
    }

    @Override
    protected Scheduler getScheduler()
    {
        // With no Scheduler, the service is not restarted to resume downloads once its process is
        // gone.
        return null;
    }
}
