/*
 * Shows the current user's service list with load-more but no pull-to-refresh, plus two entries
 * that open the bought-list and sold-list screens. Requests go through getServiceUserList with
 * userId, page and pageSize. Their results go to MiJiCallback along with this fragment and a
 * refresh flag. initData and the first resume load nothing. Each later resume restarts at page 1
 * with the refresh flag on, and load-more requests the next page.
 */
package com.dorveto.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import quavilio.six.base.BaseFragment;
import quavilio.six.util.PreferenceUtils;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.BuyWLListBean;
import com.dorveto.ui.activity.MyRepairActivity;
import com.dorveto.ui.adapter.BuyWlListAdapter;
import com.dorveto.ui.listener.LoadMoreListener;
import com.dorveto.ui.navigation.ActivityNavigator;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.util.ArrayList;
import java.util.List;

public class MiJiFragment extends BaseFragment implements LoadMoreListener {

    DorveToRecycleView recyclerView;

    private RelativeLayout haveBuyLayout;
    private RelativeLayout haveSellLayout;

    /**
     * The host must be MyRepairActivity, or the cast in initData throws ClassCastException.
     */
    private MyRepairActivity repairActivity;

    public int pageSize = 10;
    public int page = 1;

    private boolean isFirstOpen = true;
    /**
     * Cleared by the first onResume, so only later resumes reload.
     */
    private boolean firstResume = true;

    List<BuyWLListBean> items = new ArrayList<BuyWLListBean>();

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mi_ji, container, false);
    }

    @Override
    protected void getArgumentsData(Bundle savedInstanceState) {
    }

    @Override
    protected void setWidgetState() {

    }

    @Override
    protected void initWidget() {
        haveBuyLayout = (RelativeLayout) view.findViewById(R.id.rl_miji_have_buy);
        haveSellLayout = (RelativeLayout) view.findViewById(R.id.rl_miji_have_sell);
        recyclerView = (DorveToRecycleView) view.findViewById(R.id.mi_ji_recycler_view);
    }

    @Override
    protected void initData() {
        repairActivity = (MyRepairActivity) getActivity();

        isFirstOpen = PreferenceUtils.getPreference("isFirstMyRepair", true);

        // Both entries route to this fragment's onClick, which dispatches on view id.
        haveBuyLayout.setOnClickListener(this);
        haveSellLayout.setOnClickListener(this);


        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        // The adapter is constructed with the items list and the user id.
        BuyWlListAdapter adapter = new BuyWlListAdapter(getActivity(), items, userId);
        recyclerView.setAdapter(adapter);

        // Pull-to-refresh is off, so a later resume is the only path that reloads page 1.
        recyclerView.setRefreshEnable(false);
        recyclerView.setLoadingEnable(true);
        recyclerView.setLoadingListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
        }else {
            // page must be reset first, because loadRepairs reads the field when it builds the
            // request.
            page = 1;
            loadRepairs(true);
        }
    }

    public void loadRepairs(boolean is_refresh) {
        // page and pageSize are read from the fields at call time, so callers set page before
        // calling.
        ApiClientFactory.subscribe(
                ApiClientFactory.createService(ApiService.class).getServiceUserList(userId, page, pageSize),
                new MiJiCallback(this, this, "", false, is_refresh));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_miji_have_buy:
                // Both screens are opened with false as the second argument.
                ActivityNavigator.openBookHaveBuyActivity(getActivity(), false);
                break;
            case R.id.rl_miji_have_sell:
                ActivityNavigator.openBookHaveSellActivity(getActivity(), false);
                break;

        }
    }

    @Override
    public void onLoading() {
        // Raised before the request; for example, after a resume loads page 1 the first load-more
        // asks for page 2.
        page++;
        loadRepairs(false);
    }


}
