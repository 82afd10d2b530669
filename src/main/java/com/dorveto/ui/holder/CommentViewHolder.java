/*
 * Caches the views of one photo comment row: commenter avatar, name, grade, comment time and
 * comment text. An adapter fills these for each comment it binds.
 */
package com.dorveto.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;
import com.dorveto.ui.widget.AnchorGradeTextView;

public class CommentViewHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView header;
    public TextView nameText;
    public AnchorGradeTextView levelText;
    public TextView timeText;
    public TextView contentText;

    public CommentViewHolder(View itemView) {
        super(itemView);
        header = (SimpleDraweeView) itemView.findViewById(R.id.fresco_simpdraw_comment_header);
        nameText = (TextView) itemView.findViewById(R.id.text_photo_commenter_name);
        // The grade view must be an AnchorGradeTextView in the layout, or this cast throws
        // ClassCastException.
        levelText = (AnchorGradeTextView) itemView.findViewById(R.id.text_photo_comment_level);
        timeText = (TextView) itemView.findViewById(R.id.text_photo_comment_time);
        contentText = (TextView) itemView.findViewById(R.id.text_photo_comment_content);
    }
}
