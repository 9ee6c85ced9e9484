/*
 * Defers one of many unrelated actions behind a single Runnable, picking the action by an integer
 * kind code and applying it to two stored objects whose types depend on that code. The
 * constructors fix the kind and the two objects. run() switches on kind, casts first and second to
 * the types that branch expects, and performs the action, such as completing a task, forwarding an
 * event, loading a script engine or creating and storing an ID. toString() only differs for kind
 * 9, where it names the completion target.
 */
package app.dispatch;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import c5.i1_2;
import c5.x0_2;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zzca;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.internal.ads.as;
import com.google.android.gms.internal.ads.be1;
import com.google.android.gms.internal.ads.bs;
import com.google.android.gms.internal.ads.cs;
import com.google.android.gms.internal.ads.ds;
import com.google.android.gms.internal.ads.er1;
import com.google.android.gms.internal.ads.f70;
import com.google.android.gms.internal.ads.h6_2;
import com.google.android.gms.internal.ads.hs;
import com.google.android.gms.internal.ads.i30;
import com.google.android.gms.internal.ads.ig;
import com.google.android.gms.internal.ads.ij;
import com.google.android.gms.internal.ads.is;
import com.google.android.gms.internal.ads.jq1;
import com.google.android.gms.internal.ads.k40;
import com.google.android.gms.internal.ads.k50;
import com.google.android.gms.internal.ads.kq1;
import com.google.android.gms.internal.ads.mg1;
import com.google.android.gms.internal.ads.n30;
import com.google.android.gms.internal.ads.nm0;
import com.google.android.gms.internal.ads.nv;
import com.google.android.gms.internal.ads.p40;
import com.google.android.gms.internal.ads.tb_2;
import com.google.android.gms.internal.ads.vr;
import com.google.android.gms.internal.ads.x30;
import com.google.android.gms.internal.ads.xd1;
import com.google.android.gms.internal.ads.xr;
import com.google.android.play.core.assetpacks.AssetPackState;

import service.connection.data.AccountAccessorProxy;
import service.connection.data.ResolveAccountResponse;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import org.json.JSONObject;

import x7.r1_2;
import x7.s0_2;
import x7.s1_2;

/**
 * Each field is set once in a constructor, and the task can be posted to any executor or handler.
 * A first/second pair that does not match the kind fails with a ClassCastException only when run()
 * executes.
 */
public final class DispatchTask implements Runnable {
    public final Object first;
    public final Object second;
    /**
     * Kinds 0 through 12 have their own branches in run(); every other value falls through to the
     * default branch.
     */
    public final int kind;

    /**
     * Builds a kind 3 task: run() then creates a script engine from the factory and reports
     * progress to the callback.
     */
    public DispatchTask(is factory, hs callback) {
        this.kind = 3;
        this.first = factory;
        this.second = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.android.billingclient.api.a_2 billingClient = (com.android.billingclient.api.a_2) this.first;
                com.android.billingclient.api.BillingResult billingResult = (com.android.billingclient.api.BillingResult) this.second;

                // The billing result is delivered with a null purchase list when a listener is
                // registered; otherwise the code only logs that no listener is set.
                if (((BillingBroadcastReceiver) billingClient.d.n).purchasesUpdatedListener != null) {
                    ((BillingBroadcastReceiver) billingClient.d.n).purchasesUpdatedListener.onPurchasesUpdated(billingResult, null);
                    return;
                }

                ((BillingBroadcastReceiver) billingClient.d.n).getClass();
                com.google.android.gms.internal.play_billing.t_2.e("BillingClient", "No valid listener is set in BroadcastManager");
                return;
            case 1:
                // Kind 1 handles a sign-in response: first holds the response and second the
                // coordinator whose callbacks receive the outcome.
                i1_2 coordinator = (i1_2) this.second;
                f6.l_2 signInResponse = (f6.l_2) this.first;

                ConnectionResult connectionResult = signInResponse.m;
                // A failed overall result skips account resolution and goes straight to the
                // callbacks' failure method.
                if (connectionResult.isSuccess()) {
                    ResolveAccountResponse accountResponse = signInResponse.n;
                    s0_2.p(accountResponse);
                    ConnectionResult accountResult = accountResponse.connectionResult;
                    if (accountResult.isSuccess()) {
                        IBinder binder = accountResponse.accountAccessorBinder;
                        IAccountAccessor accountAccessor = null;
                        // A null binder leaves accountAccessor null, which is then reported below
                        // as a null response.
                        if (binder != null) {
                            // An in-process interface is used directly; otherwise the binder is
                            // wrapped in a proxy.
                            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            if (localInterface instanceof IAccountAccessor) {
                                accountAccessor = (IAccountAccessor) localInterface;
                            } else {
                                accountAccessor = new AccountAccessorProxy(binder);
                            }
                        }
                        x0_2 serverCallbacks = (x0_2) coordinator.s;
                        serverCallbacks.getClass();
                        Set<Scope> scopes;
                        // Both the accessor and the coordinator's scopes must be present. They are
                        // stored on the callbacks, and the remote service is requested immediately
                        // only when the callbacks' e flag is already set.
                        if (accountAccessor != null && (scopes = coordinator.p) != null) {
                            serverCallbacks.c = accountAccessor;
                            serverCallbacks.d = scopes;
                            if (serverCallbacks.e) {
                                serverCallbacks.a.getRemoteService(accountAccessor, scopes);
                            }
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            // A missing accessor or scope set is reported as a ConnectionResult
                            // with code 4.
                            serverCallbacks.b(new ConnectionResult(4));
                        }
                    } else {
                        String resultText = String.valueOf(accountResult);
                        Exception trace = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(resultText), trace);
                        ((x0_2) coordinator.s).b(accountResult);
                        // This branch disconnects and returns early, so the shared disconnect
                        // below is not reached a second time.
                        coordinator.r.disconnect();
                        return;
                    }
                } else {
                    ((x0_2) coordinator.s).b(connectionResult);
                }
                // The coordinator's client is disconnected after every path except the early
                // return above.
                coordinator.r.disconnect();
                return;

            // Kind 2 passes cancellation from a parent future to a dependent one, interrupting it
            // if it is running. It does nothing when the parent was not cancelled.
            case 2:
                x30 parentFuture = (x30) this.first;
                Future future = (Future) this.second;

                if (parentFuture.isCancelled()) future.cancel(true);
                return;

            case 3:
                is factory = (is) this.first;
                hs callback = (hs) this.second;
                factory.getClass();
                // The start time is shared by the ready handler, the load handler and the timeout
                // task, so each can measure time elapsed since creation began.
                long currentTimeMillis = zzt.zzB().currentTimeMillis();
                // pendingItems is the one list passed to both the ready handler and the timeout
                // task, so both see the same queued state.
                final ArrayList pendingItems = new ArrayList();
                xr engine = null;
                try {
                    Context context = factory.b;
                    n30 sdkInfo = factory.d;
                    engine = new xr(context, sdkInfo);
                } catch (Throwable error) {
                    i30.zzh("Error creating webview.", error);
                    zzt.zzo().h("SdkJavascriptFactory.loadJavascriptEngine", error);
                    callback.e();
                    return;
                }
                as readyHandler = new as(currentTimeMillis, engine, callback, factory, pendingItems);
                // The ready handler is wrapped and installed on the engine's view client before
                // any content loads, so it cannot miss the load finishing.
                engine.l.zzN().s = new tb_2(1, readyHandler);
                engine.b("/jsLoaded", new bs(factory, currentTimeMillis, callback, engine));
                zzca reloadRef = new zzca();
                // The reload handler is placed in reloadRef after it is built with that same
                // reference, so the handler can later reach itself through it.
                cs reloadHandler = new cs(factory, engine, reloadRef);
                reloadRef.zzb(reloadHandler);
                engine.b("/requestReload", reloadHandler);
                String source = factory.c;
                // The source string chooses how content loads. "lib.js" becomes a minimal page
                // with a script tag pointing at lib.js, text starting with "<html>" is loaded as
                // markup, and anything else goes to the third loader.
                if (source.endsWith(".js")) {
                    xr.f(new LoadMarkupTask(engine, 1, String.format("<!DOCTYPE html><html><head><script src=\"%s\"></script></head><body></body></html>", source)));
                } else if (source.startsWith("<html>")) {
                    xr.f(new ig(engine, 1, source));
                } else {
                    xr.f(new vr(engine, 0, source));
                }
                // The timeout task is posted after a delay read from configuration, and it shares
                // the start time and pending list with the ready handler.
                zzs.zza.postDelayed(new ds(currentTimeMillis, engine, callback, factory, pendingItems), ((Integer) zzba.zzc().a(ij.c)).intValue());
                return;

            case 4:
                k50 adapter = (k50) this.first;
                String message = (String) this.second;

                // The exception text is sent as an "exception" event with "what" and "extra"
                // entries only when a listener is attached; otherwise the message is dropped.
                k40 eventListener = adapter.q;
                if (eventListener != null) {
                    ((p40) eventListener).c("exception", "what", "ExoPlayerAdapter exception", "extra", message);
                    return;
                }
                return;

            case 5:
                f70 eventTarget = (f70) this.first;
                JSONObject payload = (JSONObject) this.second;

                // Kind 5 sends the JSON payload to the target under the event name
                // "AFMA_updateActiveView".
                eventTarget.j(payload, "AFMA_updateActiveView");
                return;
            case 6:
                nm0 renderer = (nm0) this.first;
                View view = (View) this.second;
                // Kind 6 hands the view to the renderer along with the value its j field returns
                // from N().
                renderer.t(view, renderer.j.N());
                return;

            case 7:
                be1 dispatcher = (be1) this.first;
                xd1 event = (xd1) this.second;
                dispatcher.f.c.Z(event);
                return;
            // Kind 8 destroys the WebView stored in first, which the mg1 constructor takes from
            // the owner's d field.
            case 8:
                ((WebView) this.first).destroy();
                return;

            // Kind 9 completes a target from a finished future: failures go to target.j and a
            // value goes to target.a.
            case 9:
                Future resultFuture = (Future) this.first;
                jq1 target = (jq1) this.second;

                // Fast path: if the future is an er1 that already holds a failure, that failure is
                // passed on without fetching the value.
                if (resultFuture instanceof er1) {
                    Throwable failure = ((er1) resultFuture).a();
                    if (failure != null) {
                        target.j(failure);
                        return;
                    }
                }
                Object value;
                try {
                    value = kq1.M(resultFuture);
                } catch (ExecutionException executionError) {
                    // The ExecutionException wrapper is removed so the target receives the
                    // original cause.
                    target.j(executionError.getCause());
                    return;
                } catch (Error | RuntimeException uncheckedError) {
                    target.j(uncheckedError);
                    return;
                }
                target.a(value);
                return;

            // Kind 10 completes the task with an app-scoped app set ID read from or written to the
            // "app_set_id_storage" preferences.
            case 10:
                r5.g_2 idProvider = (r5.g_2) this.first;
                TaskCompletionSource completion = (TaskCompletionSource) this.second;
                idProvider.getClass();
                Context appContext = idProvider.a;
                String appSetId = appContext.getSharedPreferences("app_set_id_storage", 0).getString("app_set_id", null);
                long lastUsedTime = appContext.getSharedPreferences("app_set_id_storage", 0).getLong("app_set_id_last_used_time", -1L);
                // With no stored last-used time, expiryTime stays -1, so any current time is later
                // and a new ID is always generated.
                long expiryTime = lastUsedTime != -1 ? lastUsedTime + 33696000000L : -1L;
                // A stored ID is reused until it expires; otherwise a new one is generated and stored.
                if (appSetId == null || System.currentTimeMillis() > expiryTime) {
                    appSetId = UUID.randomUUID().toString();
                    try {
                        // commit() writes synchronously and returns false on failure. That failure
                        // is logged and thrown, then caught below, so the task fails instead of
                        // returning an ID that was not saved.
                        if (!appContext.getSharedPreferences("app_set_id_storage", 0).edit().putString("app_set_id", appSetId).commit()) {
                            String packageName = String.valueOf(appContext.getPackageName());
                            Log.e("AppSet", packageName.length() != 0 ? "Failed to store app set ID generated for App ".concat(packageName) : new String("Failed to store app set ID generated for App "));
                            throw new r5.f_2("Failed to store the app set ID.");
                        }
                        // r5.g_2.b is also called for a reused ID, and an r5.f_2 thrown from it
                        // fails the task in either branch.
                        r5.g_2.b(appContext);
                        if (!appContext.getSharedPreferences("app_set_id_storage", 0).edit().putLong("app_set_id_creation_time", System.currentTimeMillis()).commit()) {
                            String packageName = String.valueOf(appContext.getPackageName());
                            Log.e("AppSet", packageName.length() != 0 ? "Failed to store app set ID creation time for App ".concat(packageName) : new String("Failed to store app set ID creation time for App "));
                            throw new r5.f_2("Failed to store the app set ID creation time.");
                        }
                    } catch (r5.f_2 storageError) {
                        completion.setException(storageError);
                        return;
                    }
                } else {
                    try {
                        r5.g_2.b(appContext);
                    } catch (r5.f_2 storageError) {
                        completion.setException(storageError);
                        return;
                    }
                }
                // The task is completed only after all storage steps succeed, and always with the
                // app scope.
                completion.setResult(new AppSetIdInfo(appSetId, AppSetIdInfo.SCOPE_APP));
                return;
            // Kind 11 runs a success continuation on the source task's result and chains the
            // continuation's outcome back to the same listener.
            case 11:
                h6.q_2 successListener = (h6.q_2) this.second;
                Task sourceTask = (Task) this.first;
                Task nextTask;
                try {
                    nextTask = ((SuccessContinuation) successListener.n).then(sourceTask.getResult());
                } catch (RuntimeExecutionException wrapped) {
                    if (wrapped.getCause() instanceof Exception) {
                        successListener.onFailure((Exception) wrapped.getCause());
                        return;
                    } else {
                        successListener.onFailure(wrapped);
                        return;
                    }
                } catch (CancellationException cancelled) {
                    successListener.onCanceled();
                    return;
                } catch (Exception failure) {
                    successListener.onFailure(failure);
                    return;
                }
                // A continuation that returns null is treated as a failure with a
                // NullPointerException, not silently ignored.
                if (nextTask == null) {
                    successListener.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                } else {
                    // One listener object is registered for success, failure and cancellation, all
                    // on the same executor, so it receives whichever outcome the next task
                    // reaches.
                    Executor callbackExecutor = h6.k_2.b;
                    nextTask.addOnSuccessListener(callbackExecutor, successListener);
                    nextTask.addOnFailureListener(callbackExecutor, successListener);
                    nextTask.addOnCanceledListener(callbackExecutor, successListener);
                    return;
                }
            case 12:
                x7.t_2 packListener = (x7.t_2) this.first;
                AssetPackState assetPackState = (AssetPackState) this.second;
                // Kind 12 passes the asset pack state to the listener's f method.
                packListener.f(assetPackState);
                return;

            // The default branch reports the record's d, a and e fields through the reporter's a
            // member.
            default:
                s1_2 reporter = (s1_2) this.first;
                r1_2 record = (r1_2) this.second;

                reporter.getClass();
                String entryName = record.a;
                long entryValue = record.e;
                reporter.a.a(record.d, entryName, entryValue);
                return;
        }
    }

    @Override
    public final String toString() {
        // Only kind 9 overrides the description: a new holder holding the target is appended after
        // the helper's current tail, the tail is moved to it, and the helper's text is returned.
        switch (this.kind) {
            case 9:
                nv helper = new nv(DispatchTask.class.getSimpleName());
                jq1 target = (jq1) this.second;
                h6_2 holder = new h6_2();
                ((h6_2) helper.o).n = holder;
                helper.o = holder;
                holder.m = target;
                return helper.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Builds a kind 8 task that keeps the owner in second and destroys the owner's d WebView when
     * run.
     */
    public DispatchTask(mg1 owner) {
        this.kind = 8;
        this.second = owner;
        this.first = owner.d;
    }

    /**
     * The generic constructor takes first before the kind and second after it.
     */
    public DispatchTask(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * This variant takes second first and the kind last. Mixing up the two constructors swaps
     * first and second, and run() then fails its casts.
     */
    public DispatchTask(Object second, Object first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }
}
