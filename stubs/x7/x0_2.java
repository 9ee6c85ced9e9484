// Stand-in for an obfuscated Play Asset Delivery internal (not served): only the members the internal pieces use.
package x7;

public class x0_2 extends PackSessionStore {
    public final Object c(SessionTask task) {
        return task.zza_4();
    }
}
