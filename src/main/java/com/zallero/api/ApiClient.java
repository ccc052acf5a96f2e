/*
 * Builds Retrofit service proxies for the backend using one of two OkHttp clients. Both clients
 * have the same timeouts, 5 seconds to connect and 30 seconds to read or write, and the second
 * also gzip-compresses request bodies. The base URL is read once, when the class loads, from the
 * backend.url system property, with a default.
 */
package com.zallero.api;

import okhttp3.OkHttpClient;

import com.zallero.api.interceptor.GzipRequestInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class ApiClient {
    public static OkHttpClient plainClient = null, gzipClient = null;
    /**
     * This one builder is shared by every createService call, and each call sets its client just
     * before building, so the previous call's client choice does not carry over.
     */
    private static Retrofit.Builder retrofit = new Retrofit.Builder()
            .baseUrl(System.getProperty("backend.url", "https://backend.example"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create());

    static {
        plainClient = new OkHttpClient().newBuilder()
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .connectTimeout(5L, TimeUnit.SECONDS)
                .build();
        gzipClient = new OkHttpClient().newBuilder()
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .connectTimeout(5L, TimeUnit.SECONDS)
                .addInterceptor(new GzipRequestInterceptor())
                .build();
    }

    public static <S> S createService (Class<S> serviceClass, boolean gzip) {

        return retrofit.client(gzip ? gzipClient : plainClient)
                .build().create(serviceClass);
    }
}
