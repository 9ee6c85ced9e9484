package service.connection.data;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import parcel.ParcelReader;
import util.CommonUtil;

public final class ServiceRequestCreator implements Parcelable.Creator {

    /**
     * Field id 9 is never written, and createFromParcel has no case for it. Any incoming id 9 is
     * therefore skipped. Ids must match the read cases exactly.
     */
    public static void writeRequest(ServiceRequest request, Parcel parcel, int i) {
        int header = CommonUtil.beginHeader(20293, parcel);
        CommonUtil.writeInt(parcel, 1, request.version);
        CommonUtil.writeInt(parcel, 2, request.serviceType);
        CommonUtil.writeInt(parcel, 3, request.clientVersion);
        CommonUtil.writeString(parcel, 4, request.packageName);
        CommonUtil.writeBinder(parcel, 5, request.binder);
        CommonUtil.writeTypedArray(parcel, 6, request.scopes, i);
        // Scopes and extras are nested values written with the caller's flags. A null field is
        // handled by the CommonUtil writers.
        CommonUtil.writeBundle(parcel, 7, request.extras);
        CommonUtil.writeParcelable(parcel, 8, request.account, i);
        CommonUtil.writeTypedArray(parcel, 10, request.capabilities, i);
        CommonUtil.writeTypedArray(parcel, 11, request.extraCapabilities, i);
        CommonUtil.writeBoolean(parcel, 12, request.enabled);
        CommonUtil.writeInt(parcel, 13, request.mode);
        CommonUtil.writeBoolean(parcel, 14, request.active);
        CommonUtil.writeString(parcel, 15, request.label);
        CommonUtil.finishHeader(header, parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ServiceRequest[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        Scope[] scopeArr = null;
        Bundle bundle = null;
        core.Capability[] capabilities = null;
        boolean z = false;
        int i4 = 0;
        boolean z2 = false;
        String str = null;
        IBinder iBinder = null;
        String str2 = null;
        Account account = null;
        core.Capability[] extraCapabilities = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Each case must store into the local that matches the constructor position in the
            // final call. Mixing up same-typed ints or booleans would corrupt fields silently.
            switch ((char) readInt) {
                case 1:
                    i = ParcelReader.readInt(readInt, parcel);
                    break;
                case 2:
                    i2 = ParcelReader.readInt(readInt, parcel);
                    break;
                case 3:
                    i3 = ParcelReader.readInt(readInt, parcel);
                    break;
                case 4:
                    str = ParcelReader.readString(readInt, parcel);
                    break;
                case 5:
                    iBinder = ParcelReader.readBinder(readInt, parcel);
                    break;
                case 6:
                    scopeArr = ParcelReader.readTypedArray(parcel, readInt, Scope.CREATOR);
                    break;
                case 7:
                    bundle = ParcelReader.readBundle(readInt, parcel);
                    break;
                case 8:
                    account = ParcelReader.readParcelable(parcel, readInt, Account.CREATOR);
                    break;
                // Ids 10 and 11 both hold Capability arrays, so the order they are passed in
                // distinguishes them.
                case 10:
                    capabilities = ParcelReader.readTypedArray(parcel, readInt, core.Capability.CREATOR);
                    break;
                case 11:
                    extraCapabilities = ParcelReader.readTypedArray(parcel, readInt, core.Capability.CREATOR);
                    break;
                case 12:
                    z = ParcelReader.readBoolean(readInt, parcel);
                    break;
                case 13:
                    i4 = ParcelReader.readInt(readInt, parcel);
                    break;
                case 14:
                    z2 = ParcelReader.readBoolean(readInt, parcel);
                    break;
                case 15:
                    str2 = ParcelReader.readString(readInt, parcel);
                    break;
                default:
                    ParcelReader.skipField(readInt, parcel);
                    break;
            }
        }
        // Unset fields stay at 0, false or null. The block must end exactly at its declared
        // length.
        ParcelReader.checkEnd(end, parcel);
        return new ServiceRequest(i, i2, i3, str, iBinder, scopeArr, bundle, account, capabilities, extraCapabilities, z, i4, z2, str2);
    }
}
