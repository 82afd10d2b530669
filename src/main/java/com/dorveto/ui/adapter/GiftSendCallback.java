/*
 * Request subscriber for sending a gift: onNextOption hands the stored gift to the LiveActivity
 * that is the adapter's context. The cast requires that context to be a LiveActivity. The loading,
 * exception and error-status callbacks do nothing.
 */
package com.dorveto.ui.adapter;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.RequestSubscriber;
import com.dorveto.model.bean.GiftBean;

import lannerix.views.LiveActivity;

class GiftSendCallback extends RequestSubscriber {
    final GiftAdapter adapter;
    final GiftBean gift;

    GiftSendCallback(GiftAdapter adapter, BaseActivity context, boolean cancelAble, GiftBean gift) {
        super(context, cancelAble);
        this.adapter = adapter;
        this.gift = gift;
    }

    @Override
    public void onNextOption() {
        ((LiveActivity) adapter.context).sendGiftToAnchor(gift);
    }

    @Override
    public void onLoadingCompleted() {
    }

    @Override
    public void onException(Throwable e) {
    }

    @Override
    public void onErrorStatus(int stateCode) {
    }
}
