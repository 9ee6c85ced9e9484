// Stand-in for an obfuscated play-services-base internal (not served): only the members the internal pieces use.
package e5;

public interface i_2 {
    final class a_2 {
        public static int l;
    }
}
