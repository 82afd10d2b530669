/*
 * Lists mic-link users for the host and turns button taps into accept or refuse requests.
 * onBindViewHolder tags both row buttons with the user id and sets this adapter as their click
 * listener. onClick reads the tag, and sendApplyResponse builds a result Intent and subscribes to
 * getLiveMc with a junp code. WheatApplyCallback later reads this adapter's activity, intent and
 * recycleView fields to set the result, finish the activity and stop the list indicators.
 */
package com.dorveto.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import quavilio.six.base.BaseActivity;
import quavilio.six.util.Logger;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.MicListBean;
import com.dorveto.ui.holder.WheatUserViewHolder;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.util.List;

import lannerix.views.LiveActivity;

public class WheatManagerAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Package-private so that WheatApplyCallback can reach them; intent is rebuilt on each
     * sendApplyResponse, so it holds only the latest request's applyId.
     */
    Activity activity;Intent intent;
    DorveToRecycleView recycleView;
    private Context context;
    private String mRoom;
    /**
     * Passed as the second argument of getLiveMc on every request.
     */
    private String ids;
    private List<MicListBean> items;

    public WheatManagerAdapter(DorveToRecycleView recycleView, Context context, Activity activity, List<MicListBean> items, String id, String ids) {
        this.recycleView = recycleView;
        this.context = context;
        this.activity = activity;
        this.items = items;
        mRoom = id;
        this.ids = ids;
    }

    public void setItems(List<MicListBean> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_wheat_manager_list, viewGroup, false);
        return new WheatUserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof WheatUserViewHolder) {
            WheatUserViewHolder holder = (WheatUserViewHolder) viewHolder;
            MicListBean data = items.get(i);
            holder.positionButton.setText(String.valueOf(i + 1));
            holder.avatar.setImageURI(Uri.parse(TextUtils.isEmpty(data.getUser_head()) ? "" : data.getUser_head()));
            holder.userNameView.setText(TextUtils.isEmpty(data.getUser_name()) ? "" : data.getUser_name());
            holder.userDescView.setText(TextUtils.isEmpty(data.getUser_text()) ? "" : data.getUser_text());
            holder.huozhiNumberView.setText(TextUtils.isEmpty(data.getUser_fire()) ? "" : data.getUser_fire());
            holder.memberNumberView.setText(TextUtils.isEmpty(data.getUser_fans()) ? "" : data.getUser_fans());

            holder.wheatStatusButton.setTag(data.getUser_id());
            holder.refuseWheatButton.setTag(data.getUser_id());

            // Only rows with group_job "0" get a clickable accept button. Other rows show the
            // connected label and their listener is cleared, which matters because a recycled
            // holder may still carry the listener from an earlier row.
            if (data.getGroup_job().equals("0")) {
                holder.wheatStatusButton.setText("接受");
                holder.wheatStatusButton.setOnClickListener(this);
            } else {
                holder.wheatStatusButton.setText("正在连麦");
                holder.wheatStatusButton.setOnClickListener(null);
            }



            // The refuse button is clickable on every row, whatever its group_job.
            holder.refuseWheatButton.setOnClickListener(this);


        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_wheat_status) {
            // Accepting is blocked with a toast while the static LiveActivity.inviteViewCount
            // equals 2; refusing has no such limit.
            if(LiveActivity.inviteViewCount==2){
                Toast.makeText(activity, "最多邀请2人", Toast.LENGTH_SHORT).show();
            }else{
                // Both branches pass false for agreeApplyJoin, so the only difference between them
                // is junp, "3" for accept and "4" for refuse; the tag set in onBindViewHolder
                // supplies the user id.
                sendApplyResponse(false, "3", (String) view.getTag());
                Logger.infoWithTag("times","4");
            }
        } else if (view.getId() == R.id.btn_refuse_wheat) {
            sendApplyResponse(false, "4", (String) view.getTag());
            Logger.infoWithTag("times","4");
        }
    }

    private void sendApplyResponse(boolean agreeApplyJoin, String junp, String user) {
         // A new Intent is made for each request and carries the user id as "applyId" back to the
         // caller when WheatApplyCallback sets the result.
         intent = new Intent();
        intent.putExtra("applyId", user);
        ApiService apiService = ApiClientFactory.createService(ApiService.class);
        // The callback gets junp so it can pick the result code; it is given an empty message and
        // false for its dialog flag.
        ApiClientFactory.subscribe(apiService.getLiveMc(user ,ids,junp), new WheatApplyCallback(WheatManagerAdapter.this, ((BaseActivity) activity), "", false, junp));
    }


}
