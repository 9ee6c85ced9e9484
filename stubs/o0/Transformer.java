// Stand-in for an obfuscated Android datatransport internal (not served): only the members androidx/room/v_2 and w_2 use.
package o0;

public interface Transformer {
}
