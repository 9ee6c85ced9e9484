package service.connection.data;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

// A connection outcome queued for the client's handler (R8-merged internal).
public abstract class PendingCallback {
    /**
     * The constructor keeps none of its arguments in this class.
     */
    public PendingCallback(BaseClient client, int statusCode, Bundle resolution) {
    }

    public abstract boolean deliverSuccess();

    public abstract void deliverFailure(ConnectionResult status);
}
