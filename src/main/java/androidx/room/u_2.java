package androidx.room;

/**
 * Declares the interface with no members of its own.
 */
public final class u_2 implements i1.SqlOpenHelper {
}
