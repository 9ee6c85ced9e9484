// Stand-in for Retrofit's package-private executor call adapter (its forwarding callback can't be named outside retrofit2): only the field p_2 reads.
package ic;

import retrofit2.Call;

public final class CallAdapters {
    public static final class ExecutorCall {
        public static final class DelegatingCallback {
            public Call this$0;
        }
    }
}
