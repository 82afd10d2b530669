/*
 * Receives the result of ChatAdapter's mark-as-read call. A success result is cast to Boolean and
 * passed to handleResult, which does nothing; a non-Boolean result throws here. Errors are
 * ignored.
 */
package com.dorveto.ui.adapter;

import io.rong.imlib.RongIMClient;

class ReadStatusCallback extends RongIMClient.ResultCallback {
    final ChatAdapter adapter;

    ReadStatusCallback(ChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(Object result) {
        handleResult((Boolean) result);
    }

    public void handleResult(Boolean result) {
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
