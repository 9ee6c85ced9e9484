/*
 * Builds one Retrofit instance on the first call and returns the cached instance on every later
 * call. Its OkHttp client uses 60-second connect, read and write timeouts and logs full request
 * and response bodies. The instance uses Gson for conversion and posts callbacks to the main
 * thread through a Handler.
 */
package app.translate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitProvider {

    /**
     * Must end in a slash so that relative endpoint paths such as tr.json/translate resolve under
     * it.
     */
    private static final String BASE_URL = "https://translate.yandex.net/api/v1.5/";
    private static Retrofit retrofitInstance;

    public static Retrofit getRetrofitInstance(
        Context context
    ) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        // The null check is the only guard around building the instance.
        if (retrofitInstance == null) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60, unit);
            clientBuilder.readTimeout(60, unit);
            clientBuilder.writeTimeout(60, unit);

            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            // BODY level logs headers and bodies of every call made through this client.
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            clientBuilder.interceptors().add(interceptor);
            HttpUrl baseUrl = HttpUrl.get(BASE_URL);
            List<String> pathSegments = baseUrl.pathSegments();
            // HttpUrl reports a trailing slash as an empty final path segment, so any other last
            // segment means the URL lacks the slash.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }

            // Build the OkHttpClient from the configured builder.
            OkHttpClient client = clientBuilder.build();

            // Add the converter factory.
            Gson gson = new Gson();

            // Executor for delivering callbacks.
            Executor callbackExecutor = new Handler(Looper.getMainLooper())::post;

            // Retrofit.Builder adds the default call adapters after any given ones and puts its
            // built-in converter ahead of Gson; both lists are unmodifiable once built.
            retrofitInstance = new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .callbackExecutor(callbackExecutor)
                .build();

        }
        return retrofitInstance;
    }
}
