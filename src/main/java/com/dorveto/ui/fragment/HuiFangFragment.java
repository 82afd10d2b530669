/*
 * Shows a two-column grid of playbacks for the host's target user with PlaybackAdapter over
 * playbackList. There is no pull-to-refresh, and load-more raises pageNum by one before each
 * further request. Every resume after the first resets to page 1 and loads again, passing isFirst
 * to PlaybackListCallback. Taps reach onPlaybackClick, which opens HuiFangAcitivity with the
 * chosen item's playback path.
 */
package com.dorveto.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import quavilio.six.base.BaseFragment;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.PlaybackListBean;
import com.dorveto.ui.activity.HuiFangAcitivity;
import com.dorveto.ui.activity.MyRepairActivity;
import com.dorveto.ui.adapter.PlaybackAdapter;
import com.dorveto.ui.listener.LoadMoreListener;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.util.ArrayList;
import java.util.List;

public class HuiFangFragment extends BaseFragment implements PlaybackAdapter.PlaybackClickListener, LoadMoreListener {
    DorveToRecycleView recycleView;

    /**
     * This field hides the base class's activity. Every use of activity in this class is the host
     * cast to MyRepairActivity in initData, and it is null until then.
     */
    private MyRepairActivity activity;

    private PlaybackAdapter adapter;

    public int pageSize = 10;// 每页显示多少条
    // 从1计算，在滚动时+1
    public int pageNum = 1;
    private boolean firstResume = true;

    public List<PlaybackListBean> playbackList = new ArrayList<PlaybackListBean>();



    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_hui_fang, viewGroup, false);
    }

    @Override
    protected void getArgumentsData(Bundle bundle) {

    }

    @Override
    protected void setWidgetState() {

    }

    @Override
    protected void initWidget() {

        recycleView = (DorveToRecycleView) view.findViewById(R.id.hui_fang_recycler_view);
    }

    @Override
    protected void initData() {
        // The host must be MyRepairActivity or this cast throws; loadData later reads its
        // targetUserId.
        activity = (MyRepairActivity) getActivity();

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setRefreshEnable(false);
        recycleView.setLoadingEnable(true);
        recycleView.setLoadingListener(this);

        adapter = new PlaybackAdapter(getActivity(), playbackList, this);
        recycleView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only clears the flag; later resumes reload from page 1.
        if (firstResume){
            firstResume = false;
        } else {
            pageNum = 1;// 第一次请求，第1页
            loadData(true);
        }
    }

    private void loadData(final boolean isFirst){

        ApiClientFactory.subscribe(
                ApiClientFactory.createService(ApiService.class).getPlaybackList(activity.targetUserId, pageNum, pageSize),
                new PlaybackListCallback(this, this, "", false, isFirst)
        );
    }

    /**
     * 回放列表的监听器
     */
    @Override
    public void onPlaybackClick(View v, int position) {
        // 播放回放视频
        String url = playbackList.get(position).getPlayback_path();
        // 播放视频
        Intent intent = new Intent(activity,HuiFangAcitivity.class);
        // position indexes playbackList directly, so it must lie within the list the adapter
        // shows; the path is passed under the key video_path.
        intent.putExtra("video_path", url);
        activity.startActivity(intent);
    }

    @Override
    public void onLoading() {
        // The next page is requested after advancing pageNum, for example page 2 after the first
        // load asked for page 1.
        pageNum++;
        loadData(false);
    }
}
