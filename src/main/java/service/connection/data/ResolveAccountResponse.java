package service.connection.data;

import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;

// The resolve-account response (R8-merged internal): the account accessor binder and the result.
public final class ResolveAccountResponse {
    /**
     * Public and unset: both stay null until a caller assigns them.
     */
    public IBinder accountAccessorBinder;
    public ConnectionResult connectionResult;
}
