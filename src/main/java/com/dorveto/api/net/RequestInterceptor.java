/*
 * OkHttp interceptor that passes each request on unchanged and returns the chain's response as it
 * is.
 */
package com.dorveto.api.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 请求拦截器：原样转发请求
 */
final class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
