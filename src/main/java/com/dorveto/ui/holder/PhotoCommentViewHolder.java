/*
 * Caches the avatar, commenter name, level badge, time and content views of one photo comment row
 * for binding.
 */
package com.dorveto.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;
import com.dorveto.ui.widget.AnchorGradeTextView;

/**
 * 照片评论的holder
 */
public class PhotoCommentViewHolder extends RecyclerView.ViewHolder {

    public SimpleDraweeView avatar;
    public TextView commenterNameView;
    public AnchorGradeTextView commentLevelView;
    public TextView commentTimeView;
    public TextView commentContentView;

    /**
     * The level view is cast to AnchorGradeTextView, the same badge widget the booking, rank and
     * member holders use, so this row's layout must declare that custom class at
     * text_photo_comment_level.
     */
    public PhotoCommentViewHolder(View itemView) {
        super(itemView);

        avatar = (SimpleDraweeView) itemView.findViewById(R.id.fresco_simpdraw_comment_header);
        commenterNameView = (TextView) itemView.findViewById(R.id.text_photo_commenter_name);
        commentLevelView = (AnchorGradeTextView) itemView.findViewById(R.id.text_photo_comment_level);
        commentTimeView = (TextView) itemView.findViewById(R.id.text_photo_comment_time);
        commentContentView = (TextView)itemView.findViewById(R.id.text_photo_comment_content);
    }
}
