package service.connection.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableBase;
import util.CommonUtil;

public final class ExtendedDataResponse extends ParcelableBase {
    public static final Parcelable.Creator<ExtendedDataResponse> CREATOR = new ExtendedDataResponseCreator();
    public Bundle extras;
    public core.Capability[] scopes;
    public int version;
    public ValidationRequest config;

    public ExtendedDataResponse() {
    }

    public ExtendedDataResponse(Bundle bundle, core.Capability[] capabilities, int i, ValidationRequest validationRequest) {
        this.extras = bundle;
        this.scopes = capabilities;
        this.version = i;
        this.config = validationRequest;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Ids 1 to 4 must match ExtendedDataResponseCreator. The flags are passed on to nested
        // parcelables.
        int header = CommonUtil.beginHeader(20293, parcel);
        CommonUtil.writeBundle(parcel, 1, this.extras);
        CommonUtil.writeTypedArray(parcel, 2, this.scopes, i);
        CommonUtil.writeInt(parcel, 3, this.version);
        CommonUtil.writeParcelable(parcel, 4, this.config, i);
        CommonUtil.finishHeader(header, parcel);
    }
}
