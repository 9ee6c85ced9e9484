package service.connection.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class ExtendedDataResponseCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int i) {
        return new ExtendedDataResponse[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        Bundle bundle = null;
        int i = 0;
        ValidationRequest validationRequest = null;
        core.Capability[] capabilities = null;
        // Fields can arrive in any order. A missing field keeps its default of null or 0, and if
        // an id repeats, the last value wins.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c != 1) {
                if (c != 2) {
                    if (c != 3) {
                        if (c != 4) {
                            ParcelReader.skipField(readInt, parcel);
                        } else {
                            validationRequest = ParcelReader.readParcelable(parcel, readInt, ValidationRequest.CREATOR);
                        }
                    } else {
                        i = ParcelReader.readInt(readInt, parcel);
                    }
                } else {
                    capabilities = ParcelReader.readTypedArray(parcel, readInt, core.Capability.CREATOR);
                }
            } else {
                bundle = ParcelReader.readBundle(readInt, parcel);
            }
        }
        // A parcel that overran its declared block length fails here instead of producing an
        // object.
        ParcelReader.checkEnd(end, parcel);
        return new ExtendedDataResponse(bundle, capabilities, i, validationRequest);
    }
}
