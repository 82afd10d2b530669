/*
 * Request callback for calls whose reply data is not needed: the final onBindData drops the data
 * and calls onNextOption, while error, failure and completion handling stay with subclasses.
 */
package com.dorveto.api.net;

import quavilio.six.base.BaseActivity;

/**
 * 只关心操作是否成功的请求回调，成功时调用onNextOption
 */
public abstract class ActionCallback extends BaseDataCallback {

    public ActionCallback(BaseActivity context, String loadText, Boolean showLoading) {
        super(context, loadText, showLoading);
    }

    @Override
    public final void onBindData(Object data) {
        onNextOption();
    }

    public abstract void onNextOption();
}
