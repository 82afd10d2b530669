/*
 * A network interceptor that logs each request's URL and body, then rewrites caching headers based
 * on connectivity. When the device is online, responses get max-age 0 so cached copies must be
 * revalidated. When it is offline, the request is forced to the cache and the response may be up
 * to a week stale. HttpClientHolder installs it on the shared client.
 */
package com.dorveto.api.net;

import com.dorveto.DorveTo;

import quavilio.six.util.Logger;
import quavilio.six.util.NetworkUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

final class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Buffer buffer=new Buffer();
        request.body().writeTo(buffer);
        // The charset defaults to UTF-8 whenever the body's content type is absent or declares no
        // charset.
        Charset charset=Charset.forName("UTF-8");
        MediaType type=request.body().contentType();
        if(type!=null)
            charset=type.charset(Charset.forName("UTF-8"));
        String ms= buffer.readString(charset);
        // In the log line, "&" separators of a form body are shown as commas, for example a=1&b=2
        // is logged as a=1,b=2.
        Logger.debug(request.url().toString()+"--->"+ms.replaceAll("&",","));
        if (!NetworkUtils.isWifiOrMobileAvailable(DorveTo.appContext)) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                    .addHeader("Accept-Encoding", "gzip, deflate")
                    .addHeader("Connection", "keep-alive")
                    .addHeader("Accept", "*/*")
                    .build();
        }

        // Connectivity is checked again after proceeding, so the response branch can differ from
        // the request branch if the network changes in between.
        Response response = chain.proceed(request);
        if (NetworkUtils.isWifiOrMobileAvailable(DorveTo.appContext)) {
            int maxAge = 0;
            response = response.newBuilder().header("Cache-Control", "public, max-age=" + maxAge).removeHeader("Pragma").build();
        } else {
            Logger.error("no network __ network error");
            // 60 * 60 * 24 * 7 = 604800 seconds, one week.
            int maxStale = 60 * 60 * 24 * 7;
            response = response.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .removeHeader("Pragma")
                    .build();
            Logger.debug("response build maxStale=" + maxStale);
        }

        return response;
    }
}
