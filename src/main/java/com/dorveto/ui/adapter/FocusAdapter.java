/*
 * Shows two sections in one RecyclerView: the focusList entries, then the myFocusList entries,
 * each below a header row whose count text comes from preferences with "--" as the default. Entry
 * rows are swipe layouts that reveal a cancel-focus button. FocusSwipeListener keeps openedLayouts
 * up to date, so starting to open one row closes the others. CancelFocusClickListener reads the
 * row position from the button tag and calls cancelFocus, which sends the request with userId and
 * the entry's user id. CancelFocusCallback then removes that entry and refreshes the list.
 */
package com.dorveto.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import quavilio.six.base.BaseActivity;
import quavilio.six.util.PreferenceUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.UserFocusBean;
import com.dorveto.model.bean.UserMyFocusBean;
import com.dorveto.ui.holder.CenterViewHolder;
import com.dorveto.ui.holder.DualTextViewHolder;
import com.dorveto.ui.widget.swipe.SwipeLayout;

import java.util.HashSet;
import java.util.List;

public class FocusAdapter extends RecyclerView.Adapter {
    private Context context;
    private String userId;
    /**
     * Package-private so CancelFocusCallback can remove entries. These are the caller's lists, not
     * copies, so removals change them too.
     */
    List<UserFocusBean.DataBean> focusList;
    List<UserMyFocusBean.DataBean> myFocusList;

    private HashSet<Integer> openedPositions = new HashSet<>();
    /**
     * Swipe rows that are currently open or opening. Shared with FocusSwipeListener and emptied by
     * closeOpenedLayouts.
     */
    HashSet<SwipeLayout> openedLayouts = new HashSet<>();
    /**
     * One swipe listener and one click handler serve every row. The row is identified by the
     * position tag set during binding.
     */
    SwipeLayout.SwipeStateListener swipeListener = new FocusSwipeListener(this);

    View.OnClickListener cancelClickListener = new CancelFocusClickListener(this);
    private String selectedUserId;

    public FocusAdapter(String userId, Activity context, List<UserFocusBean.DataBean> focusList, List<UserMyFocusBean.DataBean> myFocusList) {
        this.context = context;
        this.userId = userId;
        this.focusList = focusList;
        this.myFocusList = myFocusList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.recycle_item_focus, parent, false);
            holder = new CenterViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.divider_center_view, parent, false);
            holder = new DualTextViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DualTextViewHolder) {
            DualTextViewHolder dualHolder = (DualTextViewHolder) holder;
            
            // Both counts are read on every header bind, so a changed preference shows after the
            // next rebind.
            String focusCount = PreferenceUtils.getPreference("focusCount", "--");
            String myFocusCount = PreferenceUtils.getPreference("myFocusCount", "--");
            
            // Row 0 is the first header; the only other header row is focusList.size() + 1.
            if (position == 0) {
                dualHolder.leftText.setText("");
                dualHolder.rightText.setText(focusCount);
            } else {
                dualHolder.leftText.setText("");
                dualHolder.rightText.setText(myFocusCount);
            }
            
        } else if (holder instanceof CenterViewHolder) {
            CenterViewHolder centerHolder = (CenterViewHolder) holder;
            // The entry layout's root must be a SwipeLayout, or this cast fails.
            SwipeLayout swipeLayout = (SwipeLayout) centerHolder.itemView;
            
            // A recycled row may still be swiped open from its previous item, so it is closed
            // without animation before reuse.
            swipeLayout.close(false, false);
            // The tag must be refreshed on every bind because rows shift when an entry is removed.
            // The notifyDataSetChanged call in CancelFocusCallback triggers that rebind.
            centerHolder.cancelFocusButton.setTag(position);
            centerHolder.cancelFocusButton.setOnClickListener(cancelClickListener);
            
            // Example with 3 focus entries: rows 1 to 3 use focusList indexes 0 to 2, row 4 is the
            // second header, and row 5 uses myFocusList index 5 - 2 - 3 = 0.
            if (position < focusList.size() + 2) {
                UserFocusBean.DataBean focus = focusList.get(position - 1);
                selectedUserId = focus.getUser_id();
                
                centerHolder.head.setImageURI(Uri.parse(
                    TextUtils.isEmpty(focus.getUser_head()) ? "" : focus.getUser_head()));
                centerHolder.nameText.setText(
                    TextUtils.isEmpty(focus.getUser_name()) ? "" : focus.getUser_name());
                centerHolder.desText.setText(
                    TextUtils.isEmpty(focus.getUser_text()) ? "" : focus.getUser_text());
                centerHolder.levelText.setViewMode(focus.getUser_grade());
                centerHolder.fireValueText.setText(
                    TextUtils.isEmpty(focus.getUser_fire()) ? "" : focus.getUser_fire());
                centerHolder.fansText.setText(
                    TextUtils.isEmpty(focus.getUser_fans()) ? "" : focus.getUser_fans());

                if (focus.getStatus() == 1) {
                    centerHolder.statusButton.setVisibility(View.VISIBLE);
                    centerHolder.statusButton.setText("");
                } else {
                    centerHolder.statusButton.setVisibility(View.VISIBLE);
                    centerHolder.statusButton.setText("");
                }
            } else {
                UserMyFocusBean.DataBean myFocus = myFocusList.get(position - 2 - focusList.size());
                selectedUserId = myFocus.getUser_id();
                
                centerHolder.head.setImageURI(Uri.parse(
                    TextUtils.isEmpty(myFocus.getUser_head()) ? "" : myFocus.getUser_head()));
                centerHolder.nameText.setText(
                    TextUtils.isEmpty(myFocus.getUser_name()) ? "" : myFocus.getUser_name());
                centerHolder.desText.setText(
                    TextUtils.isEmpty(myFocus.getUser_text()) ? "" : myFocus.getUser_text());
                centerHolder.levelText.setViewMode(myFocus.getUser_grade());
                centerHolder.fireValueText.setText(
                    TextUtils.isEmpty(myFocus.getUser_fire()) ? "" : myFocus.getUser_fire());
                centerHolder.fansText.setText(
                    TextUtils.isEmpty(myFocus.getUser_fans()) ? "" : myFocus.getUser_fans());

                if (myFocus.getStatus() == 1) {
                    centerHolder.statusButton.setVisibility(View.VISIBLE);
                    centerHolder.statusButton.setText("");
                } else {
                    centerHolder.statusButton.setVisibility(View.VISIBLE);
                    centerHolder.statusButton.setText("");
                }
            }

            swipeLayout.setSwipeListener(swipeListener);
        }
    }

    @Override
    public int getItemCount() {
        // The two header rows are always counted, so two empty lists still give 2 rows.
        return focusList.size() + myFocusList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // positions 0 and focusList.size() + 1 are the section headers
        if (position == 0 || position == focusList.size() + 1) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Closes every tracked row with animation and forgets them, so a cancel tap or a new swipe
     * starts with no row left open.
     */
    public void closeOpenedLayouts() {
        if (openedLayouts.size() != 0) {
            for (SwipeLayout layout : openedLayouts) {
                layout.close(true, false);
            }
            openedLayouts.clear();
        }
    }

    /**
     * Lets the image pipeline load again; FocusScrollListener calls this on each scroll state
     * change.
     */
    public void resumeRequests() {
        Fresco.getImagePipeline().resume();
    }

    void cancelFocus(int position, int unused) {
        String userIdToDel;
        // Uses the same row-to-index mapping as onBindViewHolder. The position must be an entry
        // row, never a header.
        if (position < focusList.size() + 2) {
            userIdToDel = focusList.get(position - 1).getUser_id();
        } else {
            userIdToDel = myFocusList.get(position - 2 - focusList.size()).getUser_id();
        }

        ApiService service = ApiClientFactory.createService(ApiService.class);
        // context must be a BaseActivity, because the cast fails for any other Activity. The
        // position travels with the callback so it knows which entry to remove.
        ApiClientFactory.subscribe(service.cancelFocus(userId, userIdToDel), new CancelFocusCallback(this, (BaseActivity) context, "", true, position));
    }
}
