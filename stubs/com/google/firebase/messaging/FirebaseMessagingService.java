// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (not served by Maven Central; not the real SDK): a plain Service whose callbacks a caller invokes to deliver a message or token.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
