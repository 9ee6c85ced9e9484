package androidx.room;

/**
 * Declares the interface with no members of its own.
 */
public final class t_2 implements i1.SqlStatement {
}
