package app.sqlite;

/**
 * Compiled database statement logic abstraction.
 */
public interface SqliteStatement extends SqliteProgram {

    /**
     * Bind arguments through the inherited SqliteProgram methods before executing.
     */
    long executeInsert();

    int executeUpdateDelete();
}
