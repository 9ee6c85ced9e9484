package androidx.room;

import android.database.Cursor;

import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers.AppBillingHelper;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import j4.EventDatabase;
import androidx.arch.core.util.Function;
import app.dispatch.ResultListener;

/**
 * Single-target adapter for several callback interfaces. execute loads client metrics from a
 * ClientHealthMetricsStore, and apply fills a caller's map from a cursor. b hands a billing result
 * to AppBillingHelper.logAcknowledgeResult. Which method may be called depends on what was stored
 * in l.
 */
public final class w_2 implements Function, SynchronizationGuard.CriticalSection, EventDatabase.CursorFunction, Transformer, ResultListener {
    public final Object l;

    /**
     * kind is accepted but not kept; only the target matters.
     */
    public w_2(int kind, Object target) {
        this.l = target;
    }

    @Override
    public final Object execute() {
        return ((ClientHealthMetricsStore) this.l).loadClientMetrics();
    }

    @Override
    public final Object apply(Object value) {
        // The map is the caller's, filled in place; apply returns null, so its result is seen only
        // through the map.
        Map map = (Map) this.l;
        Cursor cursor = (Cursor) value;
        // Groups rows of (id, key, value) into a set of entries per id.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            // The long id is boxed to a Long, so the map's keys must be Longs for get to find an
            // existing set.
            Set set = (Set) map.get(id);
            if (set == null) {
                set = new HashSet<>();
                map.put(id, set);
            }
            set.add(new EventDatabase.Entry(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    public final void b(com.android.billingclient.api.BillingResult result) {
        AppBillingHelper.logAcknowledgeResult((AppBillingHelper) this.l, result);
    }
}
