// Stand-in for obfuscated Google Play services Tasks internals (these names are not in the served play-services-tasks): only the members the internal pieces use.
package h6;

public class o {
    public Object n;
    public Object o;
}
