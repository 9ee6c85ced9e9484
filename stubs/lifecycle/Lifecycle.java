// Stand-in for an R8-renamed lifecycle interface (Glide's Lifecycle names its members add/removeListener): only the members CompatUtils implements.
package lifecycle;

import com.bumptech.glide.manager.LifecycleListener;

public interface Lifecycle {
    void releaseLock(LifecycleListener listener);

    void onPreAttach(LifecycleListener listener);
}
