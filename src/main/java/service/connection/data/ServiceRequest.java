/*
 * Immutable request payload whose fourteen fields are set once in the constructor. Both writing
 * and reading go through ServiceRequestCreator, the writer through writeRequest and the reader as
 * CREATOR, so the field ids are kept in that one class.
 */
package service.connection.data;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ServiceRequest extends AbstractSafeParcelable {
    /**
     * Android's Parcel finds the creator only through a public static field with exactly this
     * name.
     */
    public static final Parcelable.Creator<ServiceRequest> CREATOR = new ServiceRequestCreator();
    public final int version;
    public final int serviceType;
    public final int clientVersion;
    public final String packageName;
    public final IBinder binder;
    public final Scope[] scopes;
    public final Bundle extras;
    public final Account account;
    public final Feature[] capabilities;
    public final Feature[] extraCapabilities;
    public final boolean enabled;
    public final int mode;
    public final boolean active;
    public final String label;

    /**
     * Arguments are stored as given, with no null checks and no copies, so the scopes, the extras
     * Bundle and both Feature arrays stay shared with the caller and can still change through its
     * references.
     */
    public ServiceRequest(int version, int serviceType, int clientVersion, String packageName, IBinder binder, Scope[] scopes, Bundle extras, Account account, Feature[] capabilities, Feature[] extraCapabilities, boolean enabled, int mode, boolean active, String label) {
        this.version = version;
        this.serviceType = serviceType;
        this.clientVersion = clientVersion;
        this.packageName = packageName;
        this.binder = binder;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.capabilities = capabilities;
        this.extraCapabilities = extraCapabilities;
        this.enabled = enabled;
        this.mode = mode;
        this.active = active;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writing is handed to the class that also reads, so the ids on both sides come from the
        // same code.
        ServiceRequestCreator.writeRequest(this, parcel, i);
    }
}
