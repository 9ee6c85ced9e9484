package service.connection.data;

import android.os.IBinder;

// Account accessor reached through a binder of another process (R8-merged internal).
public final class b1_2 implements e5.i_2 {
    public b1_2(IBinder binder) {
    }
}
