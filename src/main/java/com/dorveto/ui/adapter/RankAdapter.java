/*
 * Shows a spending ranking. Row 0 is a header that holds the first three entries of rankList, and
 * each later row shows one entry from the fourth on. Because the header absorbs three entries, row
 * positions and list indices differ by two. getItemCount, getItemViewType and onBindViewHolder all
 * rely on that offset. The adapter is also the click listener for the three header blocks.
 */
package com.dorveto.ui.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import quavilio.six.util.ViewUtils;

import com.dorveto.DorveTo;
import com.dorveto.R;
import com.dorveto.model.bean.RankBean;
import com.dorveto.ui.holder.FuhaoRankViewHolder;
import com.dorveto.ui.holder.RankViewHolder;

import java.util.List;

public class RankAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * getItemCount returns 0 for fewer than three entries. So the header, which reads indices 0 to
     * 2, is bound only when all three exist.
     */
    private List<RankBean> rankList;

    private Activity activity;

    public RankAdapter(Activity activity, List<RankBean> rankList) {
        this.activity = activity;
        this.rankList = rankList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        RecyclerView.ViewHolder holder;
        View      itemView;
        // The switch value is the view type. Type 0 is the top-three header, scaled by
        // DorveTo.scaleFactor. The plain rows are not scaled.
        switch (position) {
            case 0:
                //条目布局
                itemView = LayoutInflater.from(activity).inflate(R.layout.dorveto_fuhao_rank_layout, viewGroup, false);
                // Scaling runs only when a header view is created, not on each bind.
                ViewUtils.adjust(itemView, DorveTo.scaleFactor);
                holder = new FuhaoRankViewHolder(itemView);
                break;
            default:
                //条目布局
                itemView = LayoutInflater.from(activity).inflate(R.layout.recycle_item_live_rank_list, viewGroup, false);
                holder = new RankViewHolder(itemView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof FuhaoRankViewHolder) {

            FuhaoRankViewHolder holder = (FuhaoRankViewHolder) viewHolder;
            //第一名
            RankBean bean = rankList.get(0);
            holder.rankOneLevel.setViewMode(bean.getUser_grade());
            holder.rankOneHead.setImageURI(Uri.parse(TextUtils.isEmpty(bean.getUser_head())?"":bean.getUser_head()));
            holder.rankOneName.setText(TextUtils.isEmpty(bean.getUser_name())?"":bean.getUser_name());
            // The cost line gets its prefix only when a cost is present. Otherwise it stays blank.
            holder.rankOneSend.setText(TextUtils.isEmpty(bean.getUser_cost())?"":String.valueOf("共计消费"+bean.getUser_cost()));
            //第二名
            RankBean bean1 = rankList.get(1);
            holder.rankTwoLevel.setViewMode(bean1.getUser_grade());
            holder.rankTwoHead.setImageURI(Uri.parse(TextUtils.isEmpty(bean1.getUser_head())?"":bean1.getUser_head()));
            holder.rankTwoName.setText(TextUtils.isEmpty(bean1.getUser_name())?"":bean1.getUser_name());
            holder.rankTwoSend.setText(TextUtils.isEmpty(bean1.getUser_cost())?"":String.valueOf("共计消费"+bean1.getUser_cost()));
            //第三名
            RankBean bean2 = rankList.get(2);
            holder.rankThreeLevel.setViewMode(bean2.getUser_grade());
            holder.rankThreeHead.setImageURI(Uri.parse(TextUtils.isEmpty(bean2.getUser_head())?"":bean2.getUser_head()));
            holder.rankThreeName.setText(TextUtils.isEmpty(bean2.getUser_name())?"":bean2.getUser_name());
            holder.rankThreeSend.setText(TextUtils.isEmpty(bean2.getUser_cost())?"":String.valueOf("共计消费"+bean2.getUser_cost()));

            // All three layouts share the adapter as listener, and onClick tells them apart by
            // view id.
            holder.rankOneLayout.setOnClickListener(this);
            holder.rankTwoLayout.setOnClickListener(this);
            holder.rankThreeLayout.setOnClickListener(this);

        } else if (viewHolder instanceof RankViewHolder) {
            RankViewHolder holder = (RankViewHolder) viewHolder;
        // Row n shows entry n+2 under rank number n+3. For example, row 1 shows entry 3 as rank 4,
        // right after the header's three.
        RankBean bean = rankList.get(position+2);
            holder.idNumView.setText(String.valueOf(position+3));
            holder.avatar.setImageURI(Uri.parse(TextUtils.isEmpty(bean.getUser_head())?"":bean.getUser_head()));
            holder.userNameView.setText(TextUtils.isEmpty(bean.getUser_name())?"":bean.getUser_name());
            holder.gradeView.setViewMode(bean.getUser_grade());
            holder.sellMoneyView.setText(TextUtils.isEmpty(bean.getUser_cost())?"":String.valueOf("共计消费"+bean.getUser_cost()+"火币"));
        }
    }

    @Override
    public int getItemCount() {
        // Three entries share row 0, so rows = entries − 2, and never below zero. For example, 10 entries give 8 rows:
        // the header plus ranks 4–10.
        return Math.max(rankList.size()-2, 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row uses the header layout, and every other row is type 1.
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_fuhao_rankone:
                RankBean bean = rankList.get(0);
                break;
            case R.id.linear_fuhao_ranktwo:
                RankBean bean1 = rankList.get(1);
                break;
            case R.id.linear_fuhao_rankthree:
                RankBean bean2 = rankList.get(2);
                break;
        }
    }
}
