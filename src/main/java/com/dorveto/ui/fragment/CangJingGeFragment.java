/*
 * Shows a user's videos in a two-column grid inside MyRepairActivity, whose targetUserId picks the
 * user. initData builds a UserVideoAdapter that is told whether the target is the signed-in user,
 * and this fragment answers the adapter's add-video and video-selected callbacks. loadVideos
 * fetches the list; the fragment calls it on each resume after the first and when request 2001
 * returns with result 2002.
 */
package com.dorveto.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import quavilio.six.base.BaseFragment;
import quavilio.six.util.PreferenceUtils;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.UserVideoBean;
import com.dorveto.ui.activity.DorveToBookLibsVideoActivity;
import com.dorveto.ui.activity.MyRepairActivity;
import com.dorveto.ui.adapter.UserVideoAdapter;
import com.dorveto.ui.navigation.ActivityNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CangJingGeFragment extends BaseFragment implements UserVideoAdapter.VideoClickCallback {

    /**
     * Overwritten in initData from the isFirstMyRepair preference, which defaults to true when
     * unset.
     */
    private boolean isFirstRepair = true;
    /**
     * Lets the first onResume pass without a request; every later resume reloads the list.
     */
    private boolean isFirstResume = true;
    private RecyclerView recyclerView;
    private MyRepairActivity repairActivity;
    public UserVideoAdapter adapter;
    /**
     * Public like adapter, and passed to UserVideoAdapter in initData.
     */
    public List<UserVideoBean> videos = new ArrayList<>();

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cang_jing_ge, container, false);
    }

    @Override
    protected void getArgumentsData(Bundle bundle) {

    }

    @Override
    protected void setWidgetState() {

    }

    @Override
    protected void initWidget() {
        recyclerView = (RecyclerView) view.findViewById(R.id.cang_jing_ge_recycler_view);
    }

    @Override
    protected void initData() {
        isFirstRepair = PreferenceUtils.getPreference("isFirstMyRepair", true);
        // The host must be MyRepairActivity, or this cast throws ClassCastException.
        repairActivity = (MyRepairActivity) getActivity();
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(manager);
        // The flag is true when the viewed user is the signed-in one, found by comparing
        // targetUserId with the inherited userId; a null targetUserId throws here.
        adapter = new UserVideoAdapter(getActivity(), videos,
                repairActivity.targetUserId.equals(userId), this);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new CangJingGeItemListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            isFirstResume = false;
        } else {
            loadVideos();
        }
    }

    public void loadVideos() {
        ApiService service = ApiClientFactory.createService(ApiService.class);
        // This local userId is the viewed user and shadows the inherited field, which is read
        // explicitly as selfId.
        String userId = repairActivity.targetUserId;
        String selfId = BaseFragment.userId;
        ApiClientFactory.subscribe(
                service.getUserVideos(
                        userId, selfId)
                , new VideoListCallback(this, this, "", false));
    }

    @Override
    public void onAddVideo() {
        Intent intent1 = new Intent(activity, DorveToBookLibsVideoActivity.class);
        // Started from the host activity with request code 2001, the same code onActivityResult
        // checks.
        activity.startActivityForResult(intent1, 2001);
    }

    @Override
    public void onVideoSelected(String videoId, String userHead, String userAbout, String userGrade, String userFire, String comment, String userName, String videoAddTime, String state) {
        // Packs the selected video's fields under the keys the detail navigator receives; false is
        // passed as its last flag.
        HashMap<String, Object> video = new HashMap<>();
        video.put("VideoID", videoId);
        video.put("User_head", userHead);
        video.put("User_about", userAbout);
        video.put("User_gread", userGrade);
        video.put("User_fire", userFire);
        video.put("Comment", comment);
        video.put("User_name", userName);
        video.put("Video_addtime", videoAddTime);
        video.put("State", state);
        ActivityNavigator.openBookLibsDetailActivity(getActivity(), video, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 2001 with result 2002 triggers a reload; every other pair is ignored.
        switch (requestCode) {
            case 2001:
                switch (resultCode) {
                    case 2002:
                        loadVideos();
                        break;
                }
                break;
            default:

                break;
        }
    }
}
