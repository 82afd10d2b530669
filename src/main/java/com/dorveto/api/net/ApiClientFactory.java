/*
 * Lazily builds one shared Retrofit instance and hands out typed service proxies from it, plus a
 * helper that runs an RxJava Observable on the io scheduler and delivers results on the Android
 * main thread. The Retrofit instance uses Gson conversion, RxJava call adaptation and the OkHttp
 * client from HttpClientHolder, so every service shares the same interceptors and disk cache.
 */
package com.dorveto.api.net;

import rx.Observable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApiClientFactory {

    private static volatile Retrofit retrofit;

    public static <T> T createService(Class<T> service) {
        // Double-checked locking: the volatile field and the second null check inside the lock
        // mean only the first caller builds the instance, so the base URL system property is read
        // once and later changes to it have no effect.
        if (retrofit == null) {
            synchronized (Retrofit.class) {
                if (retrofit != null) {
                    return retrofit.create(service);
                }
                // 服务地址默认为正式地址，可由系统属性 dorveto.service 指定
                retrofit = new Retrofit.Builder()
                        .baseUrl(System.getProperty("dorveto.service", "http://www.service.example/service.asmx/"))
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .client(HttpClientHolder.getClient())
                        .build();
            }
        }
        return retrofit.create(service);
    }

    public static <T> void subscribe(Observable<T> observable, Subscriber<T> subscriber) {
        // Subscribing and unsubscribing happen on the io scheduler, while onNext, onError and
        // onCompleted reach the subscriber on the main thread.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

}
