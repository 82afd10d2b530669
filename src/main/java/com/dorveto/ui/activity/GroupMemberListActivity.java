/*
 * Paged list of a group's members, fetched with getGroupUserList for the groupId from the intent
 * and shown through GroupMemberAdapter, which is built from manageList and userList.
 * setWidgetState wires the recycler view for pull-to-refresh and load-more and requests the first
 * page. onRefresh resets pageIndex to 1 and onLoading advances it, each before calling
 * loadMembers, so pageIndex names the page being requested. setManagerVisibility shows the manage
 * bar for member types 1 and 2, and tapping that bar toggles the adapter between edit and normal
 * mode.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.GroupMember;
import com.dorveto.ui.adapter.GroupMemberAdapter;
import com.dorveto.ui.listener.LoadMoreListener;
import com.dorveto.ui.listener.RefreshListener;
import com.dorveto.ui.navigation.ActivityNavigator;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈成员列表页
 */
public class GroupMemberListActivity extends BaseActivity implements LoadMoreListener, RefreshListener {

    private RelativeLayout memberManageLayout;
    DorveToRecycleView recyclerView;
    private GroupMemberAdapter memberAdapter;
    public String groupId;
    private boolean editMode;
    private TextView editTextView;
    /**
     * Sent unchanged with every getGroupUserList call.
     */
    public int pageSize = 10;
    /**
     * 1-based page number of the next request; reset to 1 on refresh and incremented before each
     * load-more, so after two load-mores it is 3.
     */
    public int pageIndex = 1;
    /**
     * Both lists are given to GroupMemberAdapter in setWidgetState.
     */
    List<GroupMember.ManageBean> manageList = new ArrayList<>();
    List<GroupMember.UserBean> userList = new ArrayList<>();

    @Override
    protected void getIntentData(Intent intent) {
        // Null if the extra is absent; the value is passed as is into every member request.
        groupId = intent.getStringExtra("groupId");
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_menberlist);
    }

    @Override
    protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleHomeBtn(R.mipmap.group);
        titleCentterIamgeShow(R.mipmap.menberlist);
        titleConfrimBtn(R.mipmap.serch);
        titleFunctionBtn(R.mipmap.letter);
    }

    @Override
    protected void initWidget() {
        memberManageLayout = (RelativeLayout) findViewById(R.id.layout_manager_group_member);
        editTextView = (TextView) findViewById(R.id.text_member_edit);
        recyclerView = (DorveToRecycleView) findViewById(R.id.recycle_view);
    }

    @Override
    protected void setWidgetState() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        memberAdapter = new GroupMemberAdapter(this, manageList, userList);
        recyclerView.setAdapter(memberAdapter);
        recyclerView.setLoadingEnable(true);
        recyclerView.setRefreshEnable(true);
        recyclerView.setLoadingListener(this);
        recyclerView.setRefreshListener(this);
        memberManageLayout.setOnClickListener(this);
        recyclerView.setOnItemClick(new GroupMemberItemClickListener(this));
        // The first request uses pageIndex 1 and isRefresh false, the same flag a load-more sends.
        loadMembers(false);
    }

    public void loadMembers(boolean isRefresh) {
        // userId comes from the base class; the callback is told whether this load is a refresh,
        // while the empty string and false are passed as they stand.
        ApiClientFactory.subscribe(
                ApiClientFactory.createService(ApiService.class).getGroupUserList(userId, groupId, pageIndex, pageSize),
                new GroupMemberListCallback(this, this, "", false, isRefresh));
    }


    void setManagerVisibility(int myType) {
        // Only types 1 and 2 show the manage bar; any other value, including 0, sets it GONE so it
        // takes no layout space.
        if (myType == 1 || myType == 2) {
            memberManageLayout.setVisibility(View.VISIBLE);
        } else {
            memberManageLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_manager_group_member:
                // editMode starts false, so the first tap shows 完成 and turns manage mode on, and
                // the next tap goes back to 编辑 with manage mode off.
                editMode = !editMode;
                if (editMode) {
                    editTextView.setText("完成");
                    // notifyDataSetChanged makes the rows rebind so the new mode shows at once.
                    memberAdapter.setManageMode(true);
                    memberAdapter.notifyDataSetChanged();
                } else {
                    editTextView.setText("编辑");
                    memberAdapter.setManageMode(false);
                    memberAdapter.notifyDataSetChanged();
                }
                break;

            case R.id.library_title_return_btn:
                finish();
                break;

            case R.id.library_title_home_btn:
                ActivityNavigator.openHomeActivity(this, false);
                break;

            case R.id.library_title_confirm_btn:
                ActivityNavigator.openFunctionSearchActivity(this, false);
                break;

            case R.id.library_title_function_btn:
                ActivityNavigator.openPersonalMsgActivity(this, false);
                break;

            default:
                break;
        }
    }


    @Override
    public void onRefresh() {
        // Resetting before the call makes a refresh fetch the first page, however far load-more
        // had gone.
        pageIndex = 1;
        loadMembers(true);
    }

    @Override
    public void onLoading() {
        // Incremented before the call so the request asks for the next page: starting from 1, the
        // first load-more asks for page 2.
        pageIndex++;
        loadMembers(false);
    }
}
