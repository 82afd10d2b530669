/*
 * Request callback for FireNumberActivity whose only action is to call loadBalance when
 * onNextOption fires; the error, exception and completion hooks do nothing.
 */
package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.RequestSubscriber;

class FireNumberCallback extends RequestSubscriber {
    final FireNumberActivity activity;

    FireNumberCallback(FireNumberActivity outer, BaseActivity context, boolean b) {
        super(context, b);
        activity = outer;
    }

    @Override
    public void onNextOption() {
        activity.loadBalance();
    }

    @Override
    public void onErrorStatus(int statusCode) {

    }

    @Override
    public void onException(Throwable t) {

    }

    @Override
    public void onLoadingCompleted() {

    }
}
