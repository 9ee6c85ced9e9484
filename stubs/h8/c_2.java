// Stand-in for an obfuscated marker interface of Google's task listeners (not served): no members.
package h8;

public interface c_2 {
}
