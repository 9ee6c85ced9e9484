/*
 * State shared by a client of a Play services broker: the broker interface once obtained, a
 * handler, a status callback and listener holders. It also has hooks for a null binder, a failed
 * connection, a service request and disconnect.
 */
package service.connection.data;

import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.IGmsServiceBroker;

import java.util.ArrayList;
import java.util.Set;

// A client bound to a Google Play services broker (R8-merged internal): only the members the other pieces use.
public class BaseClient {
    /**
     * Final, so every thread that synchronizes on it uses the same monitor for the client's whole
     * life.
     */
    public final Object brokerLock = new Object();
    public final ArrayList<ListenerHolder<?>> listenerHolders = new ArrayList<>();
    public IGmsServiceBroker broker;
    public Handler handler;
    public StatusCallbacks statusCallbacks;

    public static void onNullBinder(BaseClient client) {
    }

    public void onConnectionFailed(ConnectionResult status) {
    }

    public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
    }

    public void disconnect() {
    }

    /**
     * Has a single method, so a lambda can implement it.
     */
    public interface StatusCallbacks {
        void report(ConnectionResult status);
    }
}
