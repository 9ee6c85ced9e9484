// Stand-in for an obfuscated Play Asset Delivery internal (not served): only the members the internal pieces use.
package x7;

import java.util.List;

public final class PackState {
    public final String packName;
    public int status;
    public final List slices;

    public PackState(String packName, long version, int status, long totalBytes, List slices, String versionTag) {
        this.packName = packName;
        this.status = status;
        this.slices = slices;
    }
}
