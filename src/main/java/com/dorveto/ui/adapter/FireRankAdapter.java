/*
 * Feeds a RecyclerView with a user ranking in which the first row is a podium showing the top
 * three users together, and each later row shows one user from the fourth onward. getItemViewType
 * picks the podium for position 0, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it from the shared users list. The adapter is also the click listener for
 * the three podium blocks. onClick looks up the tapped user by fixed index in the same list and
 * enters their live room only when their status is 1.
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
import com.dorveto.ui.holder.AnchorViewHolder;
import com.dorveto.ui.holder.HuozhiRankViewHolder;

import java.util.List;

import lannerix.utils.EnterLiveRoomUtils;

/**
 * Row positions and list indices are offset: position 0 covers users 0 to 2, and each position p
 * from 1 up covers users.get(p + 2), so the last position, size - 3, lands on the last user.
 */
public class FireRankAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    private List<BaseUserBean> users;

    public FireRankAdapter(Activity context, List<BaseUserBean> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // getItemViewType returns 0 only for position 0, so this layout serves the first row
        // alone.
        if (viewType == 0) {
            View rootView = LayoutInflater.from(context).inflate(R.layout.dorveto_huozhi_rank_layout, parent, false);
            // Only the podium layout is scaled with DorveTo.adjustParam.
            ViewUtils.adjust(rootView, DorveTo.adjustParam);
            holder = new HuozhiRankViewHolder(rootView);
        } else {
            View rootView = LayoutInflater.from(context).inflate(R.layout.recycle_item_livefind, parent, false);
            holder = new AnchorViewHolder(rootView);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The podium ignores position and always reads indices 0, 1 and 2.
        if (holder instanceof HuozhiRankViewHolder) {
            HuozhiRankViewHolder rankHolder = (HuozhiRankViewHolder) holder;
            BaseUserBean bean = users.get(0);
            // TextUtils.isEmpty is true for null as well as for empty text, so a missing field
            // becomes "" before it reaches Uri.parse or setText; the same guard repeats below.
            rankHolder.rankOneHead.setImageURI(Uri.parse(TextUtils.isEmpty(bean.getUser_head()) ? "" : bean.getUser_head()));
            rankHolder.rankOneLevel.setViewMode(bean.getUser_grade());
            rankHolder.rankOneName.setText(TextUtils.isEmpty(bean.getUser_name()) ? "" : bean.getUser_name());
            rankHolder.rankOneIntro.setText(TextUtils.isEmpty(bean.getUser_text()) ? "" : bean.getUser_text());
            rankHolder.rankOneFireValue.setText(TextUtils.isEmpty(bean.getUser_fire()) ? "" : bean.getUser_fire());
            rankHolder.rankOneFans.setText(TextUtils.isEmpty(bean.getUser_fans()) ? "" : bean.getUser_fans());

            bean = users.get(1);
            rankHolder.rankTwoHead.setImageURI(Uri.parse(TextUtils.isEmpty(bean.getUser_head()) ? "" : bean.getUser_head()));
            rankHolder.rankTwoLevel.setViewMode(bean.getUser_grade());
            rankHolder.rankTwoName.setText(TextUtils.isEmpty(bean.getUser_name()) ? "" : bean.getUser_name());
            rankHolder.rankTwoIntro.setText(TextUtils.isEmpty(bean.getUser_text()) ? "" : bean.getUser_text());
            rankHolder.rankTwoFireValue.setText(TextUtils.isEmpty(bean.getUser_fire()) ? "" : bean.getUser_fire());
            rankHolder.rankTwoFans.setText(TextUtils.isEmpty(bean.getUser_fans()) ? "" : bean.getUser_fans());

            bean = users.get(2);
            rankHolder.rankThreeHead.setImageURI(Uri.parse(TextUtils.isEmpty(bean.getUser_head()) ? "" : bean.getUser_head()));
            rankHolder.rankThreeLevel.setViewMode(bean.getUser_grade());
            rankHolder.rankThreeName.setText(TextUtils.isEmpty(bean.getUser_name()) ? "" : bean.getUser_name());
            rankHolder.rankThreeIntro.setText(TextUtils.isEmpty(bean.getUser_text()) ? "" : bean.getUser_text());
            rankHolder.rankThreeFireValue.setText(TextUtils.isEmpty(bean.getUser_fire()) ? "" : bean.getUser_fire());
            rankHolder.rankThreeFans.setText(TextUtils.isEmpty(bean.getUser_fans()) ? "" : bean.getUser_fans());

            // The three blocks share this adapter as their listener, and onClick tells them apart
            // by view id.
            rankHolder.rankOneLayout.setOnClickListener(this);
            rankHolder.rankTwoLayout.setOnClickListener(this);
            rankHolder.rankThreeLayout.setOnClickListener(this);

        } else if (holder instanceof AnchorViewHolder) {
            AnchorViewHolder anchorHolder = (AnchorViewHolder) holder;
            // Example: position 1 binds users.get(3), the fourth user, and position 4 binds
            // users.get(6).
            BaseUserBean bean = users.get(position + 2);
            anchorHolder.nameText.setText(TextUtils.isEmpty(bean.getUser_name()) ? "" : bean.getUser_name());
            anchorHolder.head.setImageURI(Uri.parse(TextUtils.isEmpty(bean.getUser_head()) ? "" : bean.getUser_head()));
            anchorHolder.levelView.setViewMode(bean.getUser_grade());
            anchorHolder.fansText.setText(TextUtils.isEmpty(bean.getUser_fans()) ? "" : bean.getUser_fans());
            anchorHolder.fireValueText.setText(TextUtils.isEmpty(bean.getUser_fire()) ? "" : bean.getUser_fire());
            anchorHolder.tagText.setText(TextUtils.isEmpty(bean.getUser_text()) ? "" : bean.getUser_text());

            // The live button shows only for status 1, as in LiveFindAdapter. Visibility is set on
            // every bind because holders are recycled.
            if (bean.getStatus() == 1) {
                anchorHolder.liveButton.setVisibility(View.VISIBLE);
            } else {
                anchorHolder.liveButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The three podium users fold into one row, so ten users give 8 rows. With fewer than
        // three users the result is at most 0 and clamped to 0, so the podium, which needs indices
        // 0 to 2, is never bound.
        return Math.max(users.size() - 2, 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onClick(View v) {
        // Each block id maps to a fixed index (rankone 0, ranktwo 1, rankthree 2), and
        // EnterLiveRoomUtils gets that user's id only for status 1; any other id or status does
        // nothing.
        switch (v.getId()) {
            case R.id.linear_huozhi_ranktwo:
                if (users.get(1).getStatus() == 1) {
                    EnterLiveRoomUtils.getCurrentLiveInfo(context, users.get(1).getUser_id());
                }
                break;

            case R.id.linear_huozhi_rankone:
                if (users.get(0).getStatus() == 1) {
                    EnterLiveRoomUtils.getCurrentLiveInfo(context, users.get(0).getUser_id());
                }
                break;

            case R.id.linear_huozhi_rankthree:
                if (users.get(2).getStatus() == 1) {
                    EnterLiveRoomUtils.getCurrentLiveInfo(context, users.get(2).getUser_id());
                }
                break;
        }
    }
}
