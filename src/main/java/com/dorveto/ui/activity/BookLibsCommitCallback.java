package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.UserVideoCommitItemBean;

class BookLibsCommitCallback extends BaseDataCallback<UserVideoCommitItemBean> {
    final DorvetoBookLibsDetailActivity detailActivity;

    BookLibsCommitCallback(DorvetoBookLibsDetailActivity huobabooklibsdetailactivity, BaseActivity baseactivity, String s, boolean flag) {
        super(baseactivity, s, flag);
        detailActivity = huobabooklibsdetailactivity;
    }

    @Override
    public void onBindData(UserVideoCommitItemBean uservideocommititembean) {
    }

    @Override
    public void onErrorStatus(int i) {
    }

    @Override
    public void onFailture(Throwable throwable) {
    }

    @Override
    public void onLoadingCompleted() {
        detailActivity.commentList.refreshComplete();
        detailActivity.commentList.loadingComplete();
        detailActivity.loadComments(true);
    }
}
