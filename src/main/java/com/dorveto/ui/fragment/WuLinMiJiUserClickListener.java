/*
 * Opens the user's screen for a user tapped in the search-result user row. onClick builds an
 * extras map with state "0" and the user_id of bean.getUser() at the tapped position. It then
 * calls ActivityNavigator.openRepairActivity from the fragment's activity.
 */
package com.dorveto.ui.fragment;

import android.view.View;

import com.dorveto.model.bean.SearchWLListBean;
import com.dorveto.model.constants.IntentParams;
import com.dorveto.ui.listener.ItemClickListener;
import com.dorveto.ui.navigation.ActivityNavigator;

import java.util.HashMap;

class WuLinMiJiUserClickListener implements ItemClickListener {
    final WuLinMiJiSearchCallback callback;
    final SearchWLListBean bean;

    WuLinMiJiUserClickListener(WuLinMiJiSearchCallback callback, SearchWLListBean data) {
        this.callback = callback;
        bean = data;
    }

    @Override
    public void onClick(View view, int position) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(IntentParams.INTO_MYREPAIR_STATE, "0");
        map.put(IntentParams.INTO_MYREPAIR_USERID, bean.getUser().get(position).getUser_id());
        ActivityNavigator.openRepairActivity(callback.fragment.getActivity(), map, false);
    }
}
