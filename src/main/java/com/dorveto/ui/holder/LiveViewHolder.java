/*
 * Caches the views of one live-stream list item: anchor avatar, stream name, anchor grade badge,
 * fire-value count, watcher count and user nickname.
 */
package com.dorveto.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;
import com.dorveto.ui.widget.AnchorGradeTextView;

public class LiveViewHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView avatar;
    public TextView liveName;
    public AnchorGradeTextView anchorGrade;
    public TextView fireValueNumber;
    public TextView watchNumber;
    public TextView nickname;

    /**
     * The avatar, grade, fire-value and watcher ids are the same ones AnchorLiveEndViewHolder
     * resolves, but each holder searches only its own itemView, so renaming one of them has to be
     * matched in every layout bound through either holder.
     */
    public LiveViewHolder(View itemView) {
        super(itemView);
        avatar = (SimpleDraweeView) itemView.findViewById(R.id.fresco_simdraw);
        liveName =(TextView) itemView.findViewById(R.id.text_live_name);
        anchorGrade = (AnchorGradeTextView) itemView.findViewById(R.id.text_anchor_type);
        fireValueNumber = (TextView) itemView.findViewById(R.id.text_firevalue_number);
        watchNumber = (TextView) itemView.findViewById(R.id.text_watch_number);
        nickname = (TextView) itemView.findViewById(R.id.text_user_nickname);
    }
}
