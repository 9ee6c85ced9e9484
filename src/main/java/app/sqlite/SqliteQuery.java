package app.sqlite;

/**
 * Pairs SQL text with the arguments that bindTo applies to a program.
 */
public interface SqliteQuery {
    /**
     * Returns the SQL string represented by this query.
     *
     * @return The SQL representation of the query.
     */
    String getSql();

    /**
     * Binds all of this query's parameters to the given {@link SqliteProgram}.
     *
     * @param program The DB program to bind args to.
     */
    void bindTo(SqliteProgram program);
}
