/*
 * Action callback with an empty loading text, so any loading dialog opens without text; its final
 * onFailture forwards every error to onException.
 */
package com.dorveto.api.net;

import quavilio.six.base.BaseActivity;
import quavilio.six.base.BaseFragment;

/**
 * 不带加载文字的操作回调，失败时调用onException
 */
public abstract class RequestSubscriber extends ActionCallback {

    public RequestSubscriber(BaseActivity context, boolean showLoading) {
        super(context, "", showLoading);
    }

    /**
     * The fragment's activity, cast to BaseActivity, becomes the context, so the fragment must be
     * attached.
     */
    public RequestSubscriber(BaseFragment fragment, boolean showLoading) {
        this((BaseActivity) fragment.getActivity(), showLoading);
    }

    @Override
    public final void onFailture(Throwable e) {
        onException(e);
    }

    public abstract void onException(Throwable e);
}
