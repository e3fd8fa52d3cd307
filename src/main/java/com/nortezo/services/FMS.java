/*
 * Turns received Firebase Cloud Messaging messages into system notifications, and stores each
 * newly issued registration token. onMessageReceived routes by payload. A message with no data
 * uses its notification title and body. A data message whose "topic" is "new_test_alert_nortezo"
 * goes to showNewPostAlert, which opens a screen chosen by "post_type". Any other data message
 * gets a notification that opens NotificationActivity. All three builders share the "General
 * Notification" channel, create it again before posting, and post under a random id.
 */
package com.nortezo.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.nortezo.R;
import com.nortezo.activities.MockTestListActivity;
import com.nortezo.activities.NotificationActivity;
import com.nortezo.activities.QuizListActivity;
import com.nortezo.activities.StudentHomeActivity;

import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

public class FMS extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        super.onMessageReceived(message);
        // Notification messages reach this method only while the app is in the foreground. In the
        // background the system shows them without calling it.
        if (message.getData().isEmpty())
        {
            if (message.getNotification() != null) {
                showNotification(message.getNotification().getTitle(),message.getNotification().getBody());
            }
        } else {
            // Every data message must carry a "topic" key. Without it, requireNonNull throws
            // NullPointerException and no notification is shown.
            if (Objects.requireNonNull(message.getData().get("topic")).equals("new_test_alert_nortezo")) {
                showNewPostAlert(message.getData());
            } else {
                showNotification(message.getData());
            }
        }

    }

    /**
     * Called when a token is first issued or replaced. Only the latest token is kept, under
     * "fcm_token" in the private "pref_firebase" file, and apply() writes it to disk
     * asynchronously.
     */
    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        Log.d("FCM Token: ", token);
        SharedPreferences pref;
        SharedPreferences.Editor editor;
        pref = getSharedPreferences("pref_firebase",MODE_PRIVATE);
        editor = pref.edit();
        editor.putString("fcm_token", token);
        editor.apply();
    }

    private void showNewPostAlert(Map<String,String> notiData) {
        // A random id per post keeps a new alert from replacing an earlier one, unless two ids
        // happen to collide.
        int notificationId = new Random().nextInt();

        String title = notiData.get("title");
        String body = notiData.get("body");
        String postId = notiData.get("post_id");
        // A key missing from the data map yields null. A null title or body is simply passed to
        // the builder, but a missing post_type throws at the requireNonNull below.
        String post_type = notiData.get("post_type");

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // does not add a second one, so repeating this on every message leaves a single channel.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
        {
            NotificationChannel notificationChannel = new NotificationChannel("General Notification", "TR Solution",NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("This is the primary notification channel for TR Solution.");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setVibrationPattern(new long[]{0,1000,500,1000});
            manager.createNotificationChannel(notificationChannel);
        }

        // On API levels below 26 the compat builder ignores the channel id.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,"General Notification");

        notificationBuilder.setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL).setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(body))
                .setContentInfo("This is the primary notification channel for TR Solution.");

        // Both branches set the same icon; only API 21 and later also get the accent color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            notificationBuilder.setSmallIcon(R.drawable.notification_icon);
            notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
        } else {
            notificationBuilder.setSmallIcon(R.drawable.notification_icon);
        }

        // StudentHomeActivity is the default. post_type is lowercased before matching, so "Mock"
        // or "MOCK" opens MockTestListActivity and "Quiz" opens QuizListActivity.
        Intent activity = new Intent(this, StudentHomeActivity.class);
        if (Objects.equals(Objects.requireNonNull(post_type).toLowerCase(), "mock")) {
            activity = new Intent(this, MockTestListActivity.class);
        }else if (Objects.equals(Objects.requireNonNull(post_type).toLowerCase(Locale.ROOT), "quiz")) {
            activity = new Intent(this, QuizListActivity.class);
        }

        // Android 12 and later require every PendingIntent to declare its mutability, which
        // FLAG_MUTABLE does here.
        notificationBuilder.setContentIntent(PendingIntent.getActivity(this,0,activity,PendingIntent.FLAG_MUTABLE));
        manager.notify(notificationId,notificationBuilder.build());

    }

    /**
     * Handles data messages with any other topic. Only "title" and "body" are read, and tapping
     * the notification opens NotificationActivity.
     */
    private void showNotification(Map<String,String> notiData) {

        String title = notiData.get("title");
        String body = notiData.get("body");


        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
        {
            NotificationChannel notificationChannel = new NotificationChannel("General Notification", "TR Solution",NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("This is the primary notification channel for TR Solution.");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setVibrationPattern(new long[]{0,1000,500,1000});
            manager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,"General Notification");

        notificationBuilder.setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL).setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(body))
                .setContentInfo("This is the primary notification channel for TR Solution.");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            notificationBuilder.setSmallIcon(R.drawable.notification_icon);
            notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
        } else {
            notificationBuilder.setSmallIcon(R.drawable.notification_icon);
        }
        Intent activity;
        activity = new Intent(this, NotificationActivity.class);
        notificationBuilder.setContentIntent(PendingIntent.getActivity(this,0,activity,PendingIntent.FLAG_MUTABLE));
        manager.notify(new Random().nextInt(),notificationBuilder.build());

    }

    /**
     * Builds the same notification as the data-map version, using the title and body from the
     * notification payload.
     */
    private void showNotification(String title, String body) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
        {
            NotificationChannel notificationChannel = new NotificationChannel("General Notification", "TR Solution",NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("This is the primary notification channel for TR Solution.");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setVibrationPattern(new long[]{0,1000,500,1000});
            manager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,"General Notification");

        notificationBuilder.setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL).setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(body))
                .setContentInfo("This is the primary notification channel for TR Solution.");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setSmallIcon(R.drawable.notification_icon);
            notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
        } else {
            notificationBuilder.setSmallIcon(R.drawable.notification_icon);
        }

        Intent activity = new Intent(this, NotificationActivity.class);
        notificationBuilder.setContentIntent(PendingIntent.getActivity(this,0,activity,PendingIntent.FLAG_MUTABLE));
        manager.notify(new Random().nextInt(),notificationBuilder.build());
    }

}
