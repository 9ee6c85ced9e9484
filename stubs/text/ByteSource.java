// Stand-in for an R8-renamed byte-string view of the clearcut library: holds the bytes it was given.
package text;

import com.google.android.gms.internal.clearcut.t_2;

public final class ByteSource {
    public final t_2 bytes;

    public ByteSource(t_2 bytes) {
        this.bytes = bytes;
    }
}
