/*
 * Runs one deferred dispatch step chosen by kind, with task and target holding the two objects
 * that kind works on. Kind 0 finishes a ServiceClient connection. Kinds 1 and 2 deliver a finished
 * Task to a continuation or to a failure listener. Kind 3 drains extraction tasks from a source
 * until it yields none, and the default kind hands an Intent to a handler.
 */
package app.dispatch2;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.atomic.AtomicBoolean;

import x7.c1_2;
import x7.g1_2;
import x7.h2_2;
import x7.i0_2;
import x7.j1_2;
import x7.m0_2;
import x7.n0_2;
import x7.o1_2;
import x7.r1_2;
import x7.s0_2;
import x7.x0_2;
import x7.x1_2;
import x7.y0;

public final class DispatchTask implements Runnable {
  public final Object task;
  public final int kind;
  public final Object target;

  /**
   * Puts the listener in target and the Task in task, which are the slots that kinds 1 and 2 read
   * them from.
   */
  public DispatchTask(h6.s_2 listener, Task onceTask, int kind) {
    this.kind = kind;
    this.target = listener;
    this.task = onceTask;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        {
          ServiceClient sClient = (ServiceClient) task;
          final IBinder service = (IBinder) target;
          synchronized (sClient) {
            // A null binder fails the client with code 0 without building a proxy.
            if (service == null) {
              sClient.a(0, "Null service connection");
            } else {
              try {
                r2.n_2 proxy = new r2.n_2(service);
                sClient.n = proxy;
              } catch (RemoteException e) {
                // Returning here still releases the client's lock, and l is left unchanged, so the
                // client never reaches state 2.
                sClient.a(0, e.getMessage());
                return;
              }
              // State 2 is set only after the proxy is stored. A BindTimeoutTask that runs later
              // then finds l is not 1 and does nothing.
              sClient.l = 2;
              sClient.q.b.execute(new r4.a_2(1, sClient));
            }
          }
          break;
        }
      case 1:
        {
          boolean canceled = ((Task) task).isCanceled();
          // A canceled task skips the continuation and calls v on the result holder.
          if (canceled) {
            ((h6.v_2) ((h6.o) target).o).v();
          } else {
            final Object then;
            try {
              then = ((Continuation) ((h6.o) target).n).then((Task) task);
            } catch (RuntimeExecutionException ex) {
              // The RuntimeExecutionException is unwrapped so that t receives the underlying
              // Exception. A cause that is not an Exception, such as an Error, leaves the wrapper
              // itself as the failure.
              if (ex.getCause() instanceof Exception) {
                ((h6.v_2) ((h6.o) target).o)
                    .t((Exception) ex.getCause());
              } else {
                ((h6.v_2) ((h6.o) target).o).t(ex);
              }
              return;
            } catch (Exception ex) {
              ((h6.v_2) ((h6.o) target).o).t(ex);
              return;
            }
            ((h6.v_2) ((h6.o) target).o).u(then);
          }
          break;
        }
      case 2:
        {
          // The listener in o is read and called under the lock on n, and it is skipped when o is
          // null.
          synchronized (((h6.o) target).n) {
            if (((h6.o) target).o != null) {
              final Exception exception = ((Task) task).getException();
              s0_2.p(exception);
              ((OnFailureListener) ((h6.o) target).o).onFailure(exception);
            }
          }
          break;
        }
      case 3:
        {
          final x7.t_2 t = (x7.t_2) task;
          final Bundle bundle = (Bundle) target;
          final x0_2 state = t.g;
          if ((Boolean) state.c(new androidx.room.n_2(state, bundle))) {
            final n0_2 looper = t.h;
            final c8.t_2 callbackProvider = looper.h;
            final com.google.android.gms.internal.clearcut.f_2 logger = n0_2.k;
            logger.d("Run extractor loop", new Object[0]);
            final AtomicBoolean looping = looper.j;
            // compareAndSet lets only one caller run the loop at a time. A second caller logs that
            // the loop is already running and returns.
            if (looping.compareAndSet(false, true)) {
              while (true) {
                y0 next;
                try {
                  next = looper.i.a();
                } catch (m0_2 ex) {
                  logger.e("Error while getting next extraction task: %s", ex.getMessage());
                  int sessionId = ex.l;
                  // When fetching fails, a non-negative session id carried by the error is
                  // reported through f and a. next is then set to null, which ends the loop as if
                  // the source were empty.
                  if (sessionId >= 0) {
                    ((h2_2) callbackProvider.zza()).f(sessionId);
                    looper.a(sessionId, ex);
                  }
                  next = null;
                }
                if (next == null) {
                  break;
                }
                try {
                  // Each task type goes to its own handler. A type that matches none is logged and
                  // skipped, and the loop moves on.
                  if (next instanceof i0_2) {
                    looper.b.a((i0_2) next);
                    continue;
                  }
                  if (next instanceof x1_2) {
                    looper.c.a((x1_2) next);
                    continue;
                  }
                  if (next instanceof g1_2) {
                    looper.d.a((g1_2) next);
                    continue;
                  }
                  if (next instanceof j1_2) {
                    looper.e.a((j1_2) next);
                    continue;
                  }
                  if (next instanceof o1_2) {
                    looper.f.a((o1_2) next);
                    continue;
                  }
                  if (next instanceof r1_2) {
                    looper.g.a((r1_2) next);
                    continue;
                  }
                  logger.e("Unknown task type: %s", next.getClass().getName());
                } catch (Exception ex) {
                  // When a handler fails, the task's session b is reported and the loop continues
                  // with the next task.
                  logger.e("Error during extraction task: %s", ex.getMessage());
                  ((h2_2) callbackProvider.zza()).f(next.b);
                  looper.a(next.b, ex);
                }
              }
              // The flag is cleared once the source yields no more tasks, so a later call can
              // start a new loop.
              looping.set(false);
              return;
            }
            logger.h("runLoop already looping; return");
          }
          return;
        }
      default:
        {
          final c1_2 handler = (c1_2) task;
          // Passes the handler's c together with the Intent to b.
          handler.b.a(handler.c, (Intent) target);
          return;
        }
    }
  }

  /**
   * Unlike the other constructor, this one takes task first.
   */
  public DispatchTask(Object task, int kind, Object target) {
    this.kind = kind;
    this.task = task;
    this.target = target;
  }
}
