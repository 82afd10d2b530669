/*
 * Caches the views of one wheat-user row so click wiring and text updates skip repeated lookups:
 * position button, avatar, name, description, huozhi and member counts, and wheat-status and
 * refuse-wheat buttons.
 */
package com.dorveto.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;

public class WheatUserViewHolder extends RecyclerView.ViewHolder {

    public Button positionButton;
    public SimpleDraweeView avatar;
    public TextView userNameView;
    public TextView userDescView;
    public TextView huozhiNumberView;
    public TextView memberNumberView;
    public Button wheatStatusButton;
    public Button refuseWheatButton;


    public WheatUserViewHolder(View itemView) {
        super(itemView);

        // Three of the eight fields are Buttons (position, wheat status, refuse wheat); each must
        // be a Button or subclass in the layout, or its cast in this constructor throws
        // ClassCastException.
        positionButton = (Button) itemView.findViewById(R.id.btn_item_position);
        avatar = (SimpleDraweeView) itemView.findViewById(R.id.fresco_simdraw_userheader);
        userNameView = (TextView) itemView.findViewById(R.id.text_user_name);
        userDescView = (TextView) itemView.findViewById(R.id.text_user_desc);
        huozhiNumberView = (TextView) itemView.findViewById(R.id.text_user_huozhi_number);
        memberNumberView = (TextView) itemView.findViewById(R.id.text_user_member_number);
        wheatStatusButton = (Button) itemView.findViewById(R.id.btn_wheat_status);
        refuseWheatButton = (Button) itemView.findViewById(R.id.btn_refuse_wheat);
    }
}
