// Stand-in for an obfuscated Play Asset Delivery internal (not served): only the members the internal pieces use.
package x7;

public final class s1_2 {
    public Sink a;

    public interface Sink {
        void a(Object target, String name, long value);
    }
}
