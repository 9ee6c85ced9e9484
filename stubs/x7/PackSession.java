// Stand-in for an obfuscated Play Asset Delivery internal (not served): only the members the internal pieces use.
package x7;

public final class PackSession {
    public final PackState packState;

    public PackSession(int sessionId, int appVersionCode, PackState packState) {
        this.packState = packState;
    }
}
