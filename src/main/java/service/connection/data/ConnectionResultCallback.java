/*
 * Reports a connection outcome to the client's status callbacks. On success it reports
 * RESULT_SUCCESS and returns true. On failure it reports the given status and then calls the
 * client's onConnectionFailed, in that order.
 */
package service.connection.data;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionResultCallback extends PendingCallback {
    public final BaseClient client;

    @Override
    public final boolean deliverSuccess() {
        this.client.statusCallbacks.report(ConnectionResult.RESULT_SUCCESS);
        return true;
    }

    public ConnectionResultCallback(BaseClient client, int statusCode) {
        super(client, statusCode, null);
        this.client = client;
    }

    @Override
    public final void deliverFailure(ConnectionResult status) {
        this.client.getClass();

        this.client.statusCallbacks.report(status);
        this.client.onConnectionFailed(status);
    }
}
