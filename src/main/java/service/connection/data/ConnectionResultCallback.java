package service.connection.data;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionResultCallback extends PendingCallback {
    public final BaseClient client;

    @Override
    public final boolean deliverSuccess() {
        // Success is always reported and the method returns true.
        this.client.statusCallbacks.report(ConnectionResult.RESULT_SUCCESS);
        return true;
    }

    public ConnectionResultCallback(BaseClient client, int i) {
        super(client, i, null);
        this.client = client;
    }

    @Override
    public final void deliverFailure(ConnectionResult status) {
        BaseClient client = this.client;
        client.getClass();

        client.statusCallbacks.report(status);
        client.onConnectionFailed(status);
    }
}
