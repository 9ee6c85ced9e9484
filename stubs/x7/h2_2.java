// Stand-in for an obfuscated Play Asset Delivery internal (not served): only the members the internal pieces use.
package x7;

public interface h2_2 {
    void f(int sessionId);
}
