// Stand-in for package-private play-services-appset internals (not reachable outside their package): only the members app/dispatch/DispatchTask uses.
package r5;

public class f_2 extends Exception {
    public f_2(String message) {
        super(message);
    }
}
