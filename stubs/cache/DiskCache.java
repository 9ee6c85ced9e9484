// Stand-in for an R8-renamed disk-cache interface (Glide-like; Glide's own DiskCache names its members get/put/clear): only the members CompatUtils implements.
package cache;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache.Writer;

import java.io.File;

public interface DiskCache {
    File getFileFor(Key key);

    void onBind(Key key, Writer writer);

    void onReset();
}
