// Stand-in for an obfuscated play-services-appset internal (not served): only the members app/dispatch/DispatchTask uses.
package r5;

public class f_2 extends Exception {
    public f_2(String message) {
        super(message);
    }
}
