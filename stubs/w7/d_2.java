// Stand-in for an obfuscated library internal (not served): the shared instance and its flag, as app/dispatch2/CleanupTask reads them.
package w7;

public final class d_2 {
    public static final d_2 I = new d_2();
    public boolean l;
}
