/*
 * Shows another user's photos in a four-column grid with refresh and load-more turned off. The
 * host must be a MyRepairActivity, whose targetUserId selects whose photos getUserPhotos returns.
 * XiangCe2Callback handles the reply, and XiangCe2ClickListener handles taps. Loading happens only
 * from onResume, and the first resume does not load.
 */
package com.dorveto.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import quavilio.six.base.BaseFragment;
import quavilio.six.util.PreferenceUtils;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.PictureAlbumBean;
import com.dorveto.ui.activity.MyRepairActivity;
import com.dorveto.ui.adapter.PictureAlbumAdapter;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.util.ArrayList;
import java.util.List;

/*
* 他人的相册
* */
public class XiangCe2Fragment extends BaseFragment {

    private DorveToRecycleView recyclerView;

    PictureAlbumAdapter adapter;

    List<PictureAlbumBean> albums = new ArrayList<>();

    /**
     * The value is read from the isFirstMyRepair preference in initData, defaulting to true. Its
     * negation goes to the callback, so a stored false passes true.
     */
    private boolean firstRun = true;
    /**
     * The flag starts true, so only resumes after the first one call loadPictures.
     */
    private boolean skipReload = true;
    private MyRepairActivity activity;

    public XiangCe2Fragment() {
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xiang_ce, container, false);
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
        // The host must be MyRepairActivity; any other host makes this cast throw
        // ClassCastException.
        activity = (MyRepairActivity) getActivity();
        recyclerView = (DorveToRecycleView) view.findViewById(R.id.xiang_ce_recycler_view);

    }

    @Override
    protected void initData() {
        firstRun = PreferenceUtils.getPreference("isFirstMyRepair", true);
        recyclerView.setRefreshEnable(false);
        recyclerView.setLoadingEnable(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        // This grid passes 0 as the adapter's third argument, where XiangCeFragment passes 1 with
        // the same layout.
        adapter = new PictureAlbumAdapter(getActivity(), albums,0);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnItemClick(new XiangCe2ClickListener(this));

    }

    @Override
    public void onResume() {
        super.onResume();
        // A set flag skips one reload
        if (skipReload) {
            skipReload = false;
        } else {
            loadPictures();
        }
    }

    private void loadPictures() {
        // This reads activity.targetUserId from the field set in initWidget, so initWidget must
        // have run before any resume that loads.
        ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).getUserPhotos(activity.targetUserId), new XiangCe2Callback(this,this,"",!firstRun));
    }

}
