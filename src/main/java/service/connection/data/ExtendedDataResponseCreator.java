/*
 * Rebuilds an ExtendedDataResponse from a SafeParcel. It validates the header to learn where the
 * object ends, then reads tagged fields in whatever order they appear until that position. It
 * dispatches on each field's id.
 */
package service.connection.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ExtendedDataResponseCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int i) {
        return new ExtendedDataResponse[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Any field missing from the parcel keeps these defaults: null for objects and 0 for the
        // version.
        Bundle bundle = null;
        int i = 0;
        ValidationRequest validationRequest = null;
        com.google.android.gms.common.Feature[] capabilities = null;
        // A repeated id overwrites the earlier value, so the last occurrence wins.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header int are the field id, and the char cast keeps exactly
            // those bits.
            char c = (char) readInt;
            if (c != 1) {
                if (c != 2) {
                    if (c != 3) {
                        if (c != 4) {
                            // Ids other than 1 to 4 are skipped by their encoded size, so parcels
                            // carrying extra fields still parse.
                            SafeParcelReader.skipUnknownField(parcel, readInt);
                        } else {
                            validationRequest = SafeParcelReader.createParcelable(parcel, readInt, ValidationRequest.CREATOR);
                        }
                    } else {
                        i = SafeParcelReader.readInt(parcel, readInt);
                    }
                } else {
                    capabilities = SafeParcelReader.createTypedArray(parcel, readInt, com.google.android.gms.common.Feature.CREATOR);
                }
            } else {
                bundle = SafeParcelReader.createBundle(parcel, readInt);
            }
        }
        // Throws if reading did not stop exactly at the declared end, which rejects a malformed
        // parcel.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ExtendedDataResponse(bundle, capabilities, i, validationRequest);
    }
}
