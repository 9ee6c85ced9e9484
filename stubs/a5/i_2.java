// Stand-in for an R8-reshaped play-services-base internal (the served classes keep these members private or package-private): only the members the internal pieces use.
package a5;

import java.util.concurrent.atomic.AtomicBoolean;

public final class i_2 {
    public static final AtomicBoolean a = new AtomicBoolean();
}
