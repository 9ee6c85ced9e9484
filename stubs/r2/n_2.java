// Stand-in for an obfuscated Firebase cloud-messaging IPC internal (not served): only the members app/dispatch2 uses.
package r2;

import android.os.IBinder;
import android.os.RemoteException;

public final class n_2 {
    public n_2(IBinder binder) throws RemoteException {
    }
}
