// Stand-in for an obfuscated Play Asset Delivery internal (not served): only the members the internal pieces use.
package w7;

public final class BundleKeys {
    public static String packKey(String key, String packName) {
        return key + ":" + packName;
    }

    public static String sliceKey(String key, String packName, String sliceId) {
        return key + ":" + packName + ":" + sliceId;
    }
}
