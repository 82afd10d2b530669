/*
 * Binds stranger conversations, held as FriendMsgBean objects, to swipe-to-delete rows with the
 * same layout and steps as FriendAdapter but its own listener classes. Row state sits in
 * package-private fields reachable by those listeners: hiddenPositions marks positions whose
 * reminder dot is hidden, and openLayouts holds rows swiped open. Each bind resets the recycled
 * row's dot and swipe state, fills it from strangers, and attaches the shared delete and swipe
 * listeners. It also adds a per-row dot touch handler, chat click handler and unread-count
 * callback. closeOpenLayouts shuts every open row at once.
 */
package com.dorveto.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import quavilio.six.util.TimeUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.ChatHelper;
import com.dorveto.R;
import com.dorveto.model.bean.FriendMsgBean;
import com.dorveto.ui.widget.AnchorGradeTextView;
import com.dorveto.ui.widget.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class StrangerAdapter extends RecyclerView.Adapter<StrangerAdapter.StrangerViewHolder> {
    Context                                context;
    HashSet<Integer>                       hiddenPositions  = new HashSet<>();    /*记录小圆点提示状态*/
    /**
     * Rows currently swiped open; closeOpenLayouts closes each and then empties the set.
     */
    HashSet<SwipeLayout>                   openLayouts      = new HashSet<>();
    List<FriendMsgBean>                    strangers          = new ArrayList<>();
    int                                    swipeCount       = 0;
    /**
     * One instance serves all rows and identifies the row from the position placed in the delete
     * button's tag.
     */
    View.OnClickListener                   deleteClickListener    /*删除item监听*/
                                                       = new DeleteClickListener(this);
    SwipeLayout.SwipeStateListener         swipeListener    /*滑动监听*/
                                                       = new StrangerSwipeListener(this);


    /**
     * Leaves strangers as the empty list made at declaration, so the adapter shows no rows.
     */
    public StrangerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference, which getItemCount and bindItem read directly.
     */
    public StrangerAdapter(Context context, List<FriendMsgBean> strangers) {
        this.context = context;
        this.strangers = strangers;
    }

    @Override
    public StrangerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(StrangerViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public StrangerViewHolder createItemView(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(/*item布局*/
                R.layout.item_test_layout, parent, false);
        return new StrangerViewHolder(itemView);
    }

    public void bindItem(final StrangerViewHolder holder, int position) {
        /*删除item*/
        holder.deleteButton.setTag(position);
        // The shared listener has no row of its own and learns which row was clicked only from the
        // tag set just above.
        holder.deleteButton.setOnClickListener(deleteClickListener);
        /*小圆点提示*/
        boolean needShowReminder = ! hiddenPositions.contains(position);
        TextView pointView = holder.pointView; //hiddenPositions中存的是关闭提示小圆点的位置
        // Visibility is set on every bind, because a reused holder may carry a hidden dot from
        // another position.
        pointView.setVisibility(needShowReminder ? View.VISIBLE : View.GONE);
        if (needShowReminder){
            pointView.setText(String.valueOf(position));
            pointView.setTag(position);
            pointView.setOnTouchListener(new ReminderAnimCallback(this,
                    context,pointView,holder));
        }
        /*侧滑删除*/
        SwipeLayout swipeLayout = (SwipeLayout) holder.itemView;
        // Closing first keeps a holder recycled from an open row from showing open at its new
        // position.
        swipeLayout.close(false,false);
        /*item内容*/
        FriendMsgBean strangers = this.strangers.get(position);
        holder.timeView.setText(TimeUtils.formatDateTime(strangers.getMsgReceiverTime()));
        holder.contentView.setText(TextUtils.isEmpty(strangers.getMsgContent()) ? "" : strangers.getMsgContent());
        Uri headUrl = Uri.parse(TextUtils.isEmpty(strangers.getFriendHeader()) ? "" : strangers.getFriendHeader());
        holder.avatarView.setImageURI(headUrl);
        holder.nameView.setText(TextUtils.isEmpty(strangers.getFriendName()) ? "" : strangers.getFriendName());
        holder.levelView.setViewMode(strangers.getFriendLevel());
        /*未读消息数*/
        ChatHelper.getUnreadCount(strangers.getFriendId(),
                new UnreadCountCallback(this, holder));

        /*跳转聊天页*/
        swipeLayout.getFrontView().setOnClickListener(new ChatClickListener(this,strangers,holder));
        // The same swipe listener instance is reattached on each bind.
        swipeLayout.setSwipeListener(swipeListener);
    }

    @Override
    public int getItemCount() {
        return strangers.size();
    }

    /**
     * bindItem casts itemView to SwipeLayout, so the root of item_test_layout must be a
     * SwipeLayout.
     */
    public class StrangerViewHolder extends RecyclerView.ViewHolder {

        private final SimpleDraweeView avatarView;
        private final TextView nameView;
        private final AnchorGradeTextView levelView;
        private final TextView timeView;
        private final TextView contentView;
        final TextView pointView;
        private final Button deleteButton;

        public StrangerViewHolder(View itemView) {
            super(itemView);
            avatarView = (SimpleDraweeView) itemView.findViewById(R.id.fresco_simpdraw_msg_head);
            nameView = (TextView) itemView.findViewById(R.id.text_msg_name);
            levelView = (AnchorGradeTextView) itemView.findViewById(R.id.text_msg_level);
            timeView = (TextView) itemView.findViewById(R.id.text_msg_time);
            contentView = (TextView) itemView.findViewById(R.id.tv_last_msg_content);
            pointView = (TextView) itemView.findViewById(R.id.point);
            deleteButton = (Button) itemView.findViewById(R.id.bt_delete);
        }
    }
    public void closeOpenLayouts() {
        // Each open layout is closed before the set is cleared; an empty set skips the loop.
        if (openLayouts.size() != 0) {
            for (SwipeLayout openLayout : openLayouts) {
                openLayout.close(true,false);
            }
            openLayouts.clear();
        }
    }
}
