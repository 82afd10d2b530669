/*
 * Search screen with a four-column grid of tags and a search by tag. initData fetches tags with
 * getWlTags("1"), and WuLinMiJiTagCallback handles the reply. setTagValues copies each TagBean's
 * tag value into tagValues. searchByTag sends the given tag string with the current page and
 * pageSize, and WuLinMiJiSearchCallback handles that reply. Taps on the grid go to
 * WuLinMiJiSearchClickListener, and the hosting activity acts as the WlSelectListener.
 */
package com.dorveto.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import quavilio.six.base.BaseFragment;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.TagBean;
import com.dorveto.ui.activity.DorveToFunctionSearchActivity;
import com.dorveto.ui.adapter.XuMeiServiceListAdapter;
import com.dorveto.ui.adapter.WuLinMiJiSceneAdapter;
import com.dorveto.ui.adapter.UserListAdapter;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.util.List;

public class WuLinMiJiSearchFragment extends BaseFragment {

    /**
     * These paging values are private and are only read, by searchByTag.
     */
    private int page = 1;
    private int pageSize = 20;

    DorveToRecycleView recyclerView;
    DorveToRecycleView resultRecyclerView;

    TextView titleView;

    LinearLayout resultLayout;
    WuLinMiJiSceneAdapter tagAdapter;
    XuMeiServiceListAdapter serviceAdapter;
    UserListAdapter resultAdapter;
    public WuLinMiJiSearchFragment() {
    }

    /**
     * The array is empty until setTagValues runs, and each call replaces it with a new array.
     */
    String[] tagValues = {};


    WlSelectListener listener;
    /**
     * Callback interface with a single method that takes one name string. initData assigns the
     * host activity to the listener field.
     */
    public interface WlSelectListener{
        public void select_wl(String wlName);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wu_lin_mi_ji, container, false);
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
        recyclerView = (DorveToRecycleView) view.findViewById(R.id.wu_lin_mi_ji_recycler_view);
        resultRecyclerView = (DorveToRecycleView) view.findViewById(R.id.wu_lin_mi_ji_search_user_recycler_view);
        resultLayout = (LinearLayout) view.findViewById(R.id.ll_fragment_search_wu_lin_mi_ji_result);
        titleView = (TextView) view.findViewById(R.id.tv_fragment_search_wu_lin_mi_ji_search_tilte);
        // The result area starts hidden.
        resultLayout.setVisibility(View.GONE);
        recyclerView.setOnItemClick(new WuLinMiJiSearchClickListener(this));


    }

    @Override
    protected void initData() {
        // The hosting activity must be DorveToFunctionSearchActivity. Any other host makes this cast
        // throw ClassCastException.
        listener = ((DorveToFunctionSearchActivity) getActivity());
        // The tag request is issued before the grid's layout manager is set.
        loadTags();
        // The tag grid has four columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);


        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setRefreshEnable(false);
        recyclerView.setLoadingEnable(false);
    }

    private void loadTags() {
        //加载标签
        ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).getWlTags("1"), new WuLinMiJiTagCallback(this, this, "", false));
    }

    public void setTagValues(List<TagBean> beans) {
        // The array is sized to the bean list and filled in order, so three beans give three
        // values at indexes 0 to 2. A null list throws NullPointerException.
        tagValues = new String[beans.size()];
        for (int i = 0; i < beans.size(); i++) {
            tagValues[i] = beans.get(i).getTag_value();
        }

    }

    public void searchByTag(String tagString) {

        // Concatenating with "" turns the ints into strings, so with the defaults the request
        // carries "1" and "20".
        ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).searchWl(tagString,""+page,""+pageSize), new WuLinMiJiSearchCallback(this, this, "", false));

    }





}
