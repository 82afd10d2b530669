/*
 * When the request returns a non-null string, passes it together with this callback to a runnable
 * on a new single-thread executor. A null reply and every error or failure do nothing.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class BackgroundStringCallback extends BaseDataCallback<String> {
    BackgroundStringCallback(FireBiActivity act, BaseActivity base, String url, boolean showLd) {
        super(base, url, showLd);
        activity = act;
    }

    final FireBiActivity activity;

    @Override
    public void onLoadingCompleted() {
    }

    @Override
    public void onBindData(String data) {
        if (data != null) {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new AlipayPayRunnable(this, data));
            // shutdown() lets the queued task run to its end and then releases the thread, so each
            // reply gets its own short-lived executor.
            executor.shutdown();
        }
    }

    @Override
    public void onErrorStatus(int status) {
    }

    @Override
    public void onFailture(Throwable throwable) {
    }
}
