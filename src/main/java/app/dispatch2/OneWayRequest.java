/*
 * A request that expects no reply. A response whose ack is true completes it with null, while a
 * missing or false ack fails it with a RequestException.
 */
package app.dispatch2;

import android.os.Bundle;

public final class OneWayRequest extends BaseRequest<Void> {

  @Override
  public final void handleResponse(Bundle bundle) {
    if (bundle.getBoolean("ack", false)) {
      d(null);
    } else {
      b(new RequestException("Invalid response to one way request"));
    }
  }

  public OneWayRequest(int what, Bundle args) {
    super(what, 2, args);
  }

  @Override
  public final boolean expectsNoReply() {
    return true;
  }
}
