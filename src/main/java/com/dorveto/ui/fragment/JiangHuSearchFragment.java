/*
 * Sets up a search screen that fetches tags and can run a paged search through the API. initWidget
 * hides the result area and puts an item-click listener on the tag grid. initData casts the host
 * activity to the selection listener, requests tags and gives the grid four columns with refresh
 * and load-more turned off. The tag and search requests pass their results to JiangHuTagCallback
 * and JiangHuSearchCallback, each given this fragment. setTagNames turns a tag list into the
 * tagNames array.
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
import com.dorveto.ui.adapter.LiveListAdapter;
import com.dorveto.ui.adapter.SceneAdapter;
import com.dorveto.ui.adapter.UserListAdapter;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.util.List;

public class JiangHuSearchFragment extends BaseFragment {

    DorveToRecycleView recyclerView, userRecyclerView;
    LinearLayout resultLayout;
    TextView titleText;
    OnJiangHuSelectListener selectListener;

    SceneAdapter resultAdapter;
    LiveListAdapter userAdapter;
    UserListAdapter tagAdapter;

    /**
     * Starts as an empty array, so it can be read safely before any tags load.
     */
    String[] tagNames = new String[]{};


    /**
     * Sent as strings with each search. These private fields are never changed in this class, so
     * every search asks for page 1 with 20 per page.
     */
    private int page = 1;
    private int pageSize = 20;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_jiang_hu, container, false);
    }


    @Override
    protected void getArgumentsData(Bundle savedInstanceState) {
    }

    @Override
    protected void setWidgetState() {
    }

    @Override
    protected void initWidget() {
        recyclerView = (DorveToRecycleView) view.findViewById(R.id.jiang_hu_recycler_view);
        userRecyclerView = (DorveToRecycleView) view.findViewById(R.id.jiang_hu_search_user_recycler_view);
        resultLayout = (LinearLayout) view.findViewById(R.id.ll_fragment_search_jiang_hu_result);
        titleText = (TextView) view.findViewById(R.id.tv_fragment_search_jiang_hu_search_tilte);

        // The result area starts hidden.
        resultLayout.setVisibility(View.GONE);
        recyclerView.setOnItemClick(new JiangHuSearchClickListener(this));
    }

    @Override
    protected void initData() {
        // The host activity must be DorveToFunctionSearchActivity, or this cast throws
        // ClassCastException.
        selectListener = (DorveToFunctionSearchActivity) getActivity();

        loadTags();
        // A four-column grid with refresh and load-more off shows one fetched set with no paging.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(manager);
        recyclerView.setRefreshEnable(false);
        recyclerView.setLoadingEnable(false);
    }

    private void loadTags() {
        ApiClientFactory.subscribe(
                ApiClientFactory.createService(ApiService.class)
                        .getWlTags("2"), new JiangHuTagCallback(this, this, "", false));
    }

    public void setTagNames(List<TagBean> tags) {
        // Replaces the array with a new one sized to the list and filled in list order. A null
        // list throws NullPointerException, and a tag with no value leaves a null entry.
        tagNames = new String[tags.size()];
        for (int i = 0; i < tags.size(); i++) {
            tagNames[i] = tags.get(i).getTag_value();
        }
    }

    public void searchUsers(String trim) {
        // The argument is passed unchanged as the search text, together with the current page and
        // page size.
        ApiClientFactory.subscribe(
                ApiClientFactory.createService(ApiService.class)
                        .searchLive(trim, page + "", pageSize + ""), new JiangHuSearchCallback(this, this, "", false));
    }

    public interface OnJiangHuSelectListener {
        void select_jh(String name);
    }


}
