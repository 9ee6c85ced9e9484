// Stand-in for an obfuscated checked-arithmetic helper (not served): overflow-checked long add and multiply through java.lang.Math.
package w7;

public final class d_2 {
    // The shared instance and its flag, as app/dispatch2/CleanupTask reads them.
    public static final d_2 I = new d_2();
    public boolean l;

    public static long j(long a, long b) {
        return Math.addExact(a, b);
    }

    public static long k(long a, long b) {
        return Math.multiplyExact(a, b);
    }
}
