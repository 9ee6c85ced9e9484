// Stand-in for an obfuscated Mobile Ads SDK internal (play-services-ads is not served): only the members the internal pieces use.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface vu {
    void zzf(zze error) throws RemoteException;

    void a(String message) throws RemoteException;

    void N(IObjectWrapper view) throws RemoteException;
}
