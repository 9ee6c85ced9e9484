// Stand-in for package-private play-services-appset internals (not reachable outside their package): only the members app/dispatch/DispatchTask uses.
package r5;

import android.content.Context;

public final class g_2 {
    public Context a;

    public static void b(Context context) throws f_2 {
    }
}
