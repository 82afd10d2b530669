/*
 * initWidget finds the two result lists, the result area and its title, hides the result area and
 * sets the item click handler. initData then casts the host to CangJingGeSelectListener, requests
 * the tag list and gives the search list a four-column grid with refresh off. search sends one
 * request per call with the fixed page and size. Responses go to SearchResultCallback and
 * TagListCallback, each given this fragment, and setTags turns a tag list into the tags array.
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
import com.dorveto.ui.adapter.BookLibsAdapter;
import com.dorveto.ui.adapter.CangJingGeSceneAdapter;
import com.dorveto.ui.adapter.UserListAdapter;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.util.List;

/**
 * Loads tags on start and runs video searches for its DorveToFunctionSearchActivity host.
 */
public class CangJingGeSearchFragment extends BaseFragment {
    DorveToRecycleView  searchRecycler;
    DorveToRecycleView  userRecycler;
    CangJingGeSceneAdapter tagAdapter;
    BookLibsAdapter searchAdapter;
    UserListAdapter userListAdapter;
    LinearLayout resultLayout;
    /**
     * Never changed in this class, so every search asks for page 1.
     */
    private int page = 1;
    /**
     * Sent as text next to page: 20 results per search.
     */
    private int pageSize = 20;
    TextView titleView;
    /**
     * Typed as the select interface and hides BaseFragment's activity field of the same name.
     */
    CangJingGeSearchFragment.CangJingGeSelectListener activity;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_cang_jing_ge,container,false);
    }


    @Override
    protected void getArgumentsData(Bundle bundle) {

    }

    @Override
    protected void setWidgetState() {

    }

    @Override
    protected void initWidget() {
        searchRecycler = (DorveToRecycleView) view.findViewById(R.id.cang_jing_ge_search_recycler_view);
        userRecycler = (DorveToRecycleView) view.findViewById(R.id.cang_jing_ge_search_user_recycler_view);
        resultLayout = (LinearLayout) view.findViewById(R.id.ll_fragment_search_cang_jing_ge_result);
        titleView = (TextView) view.findViewById(R.id.tv_fragment_search_cangjing_search_tilte);
        // The result area starts hidden, so only the tag part shows until it is made visible.
        resultLayout.setVisibility(View.GONE);
        searchRecycler.setOnItemClick(new SearchClickListener(this));
    }

    @Override
    protected void initData() {
        // The host must be DorveToFunctionSearchActivity, and this assignment compiles only because
        // that class implements CangJingGeSelectListener.
        activity = (DorveToFunctionSearchActivity) getActivity();
        loadTags();
        GridLayoutManager manager = new GridLayoutManager(getActivity(),4);
        searchRecycler.setLayoutManager(manager);
        searchRecycler.setRefreshEnable(false);
    }

    public void search(String text){
        ApiService service = ApiClientFactory.createService(ApiService.class);
        // page and pageSize are concatenated into strings, here "1" and "20".
        ApiClientFactory.subscribe(service.searchVideo(text,page+"",pageSize+""),
                new SearchResultCallback(this, this, "", false));
    }

    private void loadTags() {
        ApiService service = ApiClientFactory.createService(ApiService.class);
        ApiClientFactory.subscribe(service.getWlTags("3"),
                new TagListCallback(this, this, "", false));
    }
    /**
     * Empty until setTags runs, so reads made before the tag response see zero tags.
     */
    String[] tags = new String[0];
    public void setTags(List<TagBean> list) {
        // Replaced, not appended: each call rebuilds the array in list order from getTag_value,
        // and a null list throws.
        tags = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            tags[i] =  list.get(i).getTag_value();
        }
    }

    /**
     * Contract the host activity implements; select_cjg receives the chosen text.
     */
    public interface CangJingGeSelectListener {
        void select_cjg(String text);
    }

}
