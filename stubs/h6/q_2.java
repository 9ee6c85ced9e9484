// Stand-in for obfuscated Google Play services Tasks internals (these names are not in the served play-services-tasks): only the members the internal pieces use.
package h6;

public abstract class q_2 {
    public Object n;

    public abstract void onFailure(Exception error);

    public abstract void onCanceled();
}
