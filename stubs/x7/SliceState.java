// Stand-in for an obfuscated Play Asset Delivery internal (not served): only the members the internal pieces use.
package x7;

import java.util.List;

public final class SliceState {
    public final String sliceId;
    public final List chunks;

    public SliceState(String sliceId, String hash, long size, List chunks, int compressionFormat, int patchFormat) {
        this.sliceId = sliceId;
        this.chunks = chunks;
    }
}
