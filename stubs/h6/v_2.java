// Stand-in for obfuscated Google Play services Tasks internals (these names are not in the served play-services-tasks): only the members the internal pieces use.
package h6;

public abstract class v_2 {
    public abstract void t(Exception error);

    public abstract void u(Object result);

    public abstract void v();
}
