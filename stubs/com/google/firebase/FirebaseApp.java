// Stand-in for Firebase's FirebaseApp (firebase-common is not served by Maven Central; not the real SDK): initializeApp records the app.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }

    // The recorded app, or null before initializeApp.
    public static synchronized FirebaseApp getInstance() {
        return instance;
    }
}
