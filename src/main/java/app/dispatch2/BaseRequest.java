package app.dispatch2;

import android.os.Bundle;

// A request to the messaging service (R8-merged internal): subclasses read the reply and finish with d or fail with b.
public abstract class BaseRequest<T> {
    /**
     * what, kind and args are not stored; the constructor body is empty.
     */
    public BaseRequest(int what, int kind, Bundle args) {
    }

    public abstract void handleResponse(Bundle bundle);

    public abstract boolean expectsNoReply();

    public final void d(T result) {
    }

    public final void b(RequestException error) {
    }
}
