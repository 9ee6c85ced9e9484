/*
 * Runs one cleanup or teardown step chosen by kind. The run method casts the untyped target to the
 * type that kind expects, so a mismatched kind and target pair fails with ClassCastException. Most
 * kinds finish after a few calls. Kind 2 instead loops reporting queued entries until its thread
 * is interrupted. Kind 9 releases a holder's views and references under the holder's lock.
 */
package app.dispatch2;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Binder;
import android.text.TextUtils;

import c5.f0_2;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.overlay.zzl;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.bc0;
import com.google.android.gms.internal.ads.db2;
import com.google.android.gms.internal.ads.f70;
import com.google.android.gms.internal.ads.i30;
import com.google.android.gms.internal.ads.ij;
import com.google.android.gms.internal.ads.iz;
import com.google.android.gms.internal.ads.j40;
import com.google.android.gms.internal.ads.k40;
import com.google.android.gms.internal.ads.k70;
import com.google.android.gms.internal.ads.na2;
import com.google.android.gms.internal.ads.nj;
import com.google.android.gms.internal.ads.nm0;
import com.google.android.gms.internal.ads.oa0;
import com.google.android.gms.internal.ads.p40;
import com.google.android.gms.internal.ads.q31;
import com.google.android.gms.internal.ads.rq0;
import com.google.android.gms.internal.ads.sc1;
import com.google.android.gms.internal.ads.sm0;
import com.google.android.gms.internal.ads.ur;
import com.google.android.gms.internal.ads.vj;
import com.google.android.gms.internal.ads.wa1;
import com.google.android.gms.internal.ads.wj;
import com.google.android.gms.internal.ads.xi;
import com.google.android.gms.internal.ads.yq;

import java.util.LinkedHashMap;

public final class CleanupTask implements Runnable {
  public final Object target;
  public final int kind;

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        ((ServiceClient) target).a(2, "Service disconnected");
        return;
      case 1:
        {
          a5.f_2 checker = ((f0_2) target).d;
          Context context = ((f0_2) target).c;
          // getClass() throws NullPointerException if d is null; its result is not used.
          checker.getClass();
          // getAndSet returns the previous value, so only the first run in the process to flip the
          // shared flag cancels the notification, and later runs skip it.
          if (!a5.i_2.a.getAndSet(true)) {
            // A SecurityException from the lookup or cancel is swallowed, and the flag stays set,
            // so there is no retry.
            try {
              NotificationManager notificationManager = (NotificationManager)
                  context.getSystemService(Context.NOTIFICATION_SERVICE);
              if (notificationManager != null) {
                notificationManager.cancel(10436);
              }
            } catch (SecurityException unused) {
            }
          }
          break;
        }
      case 2:
        {
          nj reporter = (nj) target;
          // The only way out of this loop is interruption. take() blocks until an entry arrives,
          // and an InterruptedException logs and returns, which ends the reporter.
          while (true) {
            final wj entry;
            final vj info;
            try {
              entry = (wj) reporter.a.take();
              info = entry.a();
            } catch (InterruptedException e) {
              i30.zzk("CsiReporter:reporter interrupted", e);
              return;
            }
            // Entries whose l is null or zero length, per TextUtils.isEmpty, are dropped without
            // being reported.
            if (!TextUtils.isEmpty(info.l)) {
              final LinkedHashMap baseParams = reporter.b;
              final LinkedHashMap params;
              // The entry's map b is read while holding the entry's own lock c. The merge and send
              // below run after that lock is released.
              synchronized (entry.c) {
                zzt.zzo().b();
                params = entry.b;
              }
              // a combines the reporter's base map with the entry's map, and b sends the result
              // together with the entry's info.
              reporter.b(reporter.a(baseParams, params), info);
            }
          }
        }
      case 3:
        {
          yq client = (yq) target;
          if (client.a != null) {
            client.a.disconnect();
            // This step runs only when a is set. flushPendingCommands then pushes any binder
            // commands queued on this thread to the driver right after the disconnect.
            Binder.flushPendingCommands();
          }
          return;
        }
      case 4:
        ((ur) target).zzc();
        return;
      case 5:
        {
          k40 listener = ((j40) target).A;
          // With no listener attached the task does nothing. Otherwise the player is told to
          // pause, and its s flag is cleared.
          if (listener != null) {
            p40 player = (p40) listener;
            player.c("pause");
            player.b();
            player.s = false;
            return;
          }
          return;
        }
      case 6:
        {
          f70 view = ((k70) target).l;
          view.i0();
          zzl overlay = view.i();
          if (overlay != null) {
            overlay.zzy();
          }
          return;
        }
      case 7:
        {
          zzt.zzA();
          xi flag = ij.k4;
          zzba flags = zzba.zzc();
          // zzc runs only when flag k4 reads true and the monitor's l is set; otherwise the task
          // returns without acting.
          if ((Boolean) flags.a(flag)) {
            w7.d_2 monitor = w7.d_2.I;
            if (monitor.l) {
              iz component = (iz) target;
              component.zzc();
              return;
            }
          }

          return;
        }
      case 8:
        ((bc0) target).l.d.d();
        return;
      case 9:
        {
          nm0 owner = (nm0) target;
          owner.k.zzi();
          sm0 holder = owner.j;
          // All three views are destroyed and nulled, and the other references and collections are
          // cleared, inside one lock on the holder. Other code synchronized on the holder
          // therefore never sees it half cleared.
          synchronized (holder) {
            f70 primary = holder.i;
            // Each view is checked for null before destroy, so a second run skips views that were
            // already released.
            if (primary != null) {
              primary.destroy();
              holder.i = null;
            }

            f70 secondary = holder.j;
            if (secondary != null) {
              secondary.destroy();
              holder.j = null;
            }

            f70 tertiary = holder.k;
            if (tertiary != null) {
              tertiary.destroy();
              holder.k = null;
            }

            holder.l = null;
            holder.u.clear();
            holder.v.clear();
            holder.b = null;
            holder.c = null;
            holder.d = null;
            holder.e = null;
            holder.h = null;
            holder.m = null;
            holder.o = null;
            holder.p = null;
            holder.r = null;
            holder.s = null;
            holder.t = null;
          }

          return;
        }
      case 10:
        {
          // Only checks that the target is present.
          final rq0 source = (rq0) target;
          source.getClass();
          return;
        }
      case 11:
        {
          q31 listener = (q31) target;
          // Kinds 11 and 12 both build an error with sc1.d(6, null, null) and pass it to f. They
          // differ only in how the owner of f is reached from the target.
          listener.d.c.f(sc1.d(6, null, null));
          return;
        }
      case 12:
        {
          final wa1 listener = (wa1) target;
          zze error = sc1.d(6, null, null);
          listener.d.f(error);
          return;
        }
      default:
        {
          final db2 source = (db2) target;
          na2 info = source.D();
          // The event is recorded under code 1028, with an oa0 wrapping the same info, before
          // q.c() runs.
          source.F(info, 1028, new oa0(10, info));
          source.q.c();
          return;
        }
    }
  }

  public CleanupTask(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }
}
