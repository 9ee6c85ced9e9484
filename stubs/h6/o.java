// Stand-in for a package-private Google Play services Tasks internal (not reachable outside com.google.android.gms.tasks): only the members the internal pieces use.
package h6;

public class o {
    public Object n;
    public Object o;
}
