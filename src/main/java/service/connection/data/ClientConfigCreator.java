/*
 * Rebuilds a ClientConfig from a safe-parcel stream. It reads the object header to find the end
 * offset, then walks the field headers up to that offset, choosing a branch by field id, and
 * builds the config from the values it read.
 */
package service.connection.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ClientConfigCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int i) {
        // The creator is raw, so the typed ClientConfig array is returned as Object[].
        return new ClientConfig[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Ids 1 to 5 as ClientConfig.writeToParcel writes them.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Any field the parcel lacks keeps these defaults of 0 and false.
        int type = 0;
        boolean isEnabled = false;
        boolean isVerified = false;
        int count = 0;
        int limit = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The field id sits in the low 16 bits of the header, and casting to char keeps
            // exactly those bits, dropping any size bits above them.
            switch ((char) readInt) {
                case 1:
                    type = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    isEnabled = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 3:
                    isVerified = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 4:
                    count = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 5:
                    limit = SafeParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    // Unknown ids are skipped by their encoded size, so a stream with extra fields
                    // still parses.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws when reading did not stop exactly at end, as happens when a field size is
        // malformed.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ClientConfig(type, isEnabled, isVerified, count, limit);
    }
}
