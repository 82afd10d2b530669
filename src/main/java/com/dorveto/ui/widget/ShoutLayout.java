/*
 * Stacks shout rows top to bottom: each addShout call builds one ShoutItemView from a ShutBean and
 * appends it. Both constructors force vertical orientation, so a newer shout always lands below
 * the older ones.
 */
package com.dorveto.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dorveto.model.bean.ShutBean;

/**
 * 喊话列表：竖直排列的 ShoutItemView
 */
public class ShoutLayout extends LinearLayout {

    public ShoutLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ShoutLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * 追加一条喊话
     */
    public void addShout(ShutBean bean) {
        addView(new ShoutItemView(this, getContext(), bean));
    }
}
