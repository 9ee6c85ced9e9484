// Stand-in for an obfuscated Android datatransport internal (not served): only the members androidx/room/v_2 and w_2 use.
package j4;

public interface EventStore {
    Object cleanUp();
}
