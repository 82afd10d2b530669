/*
 * Binds a list of message beans to swipe-to-delete rows in a RecyclerView. Each row shows avatar,
 * name, level, last message, time, an unread count and a draggable reminder dot. Row state lives
 * in adapter fields rather than in the beans: hiddenPositions records positions whose dot is
 * hidden, and openLayouts tracks swiped-open rows. Both are package-private, so the same-package
 * listener objects that receive this adapter can reach them. Each bind resets the recycled row,
 * fills it from friends, then attaches the shared delete and swipe listeners and per-row touch,
 * click and unread-count callbacks.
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

public class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.FriendViewHolder> {

    Context                                context;
    /**
     * Holds adapter positions whose reminder dot is hidden; bindItem shows the dot for every
     * position not in this set.
     */
    HashSet<Integer>                       hiddenPositions  = new HashSet<>();
    /**
     * Rows currently swiped open; closeOpenLayouts closes each one and then empties the set.
     */
    HashSet<SwipeLayout>                   openLayouts      = new HashSet<>();
    List<FriendMsgBean>                    friends          = new ArrayList<>();
    int                                    swipeCount       = 0;
    /**
     * One listener instance serves every row and tells rows apart by the position stored in the
     * delete button's tag.
     */
    View.OnClickListener                   deleteClickListener        /*删除item监听*/
                                                       = new DeleteConversationListener(this);
    SwipeLayout.SwipeStateListener         swipeListener    /*滑动监听*/
                                                       = new FriendSwipeListener(this);

    /**
     * Leaves friends as the empty list created at declaration, so the adapter reports zero rows.
     */
    public FriendAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference itself; getItemCount and bindItem read it directly.
     */
    public FriendAdapter(Context context, List<FriendMsgBean> friends) {
        this.context = context;
        this.friends = friends;
    }

    @Override
    public FriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(FriendViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public FriendViewHolder createItemView(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(/*item布局*/
                R.layout.item_test_layout, parent, false);
        return new FriendViewHolder(itemView);
    }

    public void bindItem(final FriendViewHolder holder, int position) {
        /*删除item*/
        holder.deleteButton.setTag(position);
        // The shared listener holds no row of its own, so the tag set just above carries this
        // row's position to it.
        holder.deleteButton.setOnClickListener(deleteClickListener);
        /*小圆点提示*/
        boolean needShowReminder = ! hiddenPositions.contains(position);
        TextView pointView = holder.pointView; //hiddenPositions中存的是关闭提示小圆点的位置
        // A recycled holder may still have its dot hidden from an earlier position, so visibility
        // is set on every bind, not only when showing.
        pointView.setVisibility(needShowReminder ? View.VISIBLE : View.GONE);
        if (needShowReminder){
            pointView.setText(String.valueOf(position));
            pointView.setTag(position);
            pointView.setOnTouchListener(new ReminderDragListener(this,
                    context,pointView,holder));
        }
        /*侧滑删除*/
        SwipeLayout swipeLayout = (SwipeLayout) holder.itemView;
        // Holders are reused, so the row is closed first; otherwise a row recycled from an item
        // that was swiped open could appear open at a new position.
        swipeLayout.close(false,false);
        /*item内容*/
        FriendMsgBean friend = friends.get(position);
        holder.timeView.setText(TimeUtils.formatDateTime(friend.getMsgReceiverTime()));
        holder.contentView.setText(TextUtils.isEmpty(friend.getMsgContent()) ? "" : friend.getMsgContent());
        Uri headUrl = Uri.parse(TextUtils.isEmpty(friend.getFriendHeader()) ? "" : friend.getFriendHeader());
        holder.avatarView.setImageURI(headUrl);
        holder.nameView.setText(TextUtils.isEmpty(friend.getFriendName()) ? "" : friend.getFriendName());
        holder.levelView.setViewMode(friend.getFriendLevel());
        /*未读消息数*/
        ChatHelper.getUnreadCount(friend.getFriendId(),
                new FriendUnreadCountCallback(this, holder));

        /*跳转聊天页*/
        swipeLayout.getFrontView().setOnClickListener(new OpenChatClickListener(this,friend,holder));
        // The swipe listener is set on every bind, so each recycled row reports to the same shared
        // instance.
        swipeLayout.setSwipeListener(swipeListener);
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    /**
     * bindItem casts itemView to SwipeLayout, so item_test_layout must have a SwipeLayout as its
     * root.
     */
    public class FriendViewHolder extends RecyclerView.ViewHolder {

        private final SimpleDraweeView avatarView;
        private final TextView nameView;
        private final AnchorGradeTextView levelView;
        private final TextView timeView;
        private final TextView contentView;
        final TextView pointView;
        private final Button deleteButton;

        public FriendViewHolder(View itemView) {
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
        // Each layout is closed before the set is cleared; an empty set skips the loop entirely.
        if (openLayouts.size() != 0) {
            for (SwipeLayout openLayout : openLayouts) {
                openLayout.close(true,false);
            }
            openLayouts.clear();
        }
    }
}
