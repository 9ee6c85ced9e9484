package service.connection.data;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class ValidationRequestCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int i) {
        return new ValidationRequest[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Missing fields default to null, false or 0. Ids 1 to 6 map in order onto the
        // ValidationRequest constructor arguments, so keep this order in step with the writer.
        int end = ParcelReader.readHeader(parcel);
        int i = 0;
        boolean z = false;
        boolean z2 = false;
        ClientConfig clientConfig = null;
        int[] iArr = null;
        int[] iArr2 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the tag select the field. Unknown ids are skipped by their
            // encoded size.
            switch ((char) readInt) {
                case 1:
                    clientConfig = ParcelReader.readParcelable(parcel, readInt, ClientConfig.CREATOR);
                    break;
                case 2:
                    z = ParcelReader.readBoolean(readInt, parcel);
                    break;
                case 3:
                    z2 = ParcelReader.readBoolean(readInt, parcel);
                    break;
                case 4:
                    iArr = ParcelReader.readIntArray(readInt, parcel);
                    break;
                case 5:
                    i = ParcelReader.readInt(readInt, parcel);
                    break;
                case 6:
                    iArr2 = ParcelReader.readIntArray(readInt, parcel);
                    break;
                default:
                    ParcelReader.skipField(readInt, parcel);
                    break;
            }
        }
        // Rejects a parcel whose block does not end exactly where its header said.
        ParcelReader.checkEnd(end, parcel);
        return new ValidationRequest(clientConfig, z, z2, iArr, i, iArr2);
    }
}
