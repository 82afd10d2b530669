/*
 * Caches the time and amount text views of one exchange record row.
 */
package com.dorveto.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorveto.R;

public class ExchangeHuobiViewHolder extends RecyclerView.ViewHolder {
    public TextView timeText;
    public TextView numText;

    public ExchangeHuobiViewHolder(View itemView) {
        super(itemView);
        // Both ids must exist in the inflated row layout, or the field stays null.
        timeText = (TextView) itemView.findViewById(R.id.text_exchange_huobi_time);
        numText = (TextView) itemView.findViewById(R.id.text_exchange_huobi_num);
    }
}
