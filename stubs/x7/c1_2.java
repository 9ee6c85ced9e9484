// Stand-in for an obfuscated Play Asset Delivery internal (not served): only the members the internal pieces use.
package x7;

import android.content.Intent;

public final class c1_2 {
    public Handler b;
    public Object c;

    public interface Handler {
        void a(Object target, Intent intent);
    }
}
