// Stand-in for Room's R8-renamed database class (not the served Room 2.3.0 API): only the static lambda body v_2 calls.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class x_2 {
    public static Object a(x_2 database, SupportSQLiteDatabase db) {
        return null;
    }
}
