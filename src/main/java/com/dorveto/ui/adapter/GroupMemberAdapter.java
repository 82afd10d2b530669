/*
 * Lists a group's members in one RecyclerView: manager rows, then one divider row if there are any
 * managers, then ordinary user rows. Binding and memberIdAt use the same row-to-list mapping. The
 * three click listeners pass a row position to changeRole, deleteMember or topMember, which look
 * up the member's id and send a request with the activity's userId and groupId. The callbacks for
 * role changes and pinning reload the members, while deletion removes the entry here. Manage mode
 * decides whether a row shows its status button or the action buttons named by its comment string.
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

import quavilio.six.base.BaseActivity;

import com.dorveto.R;
import com.dorveto.model.bean.GroupMember;
import com.dorveto.ui.activity.GroupMemberListActivity;
import com.dorveto.ui.holder.EmptyViewHolder;
import com.dorveto.ui.holder.MemberViewHolder;

import rx.Observable;

import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;

import java.util.List;

public class GroupMemberAdapter extends RecyclerView.Adapter {
    /**
     * This field is package-private for the callbacks, which cast it to GroupMemberListActivity.
     * The constructor accepts any Activity, but the request and callback paths need this exact
     * activity.
     */
    Context context;
    /**
     * Manager entries fill rows 0 to size−1. Both lists are held by reference, and
     * DeleteMemberCallback removes entries from them directly.
     */
    List<GroupMember.ManageBean> manageList;
    List<GroupMember.UserBean> userList;
    /**
     * Every bind and every action overwrites this value. The action methods set it from memberIdAt
     * before using it, so a value left over from binding never reaches a request.
     */
    private String currentUserId = "";
    /**
     * This flag is read only at bind time. Rows already on screen change only after they are bound
     * again.
     */
    private boolean manageMode;

    public GroupMemberAdapter(Activity context, List<GroupMember.ManageBean> members, List<GroupMember.UserBean> users) {
        this.context = context;
        this.manageList = members;
        this.userList = users;
    }

    public void setManageMode(boolean manageMode) {
        this.manageMode = manageMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View itemView;
        // View type 0 is a member row. Any other type, which getItemViewType gives only to the
        // divider, gets the divider holder.
        switch (viewType) {
            case 0:
                itemView = LayoutInflater.from(context).inflate(R.layout.recycle_item_menberlist, parent, false);
                holder = new MemberViewHolder(itemView);
                break;
            default:
                itemView = LayoutInflater.from(context).inflate(R.layout.divider_view, parent, false);
                holder = new EmptyViewHolder(itemView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Divider rows use EmptyViewHolder, so nothing is bound to them.
        if (holder instanceof MemberViewHolder) {
            MemberViewHolder memberHolder = ((MemberViewHolder) holder);
            String comment = "";
            if (position < manageList.size()) {
                GroupMember.ManageBean bean = manageList.get(position);
                currentUserId = bean.getUser_id();
                comment = bean.getComment();
                memberHolder.avatar.setImageURI(Uri.parse(TextUtils.isEmpty(bean.getUser_head()) ? "" : bean.getUser_head()));
                memberHolder.memberName.setText(TextUtils.isEmpty(bean.getUser_name()) ? "" : bean.getUser_name());
                memberHolder.memberDesc.setText(TextUtils.isEmpty(bean.getUser_text()) ? "" : bean.getUser_text());
                memberHolder.memberGroupJob.setText(TextUtils.isEmpty(bean.getGroup_job()) ? "" : bean.getGroup_job());
                memberHolder.memberLevel.setViewMode(bean.getUser_grade());
                memberHolder.memberFireValue.setText(TextUtils.isEmpty(bean.getUser_fire()) ? "" : bean.getUser_fire());
                memberHolder.memberFans.setText(TextUtils.isEmpty(bean.getUser_fans()) ? "" : bean.getUser_fans());
                // Status 1 shows one label and any other status shows the other. The button is
                // made visible in both cases, and bindOperationButtons hides it again in manage
                // mode.
                if (bean.getStatus() == 1) {
                    memberHolder.memberStateButton.setVisibility(View.VISIBLE);
                    memberHolder.memberStateButton.setText("正在直播");
                } else {
                    memberHolder.memberStateButton.setVisibility(View.VISIBLE);
                    memberHolder.memberStateButton.setText("寻踪觅迹");
                }
            } else {
                GroupMember.UserBean bean;
                // skip the divider row that follows the managers
                if (manageList.size() > 0) {
                    // With 3 managers, row 3 is the divider and row 4 is user 0 (4 − 3 − 1). With
                    // no managers, row 0 is user 0.
                    bean = userList.get(position - manageList.size() - 1);
                } else {
                    bean = userList.get(position - manageList.size());
                }
                currentUserId = bean.getUser_id();
                comment = bean.getComment();
                memberHolder.avatar.setImageURI(Uri.parse(TextUtils.isEmpty(bean.getUser_head()) ? "" : bean.getUser_head()));
                memberHolder.memberName.setText(TextUtils.isEmpty(bean.getUser_name()) ? "" : bean.getUser_name());
                memberHolder.memberDesc.setText(TextUtils.isEmpty(bean.getUser_text()) ? "" : bean.getUser_text());
                memberHolder.memberGroupJob.setText(TextUtils.isEmpty(bean.getGroup_job()) ? "" : bean.getGroup_job());
                memberHolder.memberLevel.setViewMode(bean.getUser_grade());
                memberHolder.memberFireValue.setText(TextUtils.isEmpty(bean.getUser_fire()) ? "" : bean.getUser_fire());
                memberHolder.memberFans.setText(TextUtils.isEmpty(bean.getUser_fans()) ? "" : bean.getUser_fans());
                if (bean.getStatus() == 1) {
                    memberHolder.memberStateButton.setVisibility(View.VISIBLE);
                    memberHolder.memberStateButton.setText("正在直播");
                } else {
                    memberHolder.memberStateButton.setVisibility(View.VISIBLE);
                    memberHolder.memberStateButton.setText("寻踪觅迹");
                }
            }
            // The comment holds up to three comma-separated flags: advance (0 hides it, while 1
            // and 2 show it with different labels), remove (0 or 1) and top (0 or 1). Elements
            // after the third are ignored.
            String[] actions = comment.split(",");
            if (actions.length > 0)
                bindOperationButtons(memberHolder, actions);
            // New listeners are set on every bind. They keep the holder rather than the position,
            // so they read the holder's current adapter position when clicked.
            memberHolder.advanceMember.setOnClickListener(new ChangeRoleClickListener(this, actions, holder));
            memberHolder.clearMember.setOnClickListener(new DeleteMemberClickListener(this, holder));
            memberHolder.topMember.setOnClickListener(new TopMemberClickListener(this, holder));
        }
    }

    private void bindOperationButtons(MemberViewHolder memberHolder, String[] actions) {
        // A button whose flag is missing or matches no code keeps whatever visibility its view
        // already had.
        if (manageMode) {
            memberHolder.memberStateButton.setVisibility(View.GONE);
            memberHolder.managerLayout.setVisibility(View.VISIBLE);
            for (int index = 0; index < actions.length; index++) {
                if (index == 0) {
                    if (TextUtils.equals(actions[index], "0")) {
                        memberHolder.advanceMember.setVisibility(View.GONE);
                    } else if (TextUtils.equals(actions[index], "1")) {
                        memberHolder.advanceMember.setVisibility(View.VISIBLE);
                        memberHolder.advanceMember.setText("升职");
                    } else if (TextUtils.equals(actions[index], "2")) {
                        memberHolder.advanceMember.setVisibility(View.VISIBLE);
                        memberHolder.advanceMember.setText("降职");
                    }
                } else if (index == 1) {
                    if (TextUtils.equals(actions[index], "0")) {
                        memberHolder.clearMember.setVisibility(View.GONE);
                    } else if (TextUtils.equals(actions[index], "1")) {
                        memberHolder.clearMember.setVisibility(View.VISIBLE);
                        memberHolder.clearMember.setText("剔除");
                    }
                } else if (index == 2) {
                    if (TextUtils.equals(actions[index], "0")) {
                        memberHolder.topMember.setVisibility(View.GONE);
                    } else if (TextUtils.equals(actions[index], "1")) {
                        memberHolder.topMember.setVisibility(View.VISIBLE);
                        memberHolder.topMember.setText("置顶");
                    }
                }
            }
        } else {
            memberHolder.memberStateButton.setVisibility(View.VISIBLE);
            memberHolder.managerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The divider adds one row when managers exist. For example, 2 managers and 5 users give 8
        // rows, while 0 managers and 5 users give 5.
        return manageList.size() > 0 ? manageList.size() + userList.size() + 1 : manageList.size() + userList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the row right after the last manager is type 1, and only when there is at least one
        // manager.
        if (manageList.size() > 0) {
            if (position == manageList.size())
                return 1;
        }
        return 0;
    }

    /**
     * The user id of the member row at this position (same mapping as binding).
     */
    private String memberIdAt(int position) {
        if (position < manageList.size()) {
            return manageList.get(position).getUser_id();
        }
        // The caller must pass a member row. The divider row maps to user index −1.
        return userList.get(manageList.size() > 0 ? position - manageList.size() - 1 : position - manageList.size()).getUser_id();
    }

    /**
     * The actions argument is the single code taken from the row's comment and is sent unchanged.
     * No request is made when the member has no id, and ChangeRoleCallback reloads the members
     * afterwards.
     */
    void changeRole(String actions, int position) {
        currentUserId = memberIdAt(position);
        if (!TextUtils.isEmpty(currentUserId)) {
            ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).adjustPosition(((GroupMemberListActivity) context).userId,
                    currentUserId, ((GroupMemberListActivity) context).groupId, actions), new ChangeRoleCallback(this, (BaseActivity) context, "", false, actions));
        }
    }

    /**
     * Asks the server to pin the member. Nothing is reordered here, because TopMemberCallback
     * reloads the members when loading completes.
     */
    final void topMember(int position) {
        currentUserId = memberIdAt(position);
        if (!TextUtils.isEmpty(currentUserId)) {
            Observable call = ApiClientFactory.createService(ApiService.class).stickGroupUser(((BaseActivity) context).userId,
                    currentUserId, ((GroupMemberListActivity) context).groupId);
            ApiClientFactory.subscribe(call,
                    new TopMemberCallback(this, (BaseActivity) context, "", false));
        }

    }

    /**
     * The row position is passed on so that DeleteMemberCallback can remove that same row locally
     * instead of reloading.
     */
    final void deleteMember(int position) {
        currentUserId = memberIdAt(position);
        if (!TextUtils.isEmpty(currentUserId)) {
            ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).removeGroupMember(((BaseActivity) context).userId,
                    currentUserId, ((GroupMemberListActivity) context).groupId), new DeleteMemberCallback(this, (BaseActivity) context, "", true, position));
        }
    }
}
