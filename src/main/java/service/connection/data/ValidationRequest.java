/*
 * Parcelable request holding a nested ClientConfig, two flags, two int arrays and a count. It
 * writes fields 1 to 6 in order into one safe-parcel object, which ValidationRequestCreator reads
 * back.
 */
package service.connection.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ValidationRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ValidationRequest> CREATOR = new ValidationRequestCreator();
    public final ClientConfig clientConfig;
    public final boolean isEnabled;
    public final boolean isVerified;
    public final int[] ids;
    public final int count;
    public final int[] excludedIds;

    /**
     * Both arrays are stored by reference, so later changes by the caller show up in what gets
     * written.
     */
    public ValidationRequest(ClientConfig clientConfig, boolean isEnabled, boolean isVerified, int[] ids, int count, int[] excludedIds) {
        this.clientConfig = clientConfig;
        this.isEnabled = isEnabled;
        this.isVerified = isVerified;
        this.ids = ids;
        this.count = count;
        this.excludedIds = excludedIds;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Ids 1 to 6 must match ValidationRequestCreator.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null clientConfig is left out of the stream entirely, and the
        // reader keeps its own default for id 1.
        SafeParcelWriter.writeParcelable(parcel, 1, this.clientConfig, i, false);
        SafeParcelWriter.writeBoolean(parcel, 2, this.isEnabled);
        SafeParcelWriter.writeBoolean(parcel, 3, this.isVerified);
        // The same applies here and at id 6: a null array writes no field.
        SafeParcelWriter.writeIntArray(parcel, 4, this.ids, false);
        SafeParcelWriter.writeInt(parcel, 5, this.count);
        SafeParcelWriter.writeIntArray(parcel, 6, this.excludedIds, false);
        // Back-patches the object's length into the header so a reader can find its end and skip
        // it as one unit.
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
