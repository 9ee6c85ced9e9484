// Stand-in for an obfuscated Android datatransport internal (not served): only the members androidx/room/v_2 and w_2 use.
package z3;

public final class Encoding {
}
