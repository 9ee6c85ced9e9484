/*
 * Target for positional parameter binding; BoundStatement.bindTo calls it with 1-based positions.
 * bindDouble takes the value before the position.
 */
package app.sqlite;

import java.io.Closeable;

public interface SqliteProgram extends Closeable {

    void bindNull(int position);

    void bindLong(int position, long value);

    void bindDouble(double value, int position);

    void bindString(int position, String value);

    void bindBlob(int position, byte[] value);
}
