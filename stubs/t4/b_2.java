// Stand-in for an obfuscated play-services-appset internal (not served): only the members app/dispatch/DispatchTask uses.
package t4;

public final class b_2 {
    public b_2(String id, int scope) {
    }
}
