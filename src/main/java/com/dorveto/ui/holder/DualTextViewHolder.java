/*
 * Caches the left and right text views of one two-column row.
 */
package com.dorveto.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorveto.R;

public class DualTextViewHolder extends RecyclerView.ViewHolder {
    /**
     * Final, so the pair stays bound to this row for the holder's life.
     */
    public final TextView leftText;
    public final TextView rightText;

    public DualTextViewHolder(View itemView) {
        super(itemView);
        leftText = (TextView) itemView.findViewById(R.id.center_left);
        rightText = (TextView) itemView.findViewById(R.id.center_right);
    }
}
