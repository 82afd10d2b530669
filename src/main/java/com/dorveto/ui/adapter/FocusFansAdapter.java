/*
 * Shows the focusList entries, then the fansList entries, in one RecyclerView, each section under
 * a header row. The headers show counts read from preferences with "--" as the default: the first
 * from "focusCount", the second from "myFansCount". Entry rows use recycle_item_fans and are
 * filled from whichever list the row falls in, with null or empty text fields shown as empty.
 * There is no swiping or cancel action.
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

import quavilio.six.util.PreferenceUtils;

import com.dorveto.R;
import com.dorveto.model.bean.UserFocusBean;
import com.dorveto.model.bean.UserMyFansBean;
import com.dorveto.ui.holder.CenterViewHolder;
import com.dorveto.ui.holder.DualTextViewHolder;

import java.util.List;

public class FocusFansAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<UserFocusBean.DataBean> focusList;
    /**
     * Both lists are held by reference, so the caller must call a notify method after changing
     * them.
     */
    private List<UserMyFansBean.DataBean> fansList;
    private String currentUserId;

    public FocusFansAdapter(Activity context, List<UserFocusBean.DataBean> focusList, List<UserMyFansBean.DataBean> fansList) {
        this.context = context;
        this.focusList = focusList;
        this.fansList = fansList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        
        // Type 0 is an entry row and any other type is a header; getItemViewType only returns 0 or
        // 1.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.recycle_item_fans, parent, false);
            holder = new CenterViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.divider_center_view, parent, false);
            holder = new DualTextViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DualTextViewHolder) {
            DualTextViewHolder dualHolder = (DualTextViewHolder) holder;
            
            // Read on each header bind, so the latest saved counts appear whenever a header is
            // rebound.
            String focusCount = PreferenceUtils.getPreference("focusCount", "--");
            String myFansCount = PreferenceUtils.getPreference("myFansCount", "--");
            
            // Position 0 is the focus header. The other header sits at focusList.size() + 1 and
            // shows the fan count.
            if (position == 0) {
                dualHolder.leftText.setText("");
                dualHolder.rightText.setText(focusCount);
            } else {
                dualHolder.leftText.setText("");
                dualHolder.rightText.setText(myFansCount);
            }
            
        } else if (holder instanceof CenterViewHolder) {
            CenterViewHolder centerHolder = (CenterViewHolder) holder;
            
            // With 2 focus entries, rows 1 and 2 are focusList indexes 0 and 1, row 3 is the
            // second header, and row 4 is fansList index 4 - 2 - 2 = 0.
            if (position < focusList.size() + 2) {
                UserFocusBean.DataBean focus = focusList.get(position - 1);
                currentUserId = focus.getUser_id();
                
                centerHolder.head.setImageURI(Uri.parse(
                    TextUtils.isEmpty(focus.getUser_head()) ? "" : focus.getUser_head()));
                centerHolder.nameText.setText(
                    TextUtils.isEmpty(focus.getUser_name()) ? "" : focus.getUser_name());
                centerHolder.desText.setText(
                    TextUtils.isEmpty(focus.getUser_text()) ? "" : focus.getUser_text());
                centerHolder.levelText.setViewMode(focus.getUser_grade());
                centerHolder.fireValueText.setText(
                    TextUtils.isEmpty(focus.getUser_fire()) ? "" : focus.getUser_fire());
                centerHolder.fansText.setText(
                    TextUtils.isEmpty(focus.getUser_fans()) ? "" : focus.getUser_fans());

                if (focus.getStatus() == 1) {
                    centerHolder.statusButton.setVisibility(View.VISIBLE);
                    centerHolder.statusButton.setText("");
                } else {
                    centerHolder.statusButton.setVisibility(View.VISIBLE);
                    centerHolder.statusButton.setText("");
                }
            } else {
                // The subtraction skips both header rows and all focus rows that come before the
                // fan section.
                UserMyFansBean.DataBean fan = fansList.get(position - 2 - focusList.size());
                currentUserId = fan.getUser_id();
                
                centerHolder.head.setImageURI(Uri.parse(
                    TextUtils.isEmpty(fan.getUser_head()) ? "" : fan.getUser_head()));
                centerHolder.nameText.setText(
                    TextUtils.isEmpty(fan.getUser_name()) ? "" : fan.getUser_name());
                centerHolder.desText.setText(
                    TextUtils.isEmpty(fan.getUser_text()) ? "" : fan.getUser_text());
                centerHolder.levelText.setViewMode(fan.getUser_grade());
                centerHolder.fireValueText.setText(
                    TextUtils.isEmpty(fan.getUser_fire()) ? "" : fan.getUser_fire());
                centerHolder.fansText.setText(
                    TextUtils.isEmpty(fan.getUser_fans()) ? "" : fan.getUser_fans());

                if (fan.getStatus() == 1) {
                    centerHolder.statusButton.setVisibility(View.VISIBLE);
                    centerHolder.statusButton.setText("");
                } else {
                    centerHolder.statusButton.setVisibility(View.VISIBLE);
                    centerHolder.statusButton.setText("");
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Always includes the two header rows, even when both lists are empty.
        return focusList.size() + fansList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // positions 0 and focusList.size() + 1 are the section headers
        if (position == 0 || position == focusList.size() + 1) {
            return 1;
        } else {
            return 0;
        }
    }
}
