/*
 * Turns incoming Firebase Cloud Messaging messages into a system notification that opens
 * MagnifierHomeActivity. A message with a data payload takes its text from the "title" and
 * "message" keys and also sends a local "new_notification" broadcast. Otherwise the text comes
 * from the notification payload. sendNotification registers the channel on Android O and later
 * before posting. It always posts with id 1, so a new message replaces the one shown before.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R;
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities.MagnifierHomeActivity;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onNewToken(String s) {
        // The token is only logged, not stored or sent anywhere.
        Log.d(TAG, "Refreshed token: " + s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Map<String, String> data = remoteMessage.getData();
        if (data.size() > 0) {
            // A missing key yields null, which is passed on as a null title or body.
            sendNotification(data.get("title"), data.get("message"));
            broadcastNewNotification();
        } else {
            sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }

    }


    private void sendNotification(String messageTitle, String messageBody) {

        Intent intent = new Intent(this, MagnifierHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("Push Notification", messageTitle);

        // With request code 0 and FLAG_ONE_SHOT, the pending intent can be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channel id and visible name are both the app name string. Creating a channel that
            // already exists leaves it as is, so this call is repeated on each message.
            NotificationChannel channel = new NotificationChannel(getResources().getString(R.string.app_name), getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getResources().getString(R.string.app_name));
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSmallIcon(R.drawable.ic_magnifier_icon);
        notificationBuilder.setColor(getResources().getColor(R.color.colorBlack));
        // -1 is DEFAULT_ALL, turning on default sound, vibration and lights. The 1 below is
        // PRIORITY_HIGH, which devices before O use in place of channel importance.
        notificationBuilder.setDefaults(-1);

        notificationBuilder.setPriority(1);
        notificationBuilder.setContentTitle(messageTitle);
        notificationBuilder.setContentText(messageBody);
        // Must match the channel id created above, or on O and later the notification is not
        // shown.
        notificationBuilder.setChannelId(getResources().getString(R.string.app_name));
        notificationBuilder.setFullScreenIntent(pendingIntent, true);

        notificationManager.notify(1, notificationBuilder.build());
    }

    /**
     * Sends "new_notification" through a lazily created single instance, built under the lock in
     * LocalBroadcastManager.getInstance so two threads cannot create two.
     */
    private void broadcastNewNotification() {

        // Sent only for data messages; receivers registered with LocalBroadcastManager in this
        // process get it.
        Intent notificationIntent = new Intent("new_notification");
        LocalBroadcastManager broadcastManager;
        broadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        broadcastManager.sendBroadcast(notificationIntent);

    }
}
