/*
 * Rebuilds a ValidationRequest from six tagged SafeParcel fields: a nested ClientConfig, two
 * flags, two int arrays and an int.
 */
package service.connection.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ValidationRequestCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int i) {
        return new ValidationRequest[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Missing fields default to 0, false or null, and a repeated id keeps the last value read.
        int i = 0;
        boolean z = false;
        boolean z2 = false;
        ClientConfig clientConfig = null;
        int[] iArr = null;
        int[] iArr2 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    // The nested config is read through ClientConfig.CREATOR, so its ids must
                    // match the 1 to 5 written by ClientConfig.writeToParcel.
                    clientConfig = SafeParcelReader.createParcelable(parcel, readInt, ClientConfig.CREATOR);
                    break;
                case 2:
                    z = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 3:
                    z2 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 4:
                    iArr = SafeParcelReader.createIntArray(parcel, readInt);
                    break;
                case 5:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 6:
                    iArr2 = SafeParcelReader.createIntArray(parcel, readInt);
                    break;
                default:
                    // Unknown ids are skipped by their size, so extra fields from other writers
                    // don't break parsing.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Fails unless the position is exactly at the header's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments are passed in field-id order, 1 to 6.
        return new ValidationRequest(clientConfig, z, z2, iArr, i, iArr2);
    }
}
