package service.connection.data;

import android.os.IBinder;

// Broker reached through a binder of another process (R8-merged internal).
public final class ServiceBrokerProxy implements ServiceBroker {
    public ServiceBrokerProxy(IBinder binder) {
    }
}
