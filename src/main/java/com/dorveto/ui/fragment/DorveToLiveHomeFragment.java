/*
 * Switches between four child lists, three LiveListFragment instances and one GroupListFragment,
 * under four buttons. selectTab stores the index in the host DorveToLiveListActivity's subTab,
 * sets the checked backgrounds, shows one child, hides the rest and calls that child's onResume.
 * For tabs 0 to 2 it also records in currentType the type code that loadLives sends to the live
 * list API. initData restores the stored tab when the fragment is set up, and button clicks also
 * change the host's centred title image. loadLives only starts a request; LiveListCallback
 * receives the caller's list and recycler view along with the flags.
 */
package com.dorveto.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import quavilio.six.base.BaseActivity;
import quavilio.six.base.BaseFragment;
import quavilio.six.util.PreferenceUtils;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.LiveBaseBean;
import com.dorveto.ui.activity.DorveToLiveListActivity;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.util.List;

/**
 * 主播列表
 */
public class DorveToLiveHomeFragment extends BaseFragment {

    private Button attentButton;
    private Button legendButton;
    private Button heroButton;
    private Button schoolButton;

    private LiveListFragment attentFragment;
    private LiveListFragment legendFragment;
    private LiveListFragment heroFragment;
    private GroupListFragment schoolFragment;

    /**
     * Type codes sent as the last argument of getLiveList: "1" for tab 0, "2" for tab 1, "3" for
     * tab 2.
     */
    private String typeAttent = "1";
    private String typeLegend = "2";
    private String typeHero = "3";

    /**
     * 正在展示或要展示的页面
     */
    private String currentType = typeAttent;

    // 是否第一次加载主播列表
    private boolean firstLoad = true;



    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_live_home_list, viewGroup, false);
    }

    @Override
    protected void getArgumentsData(Bundle bundle) {

    }

    @Override
    protected void setWidgetState() {

    }

    @Override
    protected void initWidget() {
        // The layout must contain these four buttons and the four child fragments looked up below;
        // a child of the wrong type at an id makes its cast throw.
        attentButton = (Button) view.findViewById(R.id.btn_attent);
        legendButton = (Button) view.findViewById(R.id.btn_legend);
        heroButton = (Button) view.findViewById(R.id.btn_hero);
        schoolButton = (Button) view.findViewById(R.id.btn_school);


        attentFragment = (LiveListFragment) getChildFragmentManager().findFragmentById(R.id.fragment_anchor_list_01);

        legendFragment = (LiveListFragment) getChildFragmentManager().findFragmentById(R.id.fragment_anchor_list_02);

        heroFragment = (LiveListFragment) getChildFragmentManager().findFragmentById(R.id.fragment_anchor_list_03);

        schoolFragment = (GroupListFragment) getChildFragmentManager().findFragmentById(R.id.fragment_group_list);
    }

    @Override
    protected void initData() {
        // Reads the stored flag under key isFirstDorvetoList, true when unset; loadLives passes
        // its negation to LiveListCallback.
        firstLoad = PreferenceUtils.getPreference("isFirstDorvetoList", true);
        attentButton.setOnClickListener(this);
        legendButton.setOnClickListener(this);
        heroButton.setOnClickListener(this);
        schoolButton.setOnClickListener(this);

        // Restores the tab last stored in the host's subTab. This needs the child fragments found
        // in initView, and the host must be DorveToLiveListActivity.
        selectTab(((DorveToLiveListActivity)activity).subTab);
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    private void selectTab(int index) {
        ((DorveToLiveListActivity) activity).subTab = index;
        switch (((DorveToLiveListActivity) activity).subTab){
            case 0:
                // currentType is set before the child's onResume is called below, so any loadLives
                // call made from there already carries the new type.
                currentType = typeAttent;
                attentButton.setBackgroundResource(R.mipmap.live_guanzhu_checked);
                legendButton.setBackgroundResource(R.mipmap.live_chuanqi);
                heroButton.setBackgroundResource(R.mipmap.live_haojie);
                schoolButton.setBackgroundResource(R.mipmap.live_menpai);

                // One transaction shows the chosen child and hides the other three; commit only
                // schedules it, so the swap lands after this method returns.
                getChildFragmentManager().beginTransaction().show(attentFragment).hide(legendFragment)
                        .hide(heroFragment).hide(schoolFragment).commit();
                attentFragment.onResume();
                break;
            case 1:
                currentType = typeLegend;
                attentButton.setBackgroundResource(R.mipmap.live_guanzhu);
                legendButton.setBackgroundResource(R.mipmap.live_chuanqi_checked);
                heroButton.setBackgroundResource(R.mipmap.live_haojie);
                schoolButton.setBackgroundResource(R.mipmap.live_menpai);

                getChildFragmentManager().beginTransaction().show(legendFragment).hide(attentFragment)
                        .hide(heroFragment).hide(schoolFragment).commit();
                legendFragment.onResume();
                break;
            case 2:
                currentType = typeHero;
                attentButton.setBackgroundResource(R.mipmap.live_guanzhu);
                legendButton.setBackgroundResource(R.mipmap.live_chuanqi);
                heroButton.setBackgroundResource(R.mipmap.live_haojie_checked);
                schoolButton.setBackgroundResource(R.mipmap.live_menpai);

                getChildFragmentManager().beginTransaction().show(heroFragment).hide(attentFragment)
                        .hide(legendFragment).hide(schoolFragment).commit();
                heroFragment.onResume();
                break;
            // Tab 3 shows the group list and leaves currentType as the previous tab set it, for
            // example "3" after tab 2, since the group list loads through its own getGroupList
            // request.
            case 3:

                attentButton.setBackgroundResource(R.mipmap.live_guanzhu);
                legendButton.setBackgroundResource(R.mipmap.live_chuanqi);
                heroButton.setBackgroundResource(R.mipmap.live_haojie);
                schoolButton.setBackgroundResource(R.mipmap.live_menpai_checked);

                getChildFragmentManager().beginTransaction().show(schoolFragment).hide(attentFragment)
                        .hide(legendFragment).hide(heroFragment).commit();
                // Calling onResume directly makes GroupListFragment refresh from page 1, as every
                // resume after its first calls onRefresh.
                schoolFragment.onResume();
                break;

        }
    }

    @Override
    public void onPause() {
        super.onPause();
   }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Each button first selects its tab and then sets the matching title image on the host,
        // which must also be a BaseActivity; the restore in initData does not touch the title.
        switch (view.getId()) {
            case R.id.btn_attent: // 关注列表
                    selectTab(0);
                    ((BaseActivity) activity).titleCentterIamgeShow(R.mipmap.live_title_01);
                    break;
            case R.id.btn_legend: // 传奇达人
                    selectTab(1);
                ((BaseActivity) activity).titleCentterIamgeShow(R.mipmap.live_title_02);
                    break;
            case R.id.btn_hero: // 豪杰勇士
                    selectTab(2);
                ((BaseActivity) activity).titleCentterIamgeShow(R.mipmap.live_title_03);
                    break;
            case R.id.btn_school: // 门派群聊
                    selectTab(3);
                ((BaseActivity) activity).titleCentterIamgeShow(R.mipmap.live_title_04);
                    break;
        }
    }




    /**
     * userId comes from the base class, and currentType from the last tab selected from 0 to 2.
     * !firstLoad and isFirst go to LiveListCallback together with liveList and recyclerView, so
     * the response is handled there rather than here.
     */
    public void loadLives(int pageNum, int pageSize, final boolean isFirst, List<LiveBaseBean> liveList,
                              DorveToRecycleView recyclerView) {

        ApiClientFactory.subscribe(
                ApiClientFactory.createService(ApiService.class).getLiveList(userId, pageNum, pageSize, currentType),
                new LiveListCallback(this, this, "", !firstLoad, isFirst, liveList, recyclerView)
        );
    }
}
