package androidx.room;

import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities.MagnifierFavouriteTranslationViewerActivity;

import androidx.sqlite.db.SupportSQLiteQuery;
import ic.CallAdapters;
import retrofit2.Callback;

/**
 * Runnable that picks one of three actions by kind l, using the three Object slots as arguments.
 * Kind 1 starts a speech request on a MagnifierFavouriteTranslationViewerActivity. Any kind other
 * than 0 and 1 reports a failure to a retrofit Callback. Kind 0 reads a database, a query and a
 * statement.
 */
public final class p_2 implements Runnable {
    public final int l;
    public final Object m;
    public final Object n;
    public final Object o;

    /**
     * kind comes last even though it is stored first; first, second and third fill m, n and o in
     * that order.
     */
    public p_2(Object first, Object second, Object third, int kind) {
        this.l = kind;
        this.m = first;
        this.n = second;
        this.o = third;
    }

    @Override
    public final void run() {
        switch (this.l) {
            case 0: {
                s_2 database = (s_2) this.m;
                SupportSQLiteQuery query = (SupportSQLiteQuery) this.n;
                t_2 statement = (t_2) this.o;
                database.getClass();
                query.getSql();
                statement.getClass();
                throw null;
            }
            case 1:
                // Arguments go in the order m, n, o: a string, the activity, then a string.
                MagnifierFavouriteTranslationViewerActivity.startSpeechRequest((String) this.m, (MagnifierFavouriteTranslationViewerActivity) this.n, (String) this.o);
                return;
            default: {
                CallAdapters.ExecutorCall.DelegatingCallback forwarding = (CallAdapters.ExecutorCall.DelegatingCallback) this.m;
                Callback callback = (Callback) this.n;
                Throwable error = (Throwable) this.o;
                // onFailure receives the outer call held in this$0, not the forwarding callback
                // itself.
                callback.onFailure(forwarding.this$0, error);
                return;
            }
        }
    }
}
