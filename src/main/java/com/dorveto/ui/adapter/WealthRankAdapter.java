/*
 * Feeds a RecyclerView with a wealth ranking in which the first row is a podium for the top three
 * users and each later row shows one user with a numbered rank, starting at 4. getItemViewType
 * gives type 0 to position 0, and onCreateViewHolder inflates and scales the podium layout for it
 * or a plain rank row otherwise. onBindViewHolder reads the shared users list: fixed indices 0 to
 * 2 for the podium, position + 2 for the other rows. The adapter listens for clicks on the podium
 * blocks and enters a user's live room only when that user's status is 1.
 */
package com.dorveto.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import quavilio.six.util.ViewUtils;

import com.dorveto.DorveTo;
import com.dorveto.R;
import com.dorveto.model.bean.BaseUserBean;
import com.dorveto.ui.holder.FuhaoRankViewHolder;
import com.dorveto.ui.holder.RankViewHolder;

import java.util.List;

import lannerix.utils.EnterLiveRoomUtils;

public class WealthRankAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    private List<BaseUserBean> users;

    public WealthRankAdapter(Activity context, List<BaseUserBean> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            View rootView = LayoutInflater.from(context).inflate(R.layout.dorveto_fuhao_rank_layout, parent, false);
            // Only the podium layout is scaled with DorveTo.adjustParam; list rows are inflated
            // as-is.
            ViewUtils.adjust(rootView, DorveTo.adjustParam);
            holder = new FuhaoRankViewHolder(rootView);
        } else {
            View rootView = LayoutInflater.from(context).inflate(R.layout.recycle_item_live_rank_list, parent, false);
            holder = new RankViewHolder(rootView);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FuhaoRankViewHolder) {
            FuhaoRankViewHolder rankHolder = (FuhaoRankViewHolder) holder;

            BaseUserBean bean = users.get(0);
            rankHolder.rankOneLevel.setViewMode(bean.getUser_grade());
            rankHolder.rankOneHead.setImageURI(Uri.parse(TextUtils.isEmpty(bean.getUser_head()) ? "" : bean.getUser_head()));
            rankHolder.rankOneName.setText(TextUtils.isEmpty(bean.getUser_name()) ? "" : bean.getUser_name());
            // A spending amount shows with the "共计消费" prefix only when it is non-empty; list rows
            // below also append "火币", while podium entries do not.
            rankHolder.rankOneSend.setText(TextUtils.isEmpty(bean.getUser_cost()) ? "" : "共计消费" + bean.getUser_cost());

            bean = users.get(1);
            rankHolder.rankTwoLevel.setViewMode(bean.getUser_grade());
            rankHolder.rankTwoHead.setImageURI(Uri.parse(TextUtils.isEmpty(bean.getUser_head()) ? "" : bean.getUser_head()));
            rankHolder.rankTwoName.setText(TextUtils.isEmpty(bean.getUser_name()) ? "" : bean.getUser_name());
            rankHolder.rankTwoSend.setText(TextUtils.isEmpty(bean.getUser_cost()) ? "" : "共计消费" + bean.getUser_cost());

            bean = users.get(2);
            rankHolder.rankThreeLevel.setViewMode(bean.getUser_grade());
            rankHolder.rankThreeHead.setImageURI(Uri.parse(TextUtils.isEmpty(bean.getUser_head()) ? "" : bean.getUser_head()));
            rankHolder.rankThreeName.setText(TextUtils.isEmpty(bean.getUser_name()) ? "" : bean.getUser_name());
            rankHolder.rankThreeSend.setText(TextUtils.isEmpty(bean.getUser_cost()) ? "" : "共计消费" + bean.getUser_cost());

            // All three blocks share this adapter as their listener, and onClick separates them by
            // view id.
            rankHolder.rankOneLayout.setOnClickListener(this);
            rankHolder.rankTwoLayout.setOnClickListener(this);
            rankHolder.rankThreeLayout.setOnClickListener(this);

        } else if (holder instanceof RankViewHolder) {
            RankViewHolder rankHolder = (RankViewHolder) holder;
            // Position 1 is the first list row and reads users.get(3), the fourth user; each later
            // position shifts the index by 2 to skip the users folded into the podium.
            BaseUserBean bean = users.get(position + 2);
            // The displayed rank is position + 3, so position 1 shows "4" for users.get(3), and
            // the rank always equals the list index plus one.
            rankHolder.idNumView.setText(String.valueOf(position + 3));
            rankHolder.avatar.setImageURI(Uri.parse(TextUtils.isEmpty(bean.getUser_head()) ? "" : bean.getUser_head()));
            rankHolder.userNameView.setText(TextUtils.isEmpty(bean.getUser_name()) ? "" : bean.getUser_name());
            rankHolder.gradeView.setViewMode(bean.getUser_grade());
            rankHolder.sellMoneyView.setText(TextUtils.isEmpty(bean.getUser_cost()) ? "" : "共计消费" + bean.getUser_cost() + "火币");
        }
    }

    @Override
    public int getItemCount() {
        // Eight users give 6 rows: the podium plus ranks 4 to 8. Fewer than three users clamp the
        // count to 0, so the podium never reads a missing index.
        return Math.max(users.size() - 2, 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onClick(View v) {
        // Block ids map to fixed indices (rankone 0, ranktwo 1, rankthree 2). Only a status of 1
        // passes the user id to EnterLiveRoomUtils; any other id or status is ignored.
        switch (v.getId()) {
            case R.id.linear_fuhao_ranktwo:
                if (users.get(1).getStatus() == 1) {
                    EnterLiveRoomUtils.getCurrentLiveInfo(context, users.get(1).getUser_id());
                }
                break;

            case R.id.linear_fuhao_rankone:
                if (users.get(0).getStatus() == 1) {
                    EnterLiveRoomUtils.getCurrentLiveInfo(context, users.get(0).getUser_id());
                }
                break;

            case R.id.linear_fuhao_rankthree:
                if (users.get(2).getStatus() == 1) {
                    EnterLiveRoomUtils.getCurrentLiveInfo(context, users.get(2).getUser_id());
                }
                break;
        }
    }
}
