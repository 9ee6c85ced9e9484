// Stand-in for an obfuscated play-services-base internal (not served): only the members the internal pieces use.
package c5;

import android.content.Context;

public final class f0_2 {
    public a5.f_2 d;
    public Context c;
}
