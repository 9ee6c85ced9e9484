/*
 * Pairs a client reference with an integer result code for a callback.
 */
package service.connection.data;

public final class ClientCallback extends CallbackBase {
    public BaseClient client;
    public final int resultCode;

    public ClientCallback(BaseClient client, int i) {
        this.client = client;
        this.resultCode = i;
    }
}
