package service.connection.data;

import android.os.IBinder;

import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.IGmsCallbacks;
import com.google.android.gms.common.internal.IGmsServiceBroker;

// Broker reached through a binder of another process (R8-merged internal; basement's own proxy can't be built outside its package): nothing answers on the binder, so a request goes nowhere.
public final class ServiceBrokerProxy implements IGmsServiceBroker {
    /**
     * Only handed back by asBinder.
     */
    private final IBinder binder;

    public ServiceBrokerProxy(IBinder binder) {
        this.binder = binder;
    }

    /**
     * getService never calls callbacks, so a caller waiting on them gets no answer.
     */
    @Override
    public void getService(IGmsCallbacks callbacks, GetServiceRequest request) {
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
