// Stand-in for an obfuscated Play Asset Delivery internal (not served): only the members the internal pieces use.
package x7;

import com.google.android.play.core.assetpacks.AssetPackState;

public final class t_2 {
    public x0_2 g;
    public n0_2 h;

    public final void f(AssetPackState state) {
    }
}
