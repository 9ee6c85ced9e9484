/*
 * Parcelable with no fields. Writing emits only an empty object header, and reading skips every
 * field inside the header's bounds, so any entry in the stream becomes a bare ResponseEntry.
 */
package service.connection.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

// An item of TypedListResponse (R8-merged internal); no caller reads a field of it, so it carries none.
public final class ResponseEntry extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResponseEntry> CREATOR = new Parcelable.Creator<ResponseEntry>() {
        @Override
        public ResponseEntry createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                // Each field header is read and its payload skipped by its size, so the position
                // stays aligned even for fields this class does not know.
                SafeParcelReader.skipUnknownField(parcel, parcel.readInt());
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ResponseEntry();
        }

        @Override
        public ResponseEntry[] newArray(int size) {
            return new ResponseEntry[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Beginning and finishing with nothing in between writes a header of zero length, and the
        // reader's loop then runs no iterations.
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
