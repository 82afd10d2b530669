/*
 * Opens the repair screen for a user tapped in the search results strip. The user is read from the
 * same SearchVideoListBean that fed the UserListAdapter.
 */
package com.dorveto.ui.fragment;

import android.view.View;

import com.dorveto.model.bean.SearchLiveListUserBean;
import com.dorveto.model.bean.SearchVideoListBean;
import com.dorveto.model.constants.IntentParams;
import com.dorveto.ui.listener.ItemClickListener;
import com.dorveto.ui.navigation.ActivityNavigator;

import java.util.HashMap;

/**
 * User list click listener
 */
class SearchUserClickListener implements ItemClickListener {
    final SearchResultCallback parent;
    final SearchVideoListBean searchBean;

    SearchUserClickListener(SearchResultCallback parent, SearchVideoListBean searchBean) {
        this.parent = parent;
        this.searchBean = searchBean;
    }

    @Override
    public void onClick(View v, int position) {
        HashMap<String, Object> args = new HashMap<>();
        // The state is passed as the string "0", and position indexes searchBean.getUser(), which
        // has to match the adapter's rows.
        args.put(IntentParams.INTO_MYREPAIR_STATE, "0");
        args.put(IntentParams.INTO_MYREPAIR_USERID, ((SearchLiveListUserBean) searchBean.getUser().get(position)).getUser_id());
        ActivityNavigator.openRepairActivity(parent.owner.getActivity(), args, false);
    }
}
