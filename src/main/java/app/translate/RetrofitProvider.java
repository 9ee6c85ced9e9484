package app.translate;

import android.content.Context;

import gb.g_2;

import ic.c_2;
import ic.d0_2;
import ic.e;
import ic.i_2;
import ic.u_2;
import ic.y;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import q9.h_2;

import qb.r_2;
import qb.v_2;

public final class RetrofitProvider {

    private static final String BASE_URL = "https://translate.yandex.net/api/v1.5/";
    private static d0_2 retrofitInstance;

    public static d0_2 getRetrofitInstance(
        Context context
    ) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        // Built on the first call and then returned unchanged on every later call, so changes to
        // this setup only take effect in a fresh process.
        if (retrofitInstance == null) {
            v_2.a_2 clientBuilder = new v_2.a_2();
            TimeUnit unit = TimeUnit.SECONDS;
            g_2.f(unit, "unit");
            clientBuilder.r = rb.b_2.b(unit);
            clientBuilder.s = rb.b_2.b(unit);
            clientBuilder.t = rb.b_2.b(unit);

            cc.b_2 interceptor = new cc.b_2();
            interceptor.c = 4;
            clientBuilder.c.add(interceptor);
            String baseUrl = BASE_URL;
            y _platform = y.c;
            List<c_2.a_2> callAdapterFactories = new ArrayList<>();
            List converterFactories = new ArrayList<>();
            r_2.a_2 urlBuilder = new r_2.a_2();
            urlBuilder.d(null, baseUrl);
            r_2 baseUrl2 = urlBuilder.a();
            List<String> pathSegments = baseUrl2.f;
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl2);
            }

            // Build the OkHttpClient from the configured builder.
            v_2 client = new v_2(clientBuilder);

            // Add the converter factory.
            h_2 gson = new h_2();
            converterFactories.add(new jc.a_2(gson));

            // Executor for delivering callbacks.
            Executor callbackExecutor = _platform.a();

            // Make a defensive copy of the adapters and add the default Call adapter.
            List<c_2.a_2> callAdapterFactoryList = new ArrayList<>(callAdapterFactories);
            i_2 rxJavaCallAdapterFactory = new i_2(callbackExecutor);
            List<c_2.a_2> of;
            // When the platform flag is set, e.a goes ahead of the executor-backed factory.
            // Otherwise the executor-backed factory is the only default.
            if (_platform.a) {
                of = Arrays.asList(e.a, rxJavaCallAdapterFactory);
            } else {
                of = Collections.singletonList(rxJavaCallAdapterFactory);
            }
            callAdapterFactoryList.addAll(of);

            // Make a defensive copy of the converters, with the built-in converter first.
            List converterFactoryList = new ArrayList<>(1
                + converterFactories.size()
                + (_platform.a ? 1 : 0));
            converterFactoryList.add(new ic.a_2());
            converterFactoryList.addAll(converterFactories);
            if (_platform.a) {
                converterFactoryList.addAll(Collections.singletonList(u_2.a));
            } else {
                converterFactoryList.addAll(Collections.emptyList());
            }

            // Both factory lists are wrapped as unmodifiable, so they cannot be changed after
            // construction.
            retrofitInstance = new d0_2(
                client,
                baseUrl2,
                Collections.unmodifiableList(converterFactoryList),
                Collections.unmodifiableList(callAdapterFactoryList),
                callbackExecutor
            );

        }
        return retrofitInstance;
    }
}
