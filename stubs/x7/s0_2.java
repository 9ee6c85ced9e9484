// Stand-in for an obfuscated Play Asset Delivery internal (not served): only the members the internal pieces use.
package x7;

public final class s0_2 {
    public static void p(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }
}
