package app.dispatch2;

// Failure of a request to the messaging service (R8-merged internal).
public final class p_2 extends Exception {
    public p_2(String message) {
        super(message);
    }
}
