/*
 * The only step that turns an intent into a live activity is open. The test chains three opens,
 * each fed by the intent the previous screen started, and stops the server in finally even when a
 * step throws.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import translation.TranslationServer;

/**
 * The app's start (README): Robolectric starts the manifest's launcher activity under the
 * manifest's application, lets the splash delay pass, taps Agree on the policies screen and prints
 * each screen reached; a PNG of each goes to target/screens. Run alone with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        TranslationServer server = new TranslationServer(8790);
        server.start();
        try {
            Context app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = open(launch);
            // Advances the main looper's clock by six virtual seconds and runs whatever falls due,
            // so delayed posts up to that length run without any real waiting.
            ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
            // If the splash screen has started nothing yet, getNextStartedActivity is null and
            // open fails on getComponent.
            screen = open(shadowOf(screen).getNextStartedActivity());
            // The second screen must contain cvAgree, or findViewById returns null and the click
            // throws.
            screen.findViewById(R.id.cvAgree).performClick();
            open(shadowOf(screen).getNextStartedActivity());
        } finally {
            server.stop();
        }
    }

    private static Activity open(Intent intent) throws Exception {
        // The class is resolved by name from the intent's component, and asSubclass throws a
        // ClassCastException if it is not an Activity.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible, so the window has a decor view
        // to draw.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("Showing: " + type.getSimpleName());
        View root = activity.getWindow().getDecorView();
        // A view that has not been laid out reports a width or height of 0, which createBitmap
        // rejects, so each side is at least 1 pixel.
        Bitmap picture = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, type.getSimpleName() + ".png"))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return activity;
    }
}
