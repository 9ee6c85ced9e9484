package app.dispatch;

import android.content.Context;

import com.google.android.gms.internal.play_billing.s3_2;

// Sends the billing logger's events (R8-merged billing internal); nothing here receives them.
public final class LogSender {
    /**
     * The context is not kept; no field of this class holds it.
     */
    public LogSender(Context context) {
    }

    public final void send(s3_2 event) {
    }
}
