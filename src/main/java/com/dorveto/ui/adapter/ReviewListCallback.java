package com.dorveto.ui.adapter;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.BuyWLListBean;

import java.util.List;

class ReviewListCallback extends BaseDataCallback {
    final ReviewAdapter owner;

    ReviewListCallback(ReviewAdapter owner, BaseActivity context, String title, boolean showDialog) {
        super(context, title, showDialog);
        this.owner = owner;
    }

    @Override
    public void onBindData(Object data) {
        replaceItems((List<BuyWLListBean>) data);
    }

    public void replaceItems(List<BuyWLListBean> data) {
        owner.items.clear();
        owner.items.addAll(data);
    }

    @Override
    public void onErrorStatus(int errorCode) {

    }

    @Override
    public void onFailture(Throwable e) {
        owner.notifyDataSetChanged();
    }

    @Override
    public void onLoadingCompleted() {
        owner.notifyDataSetChanged();
    }
}
