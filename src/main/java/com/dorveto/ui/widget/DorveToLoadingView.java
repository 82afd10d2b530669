/*
 * Footer row for a list that shows a spinner with a loading message, shows an end-of-data message,
 * or hides itself, according to an integer state. The constructors inflate the layout and look up
 * both child views once, so setState only switches visibility and text.
 */
package com.dorveto.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import quavilio.six.util.ViewUtils;

import com.dorveto.R;

/**
 * 加载更多
 */

public class DorveToLoadingView extends LinearLayout {
    private Context context;
    private ProgressBar progressBar;
    private TextView textView;
    /**
     * Last value passed to setState. It starts at 0, the hidden case, but visibility is not
     * changed until setState is first called.
     */
    private int state = 0;

    public DorveToLoadingView(Context context) {
        super(context);
        init(context);
    }

    public DorveToLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DorveToLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public int getState() {
        return state;
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(this.context).inflate(R.layout.dorveto_recycle_loading_view, this, true);
        // Full width and a fixed height of 40dp, converted to pixels.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dip2px(getContext(), 40.0F)));
        progressBar = (ProgressBar) findViewById(R.id.progressBar_loading);
        textView = (TextView) findViewById(R.id.text_loading);
    }

    public void setState(int state) {
        this.state = state;
        // 0 hides the whole row, 1 shows the spinner with the loading text, and 2 hides the
        // spinner and shows the end text. Any other value is stored but leaves the view unchanged.
        switch (state) {
            case 0:
                setVisibility(View.GONE);
                break;
            case 1:
                setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                textView.setText("正在加载");
                break;
            case 2:
                setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                textView.setText("已经没有更多数据了！");
                break;
        }
    }
}
