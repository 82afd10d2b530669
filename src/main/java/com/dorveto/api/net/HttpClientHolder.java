/*
 * Lazily creates the single OkHttp client shared by ApiClientFactory. It has body-level logging,
 * retries on connection failure, 25-second connect and read timeouts, and a disk cache in the
 * app's external cache directory. CacheInterceptor is added as a network interceptor, so it is
 * skipped for responses served from the cache, and its rewritten Cache-Control headers are what
 * the cache stores.
 */
package com.dorveto.api.net;

import quavilio.six.Library;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpClientHolder {

    private static volatile OkHttpClient client;

    static Interceptor requestInterceptor = new RequestInterceptor();
    static Interceptor cacheInterceptor = new CacheInterceptor();

    public static OkHttpClient getClient() {
        if (client == null) {
            // The same double-checked pattern as the Retrofit factory: the volatile field plus the
            // inner null check ensure only one client is built.
            synchronized (OkHttpClient.class) {
                if (client != null) {
                    return client;
                }
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                File cacheFile = new File(Library.appContext.getExternalCacheDir(), "dorveto");
                // 1024 * 1024 * 10 = 10,485,760 bytes.
                Cache cache = new Cache(cacheFile, 1024 * 1024 * 10); //10Mb
                client = new OkHttpClient.Builder()
                        .addInterceptor(loggingInterceptor)
                        .retryOnConnectionFailure(true)
                        .connectTimeout(25, TimeUnit.SECONDS)
                        .readTimeout(25, TimeUnit.SECONDS)
                        .addNetworkInterceptor(cacheInterceptor)
                        .cache(cache)
                        .build();
            }
        }
        return client;
    }
}
