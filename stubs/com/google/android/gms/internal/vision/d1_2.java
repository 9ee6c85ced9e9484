// Stand-in for an obfuscated play-services-vision internal (not served): the weak throwable key androidx/room/n_2 builds.
package com.google.android.gms.internal.vision;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class d1_2 extends WeakReference<Throwable> {
    public d1_2(Throwable referent, ReferenceQueue queue) {
        super(referent, queue);
    }
}
