/*
 * Lists exchange records in a RecyclerView with a single row layout. The framework hooks only
 * delegate to the public createHolder and bindHolder, which inflate the row and fill in its time
 * and content text.
 */
package com.dorveto.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorveto.R;
import com.dorveto.model.bean.ExchangeRecord;
import com.dorveto.ui.holder.ExchangeHuobiViewHolder;

import java.util.List;

public class ExchangeRecordAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held by reference, so changes the caller makes to the list show up after a notify call.
     */
    private List<ExchangeRecord> records;

    public ExchangeRecordAdapter(Context context, List<ExchangeRecord> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only place holders are made, whatever the
        // view type.
        bindHolder((ExchangeHuobiViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public ExchangeHuobiViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_huobi_record, parent, false);
        return new ExchangeHuobiViewHolder(view);
    }

    public void bindHolder(ExchangeHuobiViewHolder holder, int position) {
        ExchangeRecord record = records.get(position);
        
        // Null or empty fields are shown as empty text.
        holder.timeText.setText(
            TextUtils.isEmpty(record.getEx_time()) ? "" : record.getEx_time());
        holder.numText.setText(
            TextUtils.isEmpty(record.getEx_content()) ? "" : record.getEx_content());
    }
}
