/*
 * Holds an integer version and a list of ResponseEntry items, written as fields 1 and 2, which
 * TypedListResponseCreator reads back.
 */
package service.connection.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class TypedListResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TypedListResponse> CREATOR = new TypedListResponseCreator();
    public final int version;
    public List<ResponseEntry> items;

    public TypedListResponse(int i, List<ResponseEntry> list) {
        this.version = i;
        this.items = list;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        // Each entry is written through its own writeToParcel. With false, a null list is left
        // out, so it reads back as null.
        SafeParcelWriter.writeTypedList(parcel, 2, this.items, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
