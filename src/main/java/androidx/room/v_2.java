package androidx.room;

import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities.MagnifierTranslationActivity;

import results.TranslationResultHolder;
import com.google.android.gms.tasks.OnSuccessListener;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import androidx.arch.core.util.Function;

/**
 * One-field adapter that lets a single stored target serve as three callback types, chosen by
 * which interface method the caller invokes. execute runs EventStore.cleanUp as a critical
 * section. apply passes the stored x_2 and a database to x_2.a. onSuccess forwards a task result
 * with the stored holder to MagnifierTranslationActivity.forwardTxtCallback.
 */
public final class v_2 implements Function, SynchronizationGuard.CriticalSection, OnSuccessListener {
    /**
     * Each method casts this to a different type, so calling a method that does not match the
     * stored target throws ClassCastException.
     */
    public final Object l;

    public v_2(Object target) {
        this.l = target;
    }

    @Override
    public final Object execute() {
        return ((EventStore) this.l).cleanUp();
    }

    @Override
    public final Object apply(Object value) {
        return x_2.a((x_2) this.l, (SupportSQLiteDatabase) value);
    }

    @Override
    public final void onSuccess(Object result) {
        MagnifierTranslationActivity.forwardTxtCallback((TranslationResultHolder) this.l, result);
    }
}
