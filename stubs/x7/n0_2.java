// Stand-in for an obfuscated Play Asset Delivery internal (not served): only the members the internal pieces use.
package x7;

import com.google.android.gms.internal.clearcut.f_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class n0_2 {
    public static final f_2 k = new f_2();
    public final AtomicBoolean j = new AtomicBoolean();
    public c8.t_2 h;
    public Step i, b, c, d, e, f, g;

    public final void a(int sessionId, Exception error) {
    }

    public static class Step {
        public y0 a() {
            return null;
        }

        public void a(i0_2 task) {
        }

        public void a(x1_2 task) {
        }

        public void a(g1_2 task) {
        }

        public void a(j1_2 task) {
        }

        public void a(o1_2 task) {
        }

        public void a(r1_2 task) {
        }
    }
}
