/*
 * Reads and writes ServiceRequest in the SafeParcel format using fourteen tagged fields, ids 1 to
 * 8 and 10 to 15. Id 9 is neither written nor read, and would be skipped if present. writeRequest
 * and createFromParcel share the same id-to-field mapping, so a change to one needs the matching
 * change in the other.
 */
package service.connection.data;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ServiceRequestCreator implements Parcelable.Creator {

    public static void writeRequest(ServiceRequest request, Parcel parcel, int i) {
        // Every field is written in id order. The finish step back-fills the total size, which the
        // reader turns into its end position.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, request.version);
        SafeParcelWriter.writeInt(parcel, 2, request.serviceType);
        SafeParcelWriter.writeInt(parcel, 3, request.clientVersion);
        // With false, a null string, binder, array, bundle or account is left out entirely, and
        // the reader keeps that field null.
        SafeParcelWriter.writeString(parcel, 4, request.packageName, false);
        SafeParcelWriter.writeIBinder(parcel, 5, request.binder, false);
        // The flags i are forwarded to each Parcelable element's writeToParcel.
        SafeParcelWriter.writeTypedArray(parcel, 6, request.scopes, i, false);
        SafeParcelWriter.writeBundle(parcel, 7, request.extras, false);
        SafeParcelWriter.writeParcelable(parcel, 8, request.account, i, false);
        SafeParcelWriter.writeTypedArray(parcel, 10, request.capabilities, i, false);
        SafeParcelWriter.writeTypedArray(parcel, 11, request.extraCapabilities, i, false);
        // Primitives are always written, even at their default value.
        SafeParcelWriter.writeBoolean(parcel, 12, request.enabled);
        SafeParcelWriter.writeInt(parcel, 13, request.mode);
        SafeParcelWriter.writeBoolean(parcel, 14, request.active);
        SafeParcelWriter.writeString(parcel, 15, request.label, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ServiceRequest[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the position just past this object, computed from the header's size.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These are the defaults for any field missing from the parcel: 0, false or null.
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        Scope[] scopeArr = null;
        Bundle bundle = null;
        com.google.android.gms.common.Feature[] capabilities = null;
        boolean z = false;
        int i4 = 0;
        boolean z2 = false;
        String str = null;
        IBinder iBinder = null;
        String str2 = null;
        Account account = null;
        com.google.android.gms.common.Feature[] extraCapabilities = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the header's low 16 bits, the field id. The read helpers use the
            // header's remaining bits to find the field's size.
            switch ((char) readInt) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    i2 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    i3 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 4:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    iBinder = SafeParcelReader.readIBinder(parcel, readInt);
                    break;
                case 6:
                    scopeArr = SafeParcelReader.createTypedArray(parcel, readInt, Scope.CREATOR);
                    break;
                case 7:
                    bundle = SafeParcelReader.createBundle(parcel, readInt);
                    break;
                case 8:
                    account = SafeParcelReader.createParcelable(parcel, readInt, Account.CREATOR);
                    break;
                case 10:
                    capabilities = SafeParcelReader.createTypedArray(parcel, readInt, com.google.android.gms.common.Feature.CREATOR);
                    break;
                case 11:
                    extraCapabilities = SafeParcelReader.createTypedArray(parcel, readInt, com.google.android.gms.common.Feature.CREATOR);
                    break;
                case 12:
                    z = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 13:
                    i4 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 14:
                    z2 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 15:
                    str2 = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    // Unknown ids, including 9, are skipped by their encoded size, so parcels with
                    // extra fields still parse.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws unless reading stopped exactly at the declared end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments are passed in field-id order, 1 to 15 without 9, matching the writer.
        return new ServiceRequest(i, i2, i3, str, iBinder, scopeArr, bundle, account, capabilities, extraCapabilities, z, i4, z2, str2);
    }
}
