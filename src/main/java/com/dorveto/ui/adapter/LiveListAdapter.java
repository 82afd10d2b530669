/*
 * Shows a list of live broadcasts with two row kinds chosen by each item's live_state: ongoing
 * lives use the recycle_item_makelive layout with a LiveViewHolder, and all others use
 * recycle_item_finishlive with an AnchorLiveEndViewHolder. getItemViewType decides the kind,
 * onCreateViewHolder inflates it, and onBindViewHolder branches on the holder's class to fill in
 * the matching fields. Both kinds read the same LiveBaseBean at the given position.
 */
package com.dorveto.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorveto.R;
import com.dorveto.model.bean.LiveBaseBean;
import com.dorveto.ui.holder.AnchorLiveEndViewHolder;
import com.dorveto.ui.holder.LiveViewHolder;

import java.util.List;

public class LiveListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<LiveBaseBean> lives;

    public LiveListAdapter(Context context, List<LiveBaseBean> lives) {
        this.context = context;
        this.lives = lives;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View rootView;
        // View type 0 comes from getItemViewType only when live_state is "1".
        if (viewType == 0) {
            rootView = LayoutInflater.from(context).inflate(R.layout.recycle_item_makelive, parent, false);
            holder = new LiveViewHolder(rootView);
        } else {
            rootView = LayoutInflater.from(context).inflate(R.layout.recycle_item_finishlive, parent, false);
            holder = new AnchorLiveEndViewHolder(rootView);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The bean is read before the branch because both holder kinds bind from the same item.
        final LiveBaseBean bean = lives.get(position);
        if (holder instanceof AnchorLiveEndViewHolder) {//直播结束
            AnchorLiveEndViewHolder endHolder = (AnchorLiveEndViewHolder) holder;
            //封面
            endHolder.livePicture.setImageURI(Uri.parse(TextUtils.isEmpty(bean.getLive_pic()) ? "" : bean.getLive_pic()));
            //头像
            endHolder.avatar.setImageURI(Uri.parse(TextUtils.isEmpty(bean.getUser_head()) ? "" : bean.getUser_head()));
            //昵称
            endHolder.anchorName.setText(TextUtils.isEmpty(bean.getUser_name()) ? "" : bean.getUser_name());
            //等级
            endHolder.anchorGrade.setViewMode(bean.getUser_gread());
            //火值
            endHolder.fireValueNumber.setText(TextUtils.isEmpty(bean.getUser_fire()) ? "" : bean.getUser_fire());
            //观看人数
            endHolder.watchNumber.setText(TextUtils.isEmpty(bean.getLive_see()) ? "" : bean.getLive_see());

        } else if (holder instanceof LiveViewHolder) {
            // An ongoing row shows the live title where a finished row shows the anchor's avatar,
            // and both show the cover from getLive_pic.
            LiveViewHolder liveHolder = (LiveViewHolder) holder;
            //封面
            liveHolder.avatar.setImageURI(Uri.parse(TextUtils.isEmpty(bean.getLive_pic()) ? "" : bean.getLive_pic()));
            //标题
            liveHolder.liveName.setText(TextUtils.isEmpty(bean.getLive_title()) ? "" : bean.getLive_title());
            //等级
            liveHolder.anchorGrade.setViewMode(bean.getUser_gread());
            //火值
            liveHolder.fireValueNumber.setText(TextUtils.isEmpty(bean.getUser_fire()) ? "" : bean.getUser_fire());
            //观看人数
            liveHolder.watchNumber.setText(TextUtils.isEmpty(bean.getLive_see()) ? "" : bean.getLive_see());
            //昵称
            liveHolder.nickname.setText(TextUtils.isEmpty(bean.getUser_name()) ? "" : bean.getUser_name());
        }
    }

    @Override
    public int getItemCount() {
        return lives.size();
    }

    @Override
    public int getItemViewType(int position) {

        // TextUtils.equals accepts null, so a missing live_state gives type 1, the finished
        // layout. For example, "1" gives 0, while "0" or null gives 1.
        return TextUtils.equals("1", lives.get(position).getLive_state()) ? 0 : 1;
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the item id.
        return position;
    }

}
