/*
 * Mutable SafeParcelable holding a Bundle, an array of Feature values, an integer version and a
 * nested ValidationRequest. It writes them as field ids 1 to 4, which ExtendedDataResponseCreator
 * reads back.
 */
package service.connection.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ExtendedDataResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ExtendedDataResponse> CREATOR = new ExtendedDataResponseCreator();
    public Bundle extras;
    public com.google.android.gms.common.Feature[] scopes;
    public int version;
    public ValidationRequest config;

    /**
     * Leaves every field at its default, null or zero.
     */
    public ExtendedDataResponse() {
    }

    public ExtendedDataResponse(Bundle bundle, com.google.android.gms.common.Feature[] capabilities, int i, ValidationRequest validationRequest) {
        this.extras = bundle;
        this.scopes = capabilities;
        this.version = i;
        this.config = validationRequest;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // With false, a null value is left out of the parcel entirely rather than written as a
        // null marker, so the reader keeps its null default.
        SafeParcelWriter.writeBundle(parcel, 1, this.extras, false);
        // The flags i are forwarded to each Feature's writeToParcel and, below, to the config's.
        SafeParcelWriter.writeTypedArray(parcel, 2, this.scopes, i, false);
        SafeParcelWriter.writeInt(parcel, 3, this.version);
        SafeParcelWriter.writeParcelable(parcel, 4, this.config, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
