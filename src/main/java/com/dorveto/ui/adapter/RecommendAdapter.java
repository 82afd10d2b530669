package com.dorveto.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import quavilio.six.base.BaseActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.RecommendBean;
import com.dorveto.ui.widget.AnchorGradeTextView;

import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.RecommendViewHolder> {

    ApiService orderApi = ApiClientFactory.createService(ApiService.class);

    private Context context;
    List<RecommendBean> recommends;
    private String userId;

    public RecommendAdapter(Context mContext, List<RecommendBean> recommendBeanList, String userId) {
        this.context = mContext;
        this.recommends = recommendBeanList;
        this.userId = userId;
    }

    @Override
    public RecommendViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recomend_layout, viewGroup, false);
        return new RecommendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecommendViewHolder reviewDetailViewHolder, int i) {
        RecommendBean item = recommends.get(i);

        // One-element array so the click listener can toggle the state between clicks
        Boolean[] isFocuses = {(Boolean) reviewDetailViewHolder.focusButton.getTag()};
        reviewDetailViewHolder.focusButton.setOnClickListener(new FocusClickListener(this, isFocuses, i));

        reviewDetailViewHolder.avatar.setImageURI(Uri.parse(TextUtils.isEmpty(item.getUser_head()) ? "" : item.getUser_head()));

        reviewDetailViewHolder.nickname.setText(TextUtils.isEmpty(item.getUser_name()) ?
                "" : item.getUser_name());

        reviewDetailViewHolder.introduce.setText(TextUtils.isEmpty(item.getUser_text()) ?
                "" : item.getUser_text());

        reviewDetailViewHolder.huozhi.setText(TextUtils.isEmpty(item.getUser_fire()) ?
                "" : item.getUser_fire());

        reviewDetailViewHolder.fans.setText(TextUtils.isEmpty(item.getUser_fans()) ?
                "" : item.getUser_fans());

        reviewDetailViewHolder.gradeView.setViewMode(item.getUser_grade());
    }


    void follow(String focusId) {
        ApiClientFactory.subscribe(orderApi.insertFocus(userId, focusId), new NoOpLoadCallbackOne(this, (BaseActivity) context, "", true));
    }

    void unfollow(String focusId) {
        ApiClientFactory.subscribe(orderApi.cancelFocus(userId, focusId), new NoOpLoadCallbackTwo(this, (BaseActivity) context, "", true));
    }


    @Override
    public int getItemCount() {
        return recommends.size();
    }


    public class RecommendViewHolder extends RecyclerView.ViewHolder {
        TextView fans;
        TextView huozhi;
        TextView introduce;
        TextView nickname;
        TextView focusButton;
        SimpleDraweeView avatar;
        AnchorGradeTextView gradeView;
        public RecommendViewHolder(View itemView) {
            super(itemView);

            focusButton = (TextView) itemView.findViewById(R.id.tv_focus);
            avatar = (SimpleDraweeView) itemView.findViewById(R.id.iv_normal_personal_head_view_recommend);

            nickname = (TextView) itemView.findViewById(R.id.tv_recommend_nickname);
            introduce = (TextView) itemView.findViewById(R.id.tv_recommend_introduce);

            huozhi = (TextView) itemView.findViewById(R.id.tv_recommend_huozhi);
            fans = (TextView) itemView.findViewById(R.id.tv_recommend_fans);

            gradeView = (AnchorGradeTextView) itemView.findViewById(R.id.btn_miji_level_recommend);

            focusButton.setTag(Boolean.valueOf(true));
        }
    }
}
