/*
 * Caches the views of one service option row: a background container for the checked state, plus
 * name, price and state text.
 */
package com.dorveto.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorveto.R;

public class ServiceViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout checkedBackground;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView stateText;

    public ServiceViewHolder(View itemView) {
        super(itemView);
        // An adapter can change this container's background to show whether the row is selected.
        checkedBackground = (RelativeLayout) itemView.findViewById(R.id.rl_checked_bg);
        nameText = (TextView) itemView.findViewById(R.id.tv_service_name);
        priceText = (TextView) itemView.findViewById(R.id.tv_service_price);
        stateText  = (TextView) itemView.findViewById(R.id.tv_service_state);
    }
}
