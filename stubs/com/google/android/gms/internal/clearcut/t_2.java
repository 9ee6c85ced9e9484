// Stand-in for the clearcut library's obfuscated byte string (not served): its size and byte at an index.
package com.google.android.gms.internal.clearcut;

public abstract class t_2 {
    public abstract int size();

    public abstract byte K(int index);
}
