package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import b0.r_2;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R;
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities.MagnifierHomeActivity;

import java.util.Map;

/**
 * Turns incoming push messages into a single notification that opens the home activity.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onNewToken(String s) {
        Log.d(TAG, "Refreshed token: " + s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Map<String, String> data = remoteMessage.getData();
        // Data payloads are read from the "title" and "message" keys; missing keys give null text.
        // Only data payloads also send the "new_notification" broadcast.
        if (data.size() > 0) {
            sendNotification(data.get("title"), data.get("message"));
            broadcastNewNotification();
        } else {
            // Used only for messages without data; if getNotification() returns null here, this
            // throws.
            sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }

    }


    /**
     * Every call posts with id 1, so a new message replaces the previous notification instead of
     * adding one.
     */
    private void sendNotification(String messageTitle, String messageBody) {

        Intent intent = new Intent(this, MagnifierHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The title rides along under the key "Push Notification" so the opened activity can tell
        // it came from a push.
        intent.putExtra("Push Notification", messageTitle);

        // FLAG_ONE_SHOT with request code 0 lets the pending intent fire once only.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id and name are both the app name, and the builder below uses the same
            // id; they must stay equal or the notification has no channel from Android O on.
            NotificationChannel channel = new NotificationChannel(getResources().getString(R.string.app_name), getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
        }

        r_2 notificationBuilder = new r_2(this, getResources().getString(R.string.app_name));
        notificationBuilder.c(16, true);
        Notification notification = notificationBuilder.t;
        notification.icon = R.drawable.ic_magnifier_icon;
        notificationBuilder.p = getResources().getColor(R.color.colorBlack);
        notification.defaults = -1;
        notification.flags |= 1;

        notificationBuilder.k = 1;
        notificationBuilder.e = r_2.b(messageTitle);
        notificationBuilder.f = r_2.b(messageBody);
        notificationBuilder.r = getResources().getString(R.string.app_name);
        notificationBuilder.h = pendingIntent;
        notificationBuilder.c(128, true);

        notificationManager.notify(1, notificationBuilder.a());
    }

    /**
     * Sends "new_notification" through a lazily created single instance, built under the lock on
     * c1.a_2.e so two threads cannot create two.
     */
    private void broadcastNewNotification() {

        Intent notificationIntent = new Intent("new_notification");
        c1.a_2 broadcastManager;
        synchronized (c1.a_2.e) {
            if (c1.a_2.f == null) {
                // The application context is used so the shared instance does not hold on to this
                // service.
                c1.a_2.f = new c1.a_2(getApplicationContext());
            }
            broadcastManager = c1.a_2.f;
        }
        broadcastManager.a(notificationIntent);

    }
}
