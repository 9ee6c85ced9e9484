// Stand-in for an obfuscated play-services-appset internal (not served): only the members app/dispatch/DispatchTask uses.
package r5;

import android.content.Context;

public final class g_2 {
    public Context a;

    public static void b(Context context) throws f_2 {
    }
}
