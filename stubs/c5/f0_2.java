// Stand-in for an R8-reshaped play-services-base internal (the served classes keep these members private or package-private): only the members the internal pieces use.
package c5;

import android.content.Context;

public final class f0_2 {
    public a5.f_2 d;
    public Context c;
}
