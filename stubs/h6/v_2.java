// Stand-in for a package-private Google Play services Tasks internal (not reachable outside com.google.android.gms.tasks): only the members the internal pieces use.
package h6;

public abstract class v_2 {
    public abstract void t(Exception error);

    public abstract void u(Object result);

    public abstract void v();
}
