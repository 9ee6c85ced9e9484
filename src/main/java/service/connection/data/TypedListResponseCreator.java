/*
 * Rebuilds a TypedListResponse by reading tagged fields until the header's end position. Field 1
 * gives the version, field 2 gives the entry list, and any other id is skipped.
 */
package service.connection.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TypedListResponseCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int i) {
        return new TypedListResponse[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList arrayList = null;
        // With fields absent, the version stays 0 and the list stays null.
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c != 1) {
                if (c != 2) {
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                } else {
                    Parcelable.Creator creator = ResponseEntry.CREATOR;
                    // readSize gives the field's byte length.
                    int size = SafeParcelReader.readSize(parcel, readInt);
                    int dataPosition = parcel.dataPosition();
                    if (size != 0) {
                        ArrayList createTypedArrayList = parcel.createTypedArrayList(creator);
                        // Moving to the field's start plus its size puts the next header read at
                        // the right place, whatever number of bytes list decoding consumed.
                        parcel.setDataPosition(dataPosition + size);
                        arrayList = createTypedArrayList;
                    } else {
                        // An empty list field resets the list.
                        arrayList = null;
                    }
                }
            } else {
                i = SafeParcelReader.readInt(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TypedListResponse(i, arrayList);
    }
}
