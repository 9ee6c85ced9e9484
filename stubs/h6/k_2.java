// Stand-in for the package-private part of Google Play services Tasks' TaskExecutors (its immediate executor can't be named outside com.google.android.gms.tasks): only the member the internal pieces use.
package h6;

import java.util.concurrent.Executor;

public final class k_2 {
    public static Executor b;
}
