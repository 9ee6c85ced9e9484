// Stand-in for the package-private parts of Android datatransport's SQLiteEventStore (its Function and Metadata can't be named outside their package): only the members androidx/room/w_2 uses.
package j4;

public final class EventDatabase {
    public interface CursorFunction {
        Object apply(Object cursor);
    }

    public static final class Entry {
        public Entry(String key, String value) {
        }
    }
}
