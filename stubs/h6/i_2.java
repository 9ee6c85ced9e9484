// Stand-in for obfuscated Google Play services Tasks internals (these names are not in the served play-services-tasks): only the members the internal pieces use.
package h6;

public interface i_2 {
    Task then(Object result) throws Exception;
}
