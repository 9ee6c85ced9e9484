package app.dispatch2;

// Failure of a request to the messaging service (R8-merged internal).
public final class RequestException extends Exception {
    /**
     * Message only; there is no constructor that takes a cause.
     */
    public RequestException(String message) {
        super(message);
    }
}
