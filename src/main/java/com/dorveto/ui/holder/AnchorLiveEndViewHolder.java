/*
 * Holds the views of the end-of-live summary row so they are looked up once per inflated row
 * rather than on every bind. Binding code writes the live picture, anchor avatar, name, grade,
 * finish time, watcher count and fire-value count into the public fields, and can attach a
 * listener to the back button.
 */
package com.dorveto.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;
import com.dorveto.ui.widget.AnchorGradeTextView;

/**
 * 主播直播结束后的详情页面
 */
public class AnchorLiveEndViewHolder extends RecyclerView.ViewHolder {

    /**
     *直播界面
     */
    public SimpleDraweeView livePicture;

    /**
     *主播头像
     */
    public SimpleDraweeView avatar;

    /**
     *主播昵称
     */
    public  TextView anchorName;

    /**
     *主播等级
     */
    public AnchorGradeTextView anchorGrade;

    /**
     *直播结束时间
     */
    public TextView finishTime;

    /**
     *直播期间的观看人数
     */
    public  TextView watchNumber;

    /**
     *直播期间的火值人数
     */
    public  TextView fireValueNumber;

    /**
     *退出按钮
     */
    public Button backButton;

    /**
     * Each lookup searches only inside itemView, so ids such as fresco_simdraw and
     * text_watch_number can also appear in LiveViewHolder's layout without clashing; an id absent
     * from the inflated layout leaves its field null.
     */
    public AnchorLiveEndViewHolder(View itemView) {
        super(itemView);
        livePicture = (SimpleDraweeView) itemView.findViewById(R.id.fresco_simdraw_livepic);
        avatar = (SimpleDraweeView) itemView.findViewById(R.id.fresco_simdraw);
        anchorName = (TextView) itemView.findViewById(R.id.text_anchor_name);
        anchorGrade = (AnchorGradeTextView) itemView.findViewById(R.id.text_anchor_type);
        finishTime = (TextView) itemView.findViewById(R.id.text_live_finish_time);
        watchNumber = (TextView) itemView.findViewById(R.id.text_watch_number);
        fireValueNumber = (TextView) itemView.findViewById(R.id.text_firevalue_number);
        backButton = (Button) itemView.findViewById(R.id.btn_live_back);

    }
}
