// Stand-in for an obfuscated Play Asset Delivery internal (not served): only the members the internal pieces use.
package c8;

public interface ServiceHolder {
    Object get();
}
