// Stand-in for an obfuscated play-services-base internal (not served): only the members the internal pieces use.
package a5;

import java.util.concurrent.atomic.AtomicBoolean;

public final class i_2 {
    public static final AtomicBoolean a = new AtomicBoolean();
}
