/*
 * Holds two untyped slots, first and second, plus a kind tag, and serves several unrelated roles
 * depending on which constructor filled them. It can be a SQL query with positional bind
 * arguments, a banner-ad load callback that relays to a vu, a handler that passes a fixed name to
 * an ep0's nm0, a match-iterator source over an fl1, or a byte buffer with a data stream writing
 * into it. Each method casts the slots to the types its role expects, so it only works on an
 * instance whose slots hold those types. Only zza_2 reads kind.
 */
package app.sqlite;

import android.os.RemoteException;
import android.view.MotionEvent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.internal.ads.d8_2;
import com.google.android.gms.internal.ads.ee1;
import com.google.android.gms.internal.ads.ep0;
import com.google.android.gms.internal.ads.f41;
import com.google.android.gms.internal.ads.fl1;
import com.google.android.gms.internal.ads.i30;
import com.google.android.gms.internal.ads.ie1;
import com.google.android.gms.internal.ads.na2;
import com.google.android.gms.internal.ads.nm0;
import com.google.android.gms.internal.ads.oa0;
import com.google.android.gms.internal.ads.oa2;
import com.google.android.gms.internal.ads.pk1;
import com.google.android.gms.internal.ads.pv;
import com.google.android.gms.internal.ads.rk1;
import com.google.android.gms.internal.ads.sl;
import com.google.android.gms.internal.ads.st;
import com.google.android.gms.internal.ads.vu;
import com.google.android.gms.internal.ads.xd1;
import com.google.android.gms.internal.ads.zi0;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Iterator;

import org.json.JSONObject;

public final class BoundStatement implements SqliteQuery,
    MediationAdLoadCallback, sl, zi0, f41 {
    /**
     * Role-specific payloads whose types depend on the constructor used; for a query, first is the
     * SQL text and second is the argument array or null.
     */
    public Object first, second;
    /**
     * Set by every constructor and read only by zza_2, where kind 6 selects the xd1 and Throwable
     * path.
     */
    public int kind;

    /**
     * Creates a query with no bind arguments.
     *
     * @param query The SQL query.
     */
    public BoundStatement(String query) {
        // With second left null, bindTo binds nothing, so the SQL must have no placeholders.
        this(query, 0, null);
    }

    /**
     * The caller chooses the kind; for query use, second must be an Object[] or null, because
     * bindTo casts it to Object[].
     */
    public BoundStatement(Object first, int i, Object second) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    /**
     * The vu in first receives load results and errors, and the st in second is wrapped in a pv
     * when a banner loads.
     */
    public BoundStatement(vu callback, st adapter) {
        kind = 4;
        this.first = callback;
        this.second = adapter;
    }

    /**
     * zzc later passes the fixed name held in first to the nm0 reached through this ep0.
     */
    public BoundStatement(ep0 owner) {
        kind = 5;
        this.second = owner;
        this.first = "_videoMediaView";
    }

    public BoundStatement(na2 source, String str) {
        kind = 10;
        this.second = source;
        this.first = str;
    }

    /**
     * matchIterator hands this instance and the text to the strategy; first starts as rk1.l.
     */
    public BoundStatement(fl1 strategy) {
        kind = 8;
        rk1 defaultFirst = rk1.l;
        this.second = strategy;
        this.first = defaultFirst;
    }

    /**
     * A String[] passes the Object[] cast in bindTo, so each element is bound with bindString, or
     * with bindNull when the element is null.
     */
    public BoundStatement(String str, String[] args) {
        kind = 1;
        this.first = str;
        this.second = args;
    }

    public BoundStatement(String str, d8_2 value) {
        kind = 3;
        this.first = str;
        this.second = value;
    }

    /**
     * Kinds 7 and 9 hold nothing, kind 12 builds a hex digit lookup table,
     * every other kind gets a byte buffer with a data stream over it.
     */
    public BoundStatement(int i) {
        this.kind = i;
        if (i == 7 || i == 9) {
            return;
        }
        if (i != 12) {
            // The data stream writes into the same buffer, so bytes written through second can be
            // read back from first.
            this.first = new ByteArrayOutputStream(512);
            this.second = new DataOutputStream((ByteArrayOutputStream) this.first);
            return;
        }
        this.first = new byte[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        // 128 entries cover every 7-bit character code, and each entry starts at -1 to mark a
        // character that is not a hex digit.
        this.second = new byte[128];
        int index = 0;
        while (true) {
            byte[] table = (byte[]) this.second;
            if (index >= table.length) {
                break;
            }
            table[index] = -1;
            index++;
        }
        // Stores each digit's value at its own character code, for example table[97] ('a') = 10
        // and table[57] ('9') = 9.
        int digit = 0;
        while (true) {
            byte[] digits = (byte[]) this.first;
            if (digit >= digits.length) {
                byte[] table = (byte[]) this.second;
                // Upper-case A to F (codes 65 to 70) copy the lower-case entries, so both cases
                // decode; for example, table[66] gets 11 from table[98].
                table[65] = table[97];
                table[66] = table[98];
                table[67] = table[99];
                table[68] = table[100];
                table[69] = table[101];
                table[70] = table[102];
                return;
            }
            ((byte[]) this.second)[digits[digit]] = (byte) digit;
            digit++;
        }
    }

    /**
     * Creates an instance backed by a strategy built from the given {@link pk1}.
     */
    public static BoundStatement wrapAdRequest(pk1 request) {
        // The oa0 built from the request is passed to the fl1 constructor, so the result has kind
        // 8 with rk1.l in first.
        return new BoundStatement(new oa0(7, request));
    }

    @Override
    public final void b(MotionEvent motionEvent) {
    }

    @Override
    public final void bindTo(SqliteProgram sqliteProgram) {
        // Positions are 1-based; for example, args {null, 5, "x"} give bindNull(1), bindLong(2, 5)
        // and bindString(3, "x").
        Object[] args = (Object[]) this.second;
        if (args != null) {
            int length = args.length;
            for (int i = 0; i < length; i++) {
                int index = i + 1;
                Object obj = args[i];
                if (obj == null) {
                    sqliteProgram.bindNull(index);
                } else if (obj instanceof byte[]) {
                    sqliteProgram.bindBlob(index, (byte[]) obj);
                } else if (obj instanceof Float) {
                    // Float values are widened to double before binding.
                    sqliteProgram.bindDouble(((Float) obj).floatValue(),
                        index);
                } else if (obj instanceof Double) {
                    sqliteProgram.bindDouble(((Double) obj).doubleValue(),
                        index);
                } else if (obj instanceof Long) {
                    sqliteProgram.bindLong(index, (Long) obj);
                } else if (obj instanceof Integer) {
                    sqliteProgram.bindLong(index, (Integer) obj);
                } else if (obj instanceof Short) {
                    sqliteProgram.bindLong(index, (Short) obj);
                } else if (obj instanceof Byte) {
                    sqliteProgram.bindLong(index, (Byte) obj);
                } else if (obj instanceof String) {
                    sqliteProgram.bindString(index, (String) obj);
                } else if (obj instanceof Boolean) {
                    // Booleans are stored as the integers 1 and 0.
                    sqliteProgram.bindLong(index,
                        (Boolean) obj ? 1L : 0L);
                } else {
                    // Arguments at earlier positions have already been bound when this throws, and
                    // binding stops at the first unsupported type.
                    throw new IllegalArgumentException("Cannot bind " + obj + " at index " + index + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                }
            }
        }
    }

    @Override
    public final String getSql() {
        return (String) this.first;
    }

    public final Iterator matchIterator(CharSequence charSequence) {
        // Requires second to be an fl1, as set by the kind 8 constructor.
        return ((fl1) this.second).k(this, charSequence);
    }

    @Override
    public final void onFailure(AdError adError) {
        // A RemoteException from the vu call is logged rather than rethrown, so load failures
        // never propagate to the caller.
        try {
            ((vu) this.first).zzf(adError.zza());
        } catch (RemoteException e) {
            i30.zzh("", e);
        }
    }

    @Override
    public final Object onSuccess(Object obj) {
        MediationBannerAd mediationBannerAd = (MediationBannerAd) obj;
        // A null ad is reported to the vu as a failure, and no pv is returned for it.
        if (mediationBannerAd == null) {
            i30.zzj("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
            try {
                ((vu) this.first).a("Adapter returned null.");
            } catch (RemoteException e) {
                i30.zzh("", e);
            }
            return null;
        }
        // The banner's view is wrapped in an ObjectWrapper before it is handed to the vu.
        try {
            ((vu) this.first).N(com.google.android.gms.dynamic.ObjectWrapper.wrap(mediationBannerAd.getView()));
        } catch (RemoteException e2) {
            i30.zzh("", e2);
        }
        // The pv over the st adapter is returned even when the N call above threw and was logged.
        return new pv((st) this.second);
    }

    @Override
    public final JSONObject zza() {
        return null;
    }

    @Override
    public final JSONObject zzb() {
        return null;
    }

    @Override
    public final void zzc() {
        // When the ep0 has no nm0, nothing happens; otherwise h receives the stored name while the
        // nm0 is locked.
        nm0 target = ((ep0) this.second).o;
        if (target != null) {
            String name = (String) this.first;
            synchronized (target) {
                target.k.h(name);
            }
        }
    }

    @Override
    public final void zza_2(Object obj) {
        // Kind 6 passes the xd1's l and m fields and the stored Throwable to the ie1's b method.
        switch (this.kind) {
            case 6:
                xd1 entry = (xd1) this.first;
                Throwable throwable = (Throwable) this.second;
                ((ie1) obj).b((ee1) entry.l, entry.m, throwable);
                return;
            default:
                oa2 listener = (oa2) obj;
                return;
        }
    }

    @Override
    public final void onFailure(String str) {
        // Wraps the message in an AdError with code 0 and domain "undefined", then takes the
        // AdError path.
        onFailure(new AdError(0, str, "undefined"));
    }
}
