/*
 * Holds five immutable values: a type, two flags, a count and a limit. They are written in the
 * SafeParcel format, where each value is tagged with a field id so a reader can match it or skip
 * it.
 */
package service.connection.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ClientConfig extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ClientConfig> CREATOR = new ClientConfigCreator();
    public final int type;
    public final boolean isEnabled;
    public final boolean isVerified;
    public final int count;
    public final int limit;

    public ClientConfig(int i, boolean z, boolean z2, int i2, int i3) {
        this.type = i;
        this.isEnabled = z;
        this.isVerified = z2;
        this.count = i2;
        this.limit = i3;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header reserves a size slot that finishObjectHeader fills in after all fields are
        // written, which lets readers find where the object ends.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids 1 to 5 are the wire contract, so a reader must use the same numbers and renumbering
        // breaks existing parcels.
        SafeParcelWriter.writeInt(parcel, 1, this.type);
        SafeParcelWriter.writeBoolean(parcel, 2, this.isEnabled);
        SafeParcelWriter.writeBoolean(parcel, 3, this.isVerified);
        SafeParcelWriter.writeInt(parcel, 4, this.count);
        SafeParcelWriter.writeInt(parcel, 5, this.limit);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
