package com.dorveto.ui.activity;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.UserVideoCommitItemBean;

import java.util.List;

class BookLibsCommentListCallback extends BaseDataCallback<List<UserVideoCommitItemBean>> {
    final boolean clearExisting;
    final DorvetoBookLibsDetailActivity detailActivity;

    BookLibsCommentListCallback(DorvetoBookLibsDetailActivity huobabooklibsdetailactivity, BaseActivity baseactivity, String s, boolean flag, boolean flag1) {
        super(baseactivity, s, flag);
        detailActivity = huobabooklibsdetailactivity;
        clearExisting = flag1;
    }

    @Override
    public void onBindData(List<UserVideoCommitItemBean> list) {
        if (clearExisting) {
            detailActivity.comments.clear();
        }
        if (list != null) {
            detailActivity.comments.addAll(list);
        }
    }

    @Override
    public void onErrorStatus(int i) {
    }

    @Override
    public void onFailture(Throwable throwable) {
        detailActivity.commentList.refreshComplete();
        detailActivity.commentList.loadingComplete();
    }

    @Override
    public void onLoadingCompleted() {
        detailActivity.commentList.refreshComplete();
        detailActivity.commentList.loadingComplete();
        detailActivity.commentInput.setText("");
    }
}
