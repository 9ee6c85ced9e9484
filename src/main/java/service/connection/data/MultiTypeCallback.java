package service.connection.data;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.c21;
import com.google.android.gms.internal.ads.f41;
import com.google.android.gms.internal.ads.f70;
import com.google.android.gms.internal.ads.jc1;
import com.google.android.gms.internal.ads.jq1;
import com.google.android.gms.internal.ads.kk1;
import com.google.android.gms.internal.ads.n80;
import com.google.android.gms.internal.ads.nf1;
import com.google.android.gms.internal.ads.oa2;
import com.google.android.gms.internal.ads.rb1;
import com.google.android.gms.internal.ads.s10;
import com.google.android.gms.internal.ads.tb1;
import com.google.android.gms.internal.ads.wd1;
import com.google.android.gms.internal.ads.xj;
import com.google.android.gms.internal.ads.yb0;
import com.google.android.gms.internal.ads.yb1;
import com.google.firebase.R;

import com.google.gson.TypeAdapter;
import events.EventCallback;
import events.EventTarget;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.io.IOException;

/**
 * One class serves several callback interfaces, keeping two untyped slots, payload and extra,
 * whose real types depend on the constructor used. Each method casts those slots to the types it
 * expects, so calling a method that does not fit the instance fails with ClassCastException. The
 * constructors set kind to 0, 5 or 12, or to any value through the general constructor. Only a, j
 * and toString read kind.
 */
public final class MultiTypeCallback implements s10, jq1, wd1, OnCompleteListener, f41, EventCallback {

    public final int kind;
    public final Object payload;
    public final Object extra;

    /**
     * Stores the pair under kind 5, which falls to the default branch of a.
     */
    public MultiTypeCallback(rb1 rb1, tb1 tb1) {
        this.kind = 5;
        this.payload = rb1;
        this.extra = tb1;
    }

    @Override
    public final void c(n80 n80) {
        // Expects payload to be a Context and extra a String. It passes the wrapped context, the
        // string and the context's own package name to the argument.
        Context context = (Context) this.payload;
        String str = (String) this.extra;
        n80.O(ObjectWrapper.wrap(context), str, context.getPackageName());
    }

    /**
     * Builds a request on the transport held in payload. The url is set before the initializer in
     * extra runs, so the initializer can change it. The method is set afterwards and overrides any
     * the initializer chose. A null content leaves whatever content the initializer set.
     */
    public final http.Request buildRequest(String str, http.Url url, http.Content content) throws IOException {
        http.Request request = new http.Request((http.Transport) this.payload);
        request.url = url;
        http.RequestInitializer initializer = (http.RequestInitializer) this.extra;
        if (initializer != null) {
            initializer.initialize(request);
        }
        request.setMethod(str);
        if (content != null) {
            request.content = content;
        }
        return request;
    }

    public MultiTypeCallback(EventTarget target) {
        this.kind = 12;
        // A handler on the main looper runs the messages posted through it on the main thread.
        this.extra = new Handler(Looper.getMainLooper());
        this.payload = target;
    }

    public MultiTypeCallback(Context context) {
        this.kind = 0;
        // Fails fast on a null context before any resources are read.
        Preconditions.checkNotNull(context);
        Resources resources = context.getResources();
        this.payload = resources;
        // extra keeps the package that owns this library string resource, so getStringByName
        // searches that package.
        this.extra = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    @Override
    public final void a(Object obj) {
        // Kind 4 expects payload to be yb0 and obj a String, and passes extra and obj into the
        // call. Every other kind expects obj to be f70, with rb1 and tb1 in the slots.
        switch (this.kind) {
            case 4:
                String str = (String) obj;
                yb0 yb0 = (yb0) this.payload;
                yb0.s.a(yb0.r.b(yb0.p, yb0.q, false, (String) this.extra, str, yb0.q.d));
                return;
            default:
                ((f70) obj).T((rb1) this.payload, (tb1) this.extra);
                return;
        }

    }

    @Override
    public final void b() {
        ((c21) this.payload).a.w1((xj) this.extra);
    }

    @Override
    public final void j(Throwable th) {
        switch (this.kind) {
            case 4:
                yb0 yb0 = (yb0) this.payload;
                // Mirrors the kind 4 branch of a but passes null in place of a received string.
                // Other kinds ignore the failure.
                yb0.s.a(yb0.r.b(yb0.p, yb0.q, false, (String) this.extra, null, yb0.q.d));
                return;
            default:
                return;
        }
    }

    @Override
    public final void onComplete(Task task) {
        // Whatever the task's outcome, calls remove on e with the completion source from extra
        // while synchronized on f.
        kk1 kk1 = (kk1) this.payload;
        TaskCompletionSource taskSource = (TaskCompletionSource) this.extra;
        synchronized (kk1.f) {
            kk1.e.remove(taskSource);
        }
    }

    public final String getStringByName(String str) {
        Resources resources = (Resources) this.payload;
        // getIdentifier returns 0 when the name is not a string resource in the stored package,
        // and that case returns null. For example, an undefined name yields null rather than
        // throwing.
        int identifier = resources.getIdentifier(str, "string", (String) this.extra);
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    @Override
    public final String toString() {
        // Kind 11 describes a type-adapter factory by the payload class's name and the adapter in
        // extra. Other kinds fall back to Object's default string.
        switch (this.kind) {
            case 11:
                return "Factory[type=" + ((Class) this.payload).getName() + ",adapter=" + ((TypeAdapter) this.extra) + "]";
            default:
                return super.toString();
        }
    }

    @Override
    public final void zza_2(Object obj) {
        // The value is ignored for every kind.
    }

    /**
     * status becomes kind directly, so the caller picks which branch the switch-based methods
     * take.
     */
    public MultiTypeCallback(Object payload, int status, Object extra) {
        this.kind = status;
        this.payload = payload;
        this.extra = extra;
    }

}
