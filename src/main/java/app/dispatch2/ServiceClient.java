package app.dispatch2;

import java.util.concurrent.Executor;

// Connection to the messaging service (R8-merged internal): l is the state (1 binding, 2 connected), n the bound proxy.
public final class ServiceClient {
    public int l;
    public r2.n_2 n;
    public Owner q;

    /**
     * Synchronized on the client, so concurrent calls to a run one at a time.
     */
    public final synchronized void a(int code, String message) {
    }

    public static final class Owner {
        public Executor b;
    }
}
