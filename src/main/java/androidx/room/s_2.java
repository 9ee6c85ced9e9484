/*
 * Abstract SupportSQLiteDatabase with no members; concrete subclasses implement the interface.
 */
package androidx.room;

public abstract class s_2 implements androidx.sqlite.db.SupportSQLiteDatabase {
}
