// Stand-in for obfuscated Google Play services Tasks internals (these names are not in the served play-services-tasks): only the members the internal pieces use.
package h6;

public abstract class Task {
    public abstract Object l();

    public abstract boolean n();

    public abstract Exception k();

    public abstract Task f(t_2 executor, Object listener);

    public abstract Task d(t_2 executor, Object listener);

    public abstract Task a(t_2 executor, Object listener);
}
