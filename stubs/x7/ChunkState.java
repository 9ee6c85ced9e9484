// Stand-in for an obfuscated Play Asset Delivery internal (not served): only the members the internal pieces use.
package x7;

public final class ChunkState {
    public boolean ready;

    public ChunkState(boolean ready) {
        this.ready = ready;
    }
}
