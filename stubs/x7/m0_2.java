// Stand-in for an obfuscated Play Asset Delivery internal (not served): only the members the internal pieces use.
package x7;

public class m0_2 extends RuntimeException {
    public int l;
}
