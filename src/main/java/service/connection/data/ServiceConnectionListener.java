/*
 * Connects a BaseClient to a service broker. On connect it stores the broker under brokerLock and
 * posts message 7 with a success callback to the client's handler. On disconnect it clears the
 * broker and posts message 6. Both messages carry clientId as arg1.
 */
package service.connection.data;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.internal.IGmsServiceBroker;

public final class ServiceConnectionListener implements ServiceConnection {
    public final int clientId;
    public final BaseClient owner;

    public ServiceConnectionListener(BaseClient client, int clientId) {
        this.owner = client;
        this.clientId = clientId;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // A null binder goes to the client's null-binder handling, and no broker is stored or
        // message posted.
        if (iBinder == null) {
            BaseClient.onNullBinder(this.owner);
            return;
        }
        synchronized (this.owner.brokerLock) {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            // queryLocalInterface returns the object itself only for a same-process binder with
            // that descriptor. A result that is not an IGmsServiceBroker, or no result, gets the
            // binder wrapped in a proxy.
            this.owner.broker = (queryLocalInterface == null || !(queryLocalInterface instanceof IGmsServiceBroker)) ? new ServiceBrokerProxy(iBinder) : (IGmsServiceBroker) queryLocalInterface;
        }
        this.owner.getClass();
        // The callback is built with status code 0.
        ConnectionResultCallback callback = new ConnectionResultCallback(this.owner, 0);
        Handler handler = this.owner.handler;
        handler.sendMessage(handler.obtainMessage(7, this.clientId, -1, callback));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // Clearing under the lock means later readers of broker that take brokerLock find null.
        synchronized (this.owner.brokerLock) {
            this.owner.broker = null;
        }
        Handler handler = this.owner.handler;
        handler.sendMessage(handler.obtainMessage(6, this.clientId, 1));
    }
}
