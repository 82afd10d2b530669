package com.dorveto.api.net;

import e.f_2;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApiClientFactory {

    private static Retrofit retrofit;

    public static <T> T createService(Class<T> service) {
        if (retrofit == null) {
            synchronized (Retrofit.class) {
                retrofit = new Retrofit.Builder()
                        .baseUrl("http://www.service.example/service.asmx/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .client(HttpClientHolder.getClient())
                        .build();
            }
        }
        return retrofit.create(service);
    }

    public static <T> void subscribe(f_2<T> observable, Subscriber<T> subscriber) {
        observable.b(Schedulers.b())
                .c(Schedulers.b())
                .a(AndroidSchedulers.mainThread())
                .b(subscriber);
    }

}
