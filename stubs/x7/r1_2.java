// Stand-in for an obfuscated Play Asset Delivery internal (not served): only the members the internal pieces use.
package x7;

public class r1_2 extends y0 {
    public String a;
    public long e;
    public Object d;
}
