/*
 * Caches the views of one group row: group avatar, name, description, heat count, member count and
 * a status button. They are found once at construction for reuse when the row is rebound.
 */
package com.dorveto.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;

public class GroupViewHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView headView;
    public TextView nameText;
    public TextView descText;
    public TextView huozhiText;
    public TextView memberNumberText;
    public Button statusButton;

    public GroupViewHolder(View itemView) {
        super(itemView);
        headView = (SimpleDraweeView) itemView.findViewById(R.id.fresco_simdraw_grouphead);
        nameText = (TextView) itemView.findViewById(R.id.text_group_name);
        descText = (TextView) itemView.findViewById(R.id.text_group_desc);
        huozhiText = (TextView) itemView.findViewById(R.id.text_group_huozhi_number);
        memberNumberText = (TextView) itemView.findViewById(R.id.text_group_member_number);
        // A Button, so the layout must declare a Button or a subclass under this id.
        statusButton = (Button) itemView.findViewById(R.id.btn_group_status);
    }
}
