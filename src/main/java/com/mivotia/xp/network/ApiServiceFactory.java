/*
 * Builds the OkHttp client and turns Retrofit interfaces such as ApiService into callable objects
 * bound to the backend base URL. buildOkHttpClient sets the socket factory, the dispatcher's
 * executor, timeouts, redirect handling and three interceptors. createApiServiceImpl(Class) builds
 * such a client, keeps it in mOkHttpClient, and passes it with getBaseUrl() to the three-argument
 * overload, which adds the Gson converter and the RxJava2 call adapter. getOkHttpClient returns
 * the kept client only after that has happened.
 */
package com.mivotia.xp.network;

import io.reactivex.schedulers.Schedulers;

import com.mivotia.xp.basedata.customthread.ThreadPools;
import com.mivotia.xp.network.interceptor.HttpLoggingInterceptor;
import com.mivotia.xp.network.interceptor.HttpNetParamsInterceptor;
import com.mivotia.xp.network.interceptor.RetryInterceptor;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.Retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public class ApiServiceFactory {

    /**
     * Seconds, and buildOkHttpClient passes this value to writeTimeout, so it limits how long a
     * single write may stall (20 s).
     */
    public static final int CONNECT_TIME_OUT = 20;
    /**
     * Seconds, passed to readTimeout, so it limits the wait between reads of a response (30 s).
     */
    public static final int READ_TIME_OUT = 30;
    /**
     * Seconds, passed to connectTimeout in buildOkHttpClient, so it limits opening the connection
     * rather than writes.
     */
    public static final int WRITE_TIME_OUT = 30;
    /**
     * Written only by createApiServiceImpl(Class), which replaces it with a new client on every
     * call; it stays null until then.
     */
    public static OkHttpClient mOkHttpClient;

    /**
     * Each call returns a separate client with its own connection pool; nothing here reuses an
     * earlier instance.
     */
    public static OkHttpClient buildOkHttpClient() {
        // The resulting timeouts are write 20 s, read 30 s and connect 30 s. Redirects are not
        // followed, so a 3xx reaches the subscriber as a non-2xx response. The ThreadPools
        // executor serves only asynchronously enqueued calls, because the Rx adapter runs its
        // synchronous calls on Schedulers.io().
        final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .sslSocketFactory(SSLFactory.sslContext.getSocketFactory())
                .dispatcher(new Dispatcher(ThreadPools.COMPUTATION_THREAD_POOL.get()))
                .writeTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                .connectTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
                .followRedirects(false);
        // Application interceptors run in the order they are added, so this one sees each request
        // first and passes it down the chain.
        builder.addInterceptor(new HttpNetParamsInterceptor());
        // Sees the request as HttpNetParamsInterceptor passed it on, and sees the response after
        // RetryInterceptor returns it.
        builder.addInterceptor(new HttpLoggingInterceptor());
        // Added last, so it sits closest to the network, and any repeated chain.proceed calls it
        // makes do not re-run the two interceptors above.
        builder.addInterceptor(new RetryInterceptor());
        return builder.build();
    }

    /**
     * Every call builds a new client and replaces mOkHttpClient, so services created earlier keep
     * using their own older client.
     */
    public static <T> T createApiServiceImpl(Class<T> clz) {
        mOkHttpClient = buildOkHttpClient();
        return createApiServiceImpl(clz, getBaseUrl(), mOkHttpClient);
    }

    /**
     * Before createApiServiceImpl(Class) has run, this builds and returns a fresh client without
     * storing it, so repeated calls return different instances.
     */
    public static OkHttpClient getOkHttpClient() {
        return mOkHttpClient == null ? buildOkHttpClient() : mOkHttpClient;
    }

    public static <T> T createApiServiceImpl(Class<T> clz, String apiBaseUrl, OkHttpClient okHttpClient) {
        return
                new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(apiBaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(clz);
    }

    /**
     * A non-empty system property takes precedence; a null or empty value falls back to the
     * built-in address.
     */
    public static String getBaseUrl() {
        // The setting "api.base.url" points the app at another server (this machine in tests).
        String configured = System.getProperty("api.base.url");
        if (configured != null && !configured.isEmpty()) {
            return configured;
        }
        // Ends with a slash, as Retrofit's baseUrl requires, and ApiService's relative paths are
        // appended after its stardoll/ segment.
        return "https://api.example/stardoll/";
    }
}
