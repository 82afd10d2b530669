/*
 * Lists chat conversations with FriendAdapter over the public friendMsgList, in a recycler view
 * with refresh and load-more turned off. Scrolling is watched by FriendMsgScrollListener. On every
 * resume after the first, loadConversations asks RongIMClient for the conversation list and passes
 * the answer to ConversationCallback. loadConversation sends an isFriend request for one
 * conversation's target id and gives FriendMsgLoadCallback that conversation with the reply.
 */
package com.dorveto.ui.fragment;

import android.annotation.TargetApi;
import android.os.Build;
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
import com.dorveto.model.bean.FriendMsgBean;
import com.dorveto.ui.adapter.FriendAdapter;
import com.dorveto.ui.widget.DorveToRecycleView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class FriendMsgFragment extends BaseFragment  {
	DorveToRecycleView recycleView;

	FriendAdapter adapter;
	private boolean firstResume = true;

	public List<FriendMsgBean> friendMsgList = new ArrayList<FriendMsgBean>();

	@Override
	protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		return layoutInflater.inflate(R.layout.layout_recycleview_msg, viewGroup,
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

	/**
	 * TargetApi only quiets lint checks for API 23 calls in this method; it adds no runtime
	 * version check.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	@Override
	protected void initData() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(OrientationHelper.VERTICAL);
		recycleView.setRefreshEnable(false);
		recycleView.setLoadingEnable(false);
		recycleView.setLayoutManager(layoutManager);

		adapter = new FriendAdapter(getActivity(), friendMsgList);
		recycleView.setAdapter(adapter);

		recycleView.setOnScrollListener(new FriendMsgScrollListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// The first resume only clears the flag, so conversations load on later resumes.
		if (firstResume){
			firstResume = false;
		} else {
			loadConversations();
		}
	}


	public void loadConversations() {
		// Asks for the private conversations. The result arrives later in
		// ConversationCallback, not in this method.
		RongIMClient.getInstance()
				.getConversationList(new ConversationCallback(FriendMsgFragment.this));
	}

	/**
	 * Package-private, so other classes in this package can call it; userId comes from the base
	 * class.
	 */
	void loadConversation(Conversation conversation) {
		ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class)
						.isFriend(userId, conversation.getTargetId()),
				new FriendMsgLoadCallback(FriendMsgFragment.this, this, false, conversation)
		);
	}




}
