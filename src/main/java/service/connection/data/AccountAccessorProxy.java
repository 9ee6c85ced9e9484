package service.connection.data;

import android.accounts.Account;
import android.os.IBinder;

import com.google.android.gms.common.internal.IAccountAccessor;

// Account accessor reached through a binder of another process (R8-merged internal; basement's own proxy can't be built outside its package): nothing answers on the binder, so it gives no account.
public final class AccountAccessorProxy implements IAccountAccessor {
    /**
     * Used only by asBinder; zzb never transacts on it.
     */
    private final IBinder binder;

    public AccountAccessorProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public Account zzb() {
        // Callers must handle a null account.
        return null;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
