package service.connection.data;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class ServiceConnectionListener implements ServiceConnection {
    public final int clientId;
    public final BaseClient owner;

    public ServiceConnectionListener(BaseClient client, int i) {
        this.owner = client;
        this.clientId = i;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // A null binder means the bind gave no usable service. It is handed to the client's
        // failure path and the broker is left unchanged.
        if (iBinder == null) {
            BaseClient.onNullBinder(this.owner);
            return;
        }
        synchronized (this.owner.brokerLock) {
            BaseClient client = this.owner;
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            // A same-process broker implementation is used directly. Otherwise calls go through a
            // proxy over the binder. The write happens under brokerLock, which also guards the
            // write in onServiceDisconnected.
            client.broker = (queryLocalInterface == null || !(queryLocalInterface instanceof ServiceBroker)) ? new ServiceBrokerProxy(iBinder) : (ServiceBroker) queryLocalInterface;
        }
        BaseClient connectedClient = this.owner;
        int i = this.clientId;
        connectedClient.getClass();
        ConnectionResultCallback callback = new ConnectionResultCallback(connectedClient, 0);
        Handler handler = connectedClient.handler;
        // Message 7 carries the clientId in arg1, so the handler can ignore results from an older
        // connection attempt.
        handler.sendMessage(handler.obtainMessage(7, i, -1, callback));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        BaseClient client;
        synchronized (this.owner.brokerLock) {
            client = this.owner;
            client.broker = null;
        }
        Handler handler = client.handler;
        // Message 6 is posted with arg2 = 1 after the broker is cleared, so the handler runs only
        // once the broker is null.
        handler.sendMessage(handler.obtainMessage(6, this.clientId, 1));
    }
}
