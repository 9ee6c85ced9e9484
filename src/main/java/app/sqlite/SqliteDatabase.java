/*
 * Contract for an open SQLite database: transactions, statement compilation, raw queries and
 * SqliteQuery-based queries with optional cancellation, plus state checks for openness,
 * write-ahead logging, locking and attached databases.
 */
package app.sqlite;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;

public interface SqliteDatabase extends Closeable {

    void beginTransaction();

    SqliteStatement compileStatement(String sql);

    void setTransactionSuccessful();

    void endTransaction();

    Cursor rawQuery(String select);

    void execSql(String sql, Object[] bindArs);

    Cursor query(SqliteQuery query);

    boolean isOpen();

    void execSqlNoArgs(String escapedForOrderBy);

    boolean isWriteAheadEnabled();

    Cursor queryWithCancellation(SqliteQuery query, CancellationSignal cancellationSignal);

    void releaseResources();

    List<Pair<String, String>> getAttachedDatabases();

    boolean isDbLockedByCurrentThread();
}
