package com.dorveto.ui.adapter;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.BuyWLListBean;

import java.util.List;

class ReviewMoreCallback extends BaseDataCallback {

    final ReviewAdapter owner;

    ReviewMoreCallback(ReviewAdapter owner, BaseActivity context, String string, boolean showDialog) {
        super(context, string, showDialog);
        this.owner = owner;
    }

    @Override
    public void onBindData(Object data) {
        appendItems((List<BuyWLListBean>) data);
    }

    public void appendItems(List<BuyWLListBean> data) {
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
