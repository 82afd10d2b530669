/*
 * Shows the group list with GroupAdapter over groupList, with pull-to-refresh and load-more both
 * handled by this fragment. Refresh sets pageNum to 1 and load-more adds one, and both pass the
 * new page to loadGroups. loadGroups requests that page from getGroupList, using userId from the
 * base class, and hands the reply to GroupListCallback with isFirst true only for a refresh. Every
 * resume after the first acts as a refresh, including the direct onResume call from
 * DorveToLiveHomeFragment's tab 3.
 */
package com.dorveto.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import quavilio.six.base.BaseFragment;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.GroupBean;
import com.dorveto.ui.adapter.GroupAdapter;
import com.dorveto.ui.listener.LoadMoreListener;
import com.dorveto.ui.listener.RefreshListener;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈聊直播列表
 */
public class GroupListFragment extends BaseFragment implements LoadMoreListener,
            RefreshListener {
	DorveToRecycleView recycleView;

	public int pageSize = 10;// 每页显示多少条
	// 从1计算，在滚动时+1
	public int pageNum = 1;
	private boolean firstResume = true;

	/**
	 * 每页的数据
	 */
	List<GroupBean> groupList = new ArrayList<GroupBean>();

	@Override
	protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		return layoutInflater.inflate(R.layout.layout_recycleview_no_swipe, viewGroup,
				false);
	}


	@Override
	protected void getArgumentsData(Bundle bundle) {

	}

	@Override
	protected void setWidgetState() {

	}

	@Override
	protected void initWidget() {
		recycleView = (DorveToRecycleView) view.findViewById(R.id.recycle_view);
	}

	@Override
	protected void initData() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
		layoutManager.setOrientation(OrientationHelper.VERTICAL);
		recycleView.setLayoutManager(layoutManager);

		// The adapter is only local here. groupList is handed to it, and item taps go to
		// GroupClickListener with this fragment.
		GroupAdapter groupAdapter = new GroupAdapter(getActivity(), groupList);
		recycleView.setAdapter(groupAdapter);
		recycleView.setOnItemClick(new GroupClickListener(GroupListFragment.this));

		recycleView.setLoadingEnable(true);
		recycleView.setLoadingListener(this);
		recycleView.setRefreshEnable(true);
		recycleView.setRefreshListener(this);
	}


	@Override
	public void onResume() {
		super.onResume();
		if (firstResume){
			firstResume = false;
		} else {
			onRefresh();
		}
	}



	/**
	 * 加载群列表
	 */
	private void loadGroups(final boolean isFirst, final int pageNum) {
		// The pageNum parameter hides the field of the same name; both callers pass the field
		// after updating it.
		ApiClientFactory.subscribe(
				ApiClientFactory.createService(ApiService.class).getGroupList(userId,
						pageNum, pageSize),
				new GroupListCallback(this, this, isFirst)
		);
	}


    @Override
    public void onRefresh() {
        pageNum = 1;
        loadGroups(true, pageNum);
    }

    @Override
    public void onLoading() {
        pageNum++;
        loadGroups(false, pageNum);
    }
}
