/*
 * Lists RongIM conversations in a vertical list with pull-to-refresh and load-more turned off.
 * loadConversations asks RongIMClient for the conversation list and hands the result to
 * StrangerConversationCallback. requestStrangerInfo asks the server whether the current user and a
 * conversation's target are friends, and StrangerMsgCallback handles the reply. The messages list
 * is shared with StrangerAdapter, and a StrangerMsgScrollListener is attached in initData.
 */
package com.dorveto.ui.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import quavilio.six.base.BaseFragment;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.FriendMsgBean;
import com.dorveto.ui.adapter.StrangerAdapter;
import com.dorveto.ui.widget.DorveToRecycleView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class StrangerMsgFragment extends BaseFragment {

    DorveToRecycleView recyclerView;
    StrangerAdapter adapter;
    /**
     * This is the list the adapter displays; the callbacks reach it through this public field.
     */
    public List<FriendMsgBean> messages = new ArrayList<>();
    /**
     * The flag starts true, so the first onResume after creation does not load. Every later resume
     * calls loadConversations.
     */
    private boolean skipReload = true;

    public StrangerMsgFragment() {
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recycleview_msg, container, false);
        return view;
    }

    @Override
    protected void getArgumentsData(Bundle savedInstanceState) {

    }

    @Override
    protected void setWidgetState() {
    }

    @Override
    protected void initWidget() {
        recyclerView = (DorveToRecycleView) view.findViewById(R.id.recycle_view);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void initData() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setRefreshEnable(false);
        recyclerView.setLoadingEnable(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new StrangerAdapter(getActivity(), messages);
        recyclerView.setAdapter(adapter);
        // Scroll events go to StrangerMsgScrollListener, which holds this fragment.
        recyclerView.addOnScrollListener(new StrangerMsgScrollListener(this));


    }

    @Override
    public void onResume() {
        super.onResume();
        // A set flag skips one reload
        if (skipReload) {
            skipReload = false;
        } else {
            loadConversations();

        }
    }

    public void loadConversations() {

        // The callback receives this fragment, so it can reach messages and requestStrangerInfo.
        RongIMClient.getInstance().getConversationList(new StrangerConversationCallback(this));
    }

    void requestStrangerInfo(final Conversation conversation) {

        // isFriend is sent the logged-in userId and the conversation's target id. The callback
        // receives this fragment twice, the flag false, and the conversation itself.
        ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).isFriend(userId,conversation.getTargetId()), new StrangerMsgCallback(this,this,false,conversation));

    }

}
