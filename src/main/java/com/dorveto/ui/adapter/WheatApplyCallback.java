/*
 * Handles the reply to an accept or refuse request sent by WheatManagerAdapter. On success it sets
 * a result on the adapter's activity according to the junp code and finishes that activity. On
 * failure or completion it stops the refresh and load-more indicators on the adapter's recycle
 * view.
 */
package com.dorveto.ui.adapter;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.MicListBean;

import java.util.List;

class WheatApplyCallback extends BaseDataCallback {
    final WheatManagerAdapter adapter;
     /**
      * Holds the junp code sent with the request: "3" for accept and "4" for refuse, as chosen in
      * WheatManagerAdapter.onClick.
      */
     final String mJunp;
    WheatApplyCallback(WheatManagerAdapter adapter, BaseActivity activity, String loadingMessage, boolean showLoadingDialog, String junp) {
        super(activity, loadingMessage, showLoadingDialog);
        this.adapter = adapter;
        mJunp = junp;
    }

    @Override
    public void onBindData(Object data) {

        // At runtime only the List type is checked; the elements are not inspected here.
        List<MicListBean> list = (List<MicListBean>) data;
        handleApplyResult(list);
    }


    @Override
    public void onErrorStatus(int status) {

    }

    @Override
    public void onFailture(Throwable error) {
        // Both indicators are stopped so the list does not stay in a loading state after a failed
        // request.
        adapter.recycleView.refreshComplete();
        adapter.recycleView.loadingComplete();
    }

    @Override
    public void onLoadingCompleted() {
        adapter.recycleView.refreshComplete();
        adapter.recycleView.loadingComplete();
    }


    public void handleApplyResult(List<MicListBean> list){

        System.out.print("data" + list.size());

        // "3" sets result 101 and "4" sets result 100, both carrying adapter.intent with its
        // applyId extra; any other code finishes the activity without setting a result.
        if ("3".equals(mJunp)){
            adapter.activity.setResult(101,adapter.intent);
        }else if ("4".equals(mJunp)){
            adapter.activity.setResult(100,adapter.intent);
        }
        adapter.activity.finish();
    }


}
