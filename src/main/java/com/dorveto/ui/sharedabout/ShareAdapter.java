/*
 * Feeds a fixed list of five share-platform names to an AbsListView as centered white text cells
 * 60dp tall. The position is also the item id, and getItem returns the name string. A position
 * outside 0–4 throws when the array is indexed.
 */
package com.dorveto.ui.sharedabout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import quavilio.six.util.ViewUtils;

/****
 * 分享平台表格：顺序与 SharePopupWindow 的平台编号一致（0 新浪微博、1 朋友圈、2 微信、3 QQ、4 QQ空间）
 */
public class ShareAdapter extends BaseAdapter {

    private static final String[] PLATFORM_NAMES = { "新浪微博", "朋友圈", "微信", "QQ", "QQ空间" };

    private Context context;

    public ShareAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return PLATFORM_NAMES.length;
    }

    @Override
    public Object getItem(int position) {
        return PLATFORM_NAMES[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast assumes every convertView came from this method. Styling is set only when a new
        // TextView is made, and a reused view keeps its styling, so only the text changes for each
        // position.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewUtils.dip2px(context, 60)));
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(14);
        }
        textView.setText(PLATFORM_NAMES[position]);
        return textView;
    }
}
