/*
 * Runs one of two deferred actions chosen by kind: kind 0 fails a ServiceClient with a bind
 * timeout only if it is still in state 1, and any other kind calls f on the target.
 */
package app.dispatch2;

import c5.u0_2;

public final class BindTimeoutTask implements Runnable {
  public final Object target;
  public final int kind;

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        {
          ServiceClient sClient = (ServiceClient) target;
          synchronized (sClient) {
            if (sClient.l == 1) {
              sClient.a(1, "Timed out while binding");
            }
          }
          break;
        }
      default:
        {
          ((u0_2) target).f();
          return;
        }
    }
  }

public BindTimeoutTask(int kind, Object target) {
  this.kind = kind;
  this.target = target;
}
}
