/*
 * Holds several unrelated behaviours that share the two Object fields, and the constructor used
 * decides which methods can run. Built from a PackSessionStore and a Bundle, zza_4 applies one
 * status bundle to the store. If the session id is unknown, it builds a new PackSession from the
 * bundle's pack and slice keys. If the id is known, it updates that session's status and chunk
 * readiness. Built with a log context, b and c wrap an event into a message for a LogSender. Built
 * with no arguments, a keeps a concurrent map of lists keyed by wrapped throwables and purges
 * entries whose references have been queued.
 */
package androidx.room;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.internal.ads.x71;
import com.google.android.gms.internal.play_billing.c3_2;
import com.google.android.gms.internal.play_billing.f3_2;
import com.google.android.gms.internal.play_billing.k3_2;
import com.google.android.gms.internal.play_billing.m0_2;
import com.google.android.gms.internal.play_billing.s3_2;
import com.google.android.gms.internal.vision.d1_2;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import c8.ServiceHolder;
import app.dispatch.LogSender;
import w7.BundleKeys;
import x7.ChunkState;
import x7.PackSession;
import x7.PackSessionService;
import x7.PackSessionStore;
import x7.PackState;
import x7.SessionTask;
import x7.SliceState;

public final class n_2 implements SessionTask {
    // Both fields hold different state depending on which constructor created the instance.
    public final Object l;
    public final Object m;

    /**
     * zza_4 casts l and m back to these two types, so it can run only on instances built here.
     */
    public n_2(PackSessionStore store, Bundle bundle) {
        this.l = store;
        this.m = bundle;
    }

    @Override
    public final Object zza_4() {
        PackSessionStore store = (PackSessionStore) this.l;
        Bundle bundle = (Bundle) this.m;
        // Fails with NullPointerException on a null store before the bundle is read.
        store.getClass();
        int sessionId = bundle.getInt("session_id");
        Boolean result;
        // Bundle.getInt returns 0 for a missing key, so a bundle without "session_id" is rejected
        // with FALSE and the store is left untouched.
        if (sessionId == 0) {
            result = Boolean.FALSE;
        } else {
            HashMap sessions = store.sessions;
            Integer sessionKey = sessionId;
            if (sessions.containsKey(sessionKey)) {
                PackState state = store.getSession(sessionId).packState;
                // Per-pack values sit under keys built by BundleKeys.packKey from the field name
                // and the pack name.
                int status = bundle.getInt(BundleKeys.packKey("status", state.packName));
                int previousStatus = state.status;
                boolean stale = com.google.android.gms.internal.ads.w_2.o(previousStatus, status);
                String packName = state.packName;
                // When w_2.o returns true, the incoming status is not stored: the update is logged
                // and the service is told again from the stored status.
                if (stale) {
                    Object[] args = {sessionKey, previousStatus};
                    PackSessionStore.logger.debug("Found stale update for session %s with status %d.", args);
                    int currentStatus = state.status;
                    ServiceHolder serviceHolder = store.serviceProvider;
                    // Stored status 4 reports the pack session, 5 reports the session, and 6
                    // reports the pack name as a one-element list; any other stored status only
                    // logs.
                    if (currentStatus == 4) {
                        ((PackSessionService) serviceHolder.get()).reportPackSession(sessionId, packName);
                    } else if (currentStatus == 5) {
                        ((PackSessionService) serviceHolder.get()).reportSession(sessionId);
                    } else if (currentStatus == 6) {
                        ((PackSessionService) serviceHolder.get()).reportPacks(Arrays.asList(new String[]{packName}));
                    }
                } else {
                    // The status is written before the branches below, so a session that ends here
                    // keeps its final status.
                    state.status = status;
                    // Statuses 4, 5 and 6 pass a task built from the session id, 4 and the store
                    // to store.execute, then notify the completion listener; chunk readiness is
                    // not refreshed for them.
                    if (status == 5 || status == 6 || status == 4) {
                        store.execute(new x71(sessionId, 4, store));
                        store.completionListener.onCompleted(packName);
                    } else {
                        // Intent i maps to chunk i, so a slice's intent list must not be longer
                        // than its chunk list; a chunk is only ever set ready here, never reset.
                        // For example, intents [null, intent with data] mark chunk 1 ready and
                        // leave chunk 0 unchanged.
                        for (SliceState slice : (List<SliceState>) state.slices) {
                            List intents = bundle.getParcelableArrayList(BundleKeys.sliceKey("chunk_intents", packName, slice.sliceId));
                            if (intents != null) {
                                for (int index = 0; index < intents.size(); index++) {
                                    if (intents.get(index) != null && ((Intent) intents.get(index)).getData() != null) {
                                        ((ChunkState) slice.chunks.get(index)).ready = true;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // An unknown session id creates a session, read entirely from keys scoped to the
                // bundle's pack name.
                String packName = PackSessionStore.getPackName(bundle);
                long packVersion = bundle.getLong(BundleKeys.packKey("pack_version", packName));
                String versionTag = bundle.getString(BundleKeys.packKey("pack_version_tag", packName), "");
                int status = bundle.getInt(BundleKeys.packKey("status", packName));
                long totalBytes = bundle.getLong(BundleKeys.packKey("total_bytes_to_download", packName));
                List<String> sliceIds = bundle.getStringArrayList(BundleKeys.packKey("slice_ids", packName));
                ArrayList slices = new ArrayList<>();
                // A missing slice_ids list yields a pack with no slices rather than an error.
                for (String sliceId : sliceIds == null ? Collections.<String>emptyList() : sliceIds) {
                    List intents = bundle.getParcelableArrayList(BundleKeys.sliceKey("chunk_intents", packName, sliceId));
                    ArrayList chunks = new ArrayList<>();
                    // A missing intent list gives the slice zero chunks.
                    if (intents == null) {
                        intents = Collections.emptyList();
                    }
                    for (Intent intent : (List<Intent>) intents) {
                        // Each intent slot becomes one ChunkState, and the constructor is given
                        // whether that slot is non-null.
                        chunks.add(new ChunkState(intent != null));
                    }
                    String hash = bundle.getString(BundleKeys.sliceKey("uncompressed_hash_sha256", packName, sliceId));
                    long size = bundle.getLong(BundleKeys.sliceKey("uncompressed_size", packName, sliceId));
                    int patchFormat = bundle.getInt(BundleKeys.sliceKey("patch_format", packName, sliceId), 0);
                    SliceState slice;
                    // A nonzero patch format wins, and compression format is then not read. For
                    // example, patch_format 2 with compression_format 1 gives SliceState(..., 0,
                    // 2); patch_format 0 with compression_format 1 gives SliceState(..., 1, 0).
                    if (patchFormat != 0) {
                        slice = new SliceState(sliceId, hash, size, chunks, 0, patchFormat);
                    } else {
                        int compressionFormat = bundle.getInt(BundleKeys.sliceKey("compression_format", packName, sliceId), 0);
                        slice = new SliceState(sliceId, hash, size, chunks, compressionFormat, 0);
                    }
                    slices.add(slice);
                }
                PackState packState = new PackState(packName, packVersion, status, totalBytes, slices, versionTag);
                PackSession session = new PackSession(sessionId, bundle.getInt("app_version_code"), packState);
                // Keyed by the session id, so the next bundle for this id takes the update branch.
                sessions.put(sessionId, session);
            }
            // TRUE is returned for both a new and an existing session, including the case where
            // the update was skipped.
            result = Boolean.TRUE;
        }
        return result;
    }

    public n_2() {
        // Initial capacity 16, load factor 0.75 and concurrency level 10; the queue in m collects
        // the references used by a.
        this.l = new ConcurrentHashMap<>(16, 0.75f, 10);
        this.m = new ReferenceQueue<>();
    }

    public n_2(x_2 source) {
        // Identity-based set: members are compared by reference, not by equals.
        this.l = Collections.newSetFromMap(new IdentityHashMap<>());
        this.m = source;
    }

    public n_2(Context context, k3_2 logContext) {
        this.m = new LogSender(context);
        this.l = logContext;
    }

    /**
     * Adds the log context to the message only when it is non-null, then attaches the event via
     * s3_2.p and sends. Any Throwable, including one from building the message, is caught and
     * logged as "Unable to log.", so callers never see logging failures.
     */
    public final void b(c3_2 event) {
        try {
            m0_2 builder = s3_2.l();
            k3_2 logContext = (k3_2) this.l;
            if (logContext != null) {
                builder.c();
                s3_2.o((s3_2) builder.m, logContext);
            }
            builder.c();
            s3_2.p((s3_2) builder.m, event);
            ((LogSender) this.m).send((s3_2) builder.a());
        } catch (Throwable ignored) {
            com.google.android.gms.internal.play_billing.t_2.e("BillingLogger", "Unable to log.");
        }
    }

    /**
     * Same flow as b, except the event is attached through s3_2.k.
     */
    public final void c(f3_2 event) {
        try {
            m0_2 builder = s3_2.l();
            k3_2 logContext = (k3_2) this.l;
            if (logContext != null) {
                builder.c();
                s3_2.o((s3_2) builder.m, logContext);
            }
            builder.c();
            s3_2.k((s3_2) builder.m, event);
            ((LogSender) this.m).send((s3_2) builder.a());
        } catch (Throwable ignored) {
            com.google.android.gms.internal.play_billing.t_2.e("BillingLogger", "Unable to log.");
        }
    }

    /**
     * With create false, returns the stored list or null. With create true, returns the existing
     * list or inserts a new Vector of capacity 2 via putIfAbsent. Concurrent callers always get
     * back the one list that won the insert.
     */
    public final List a(Throwable throwable, boolean create) {
        // Drop entries whose weak keys have been cleared.
        Reference reference = ((ReferenceQueue) this.m).poll();
        while (reference != null) {
            ((ConcurrentHashMap) this.l).remove(reference);
            reference = ((ReferenceQueue) this.m).poll();
        }
        // The lookup key is built with a null queue, while the key that is stored is built with
        // this instance's queue.
        d1_2 key = new d1_2(throwable, null);
        List list = (List) ((ConcurrentHashMap) this.l).get(key);
        if (!create) {
            return list;
        }
        if (list != null) {
            return list;
        }
        Vector vector = new Vector<>(2);
        List existing = (List) ((ConcurrentHashMap) this.l).putIfAbsent(new d1_2(throwable, (ReferenceQueue) this.m), vector);
        return existing == null ? vector : existing;
    }
}
