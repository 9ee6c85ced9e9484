// Stand-in for an obfuscated Android datatransport internal (not served): only the members androidx/room/v_2 and w_2 use.
package j4;

import z3.Encoding;

public final class EventDatabase {
    public static final Encoding DEFAULT_ENCODING = new Encoding();

    public interface CursorFunction {
        Object apply(Object cursor);
    }

    public static final class Entry {
        public Entry(String key, String value) {
        }
    }
}
