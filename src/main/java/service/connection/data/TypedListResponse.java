package service.connection.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import parcel.ParcelableBase;
import util.CommonUtil;

public final class TypedListResponse extends ParcelableBase {
    public static final Parcelable.Creator<TypedListResponse> CREATOR = new TypedListResponseCreator();
    public final int version;
    public List<ResponseEntry> items;

    /**
     * The list may be null, for example when the parcel held no list field or an empty one.
     */
    public TypedListResponse(int i, List<ResponseEntry> list) {
        this.version = i;
        this.items = list;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Ids 1 (version) and 2 (items) must match TypedListResponseCreator.
        int header = CommonUtil.beginHeader(20293, parcel);
        CommonUtil.writeInt(parcel, 1, this.version);
        CommonUtil.writeTypedList(parcel, 2, this.items);
        CommonUtil.finishHeader(header, parcel);
    }
}
