/*
 * Shout bubble whose two text lines and avatar URI come from a ShutBean; a null or empty name or
 * text becomes "".
 */
package com.dorveto.ui.widget;

import android.content.Context;
import android.text.TextUtils;

import com.dorveto.model.bean.ShutBean;

class ShoutItemView extends ShoutView {
    final ShutBean bean;
    final ShoutLayout layout;

    ShoutItemView(ShoutLayout layout, Context context, ShutBean bean) {
        super(context);
        this.layout = layout;
        this.bean = bean;
        // Runs after bean is assigned, because createViews calls the three getters, which all read
        // bean.
        createViews();

    }

    @Override
    protected String getText01() {
        return TextUtils.isEmpty(bean.sendName) ? "" : bean.sendName;
    }

    @Override
    protected String getText02() {
        return TextUtils.isEmpty(bean.sendText) ? "" : bean.sendText;
    }

    @Override
    protected String getShoutHeaderImgUri() {
        return bean.iconPath;
    }
}
