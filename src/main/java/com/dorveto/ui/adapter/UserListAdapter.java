/*
 * Shows a list of users. Each row has an avatar that SimpleDraweeView loads from the user's head
 * URL string, plus the user name. The framework hooks delegate to createHolder and bindHolder, and
 * a null user list gives an empty list.
 */
package com.dorveto.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;
import com.dorveto.model.bean.SearchLiveListUserBean;

import java.util.List;

public class UserListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SearchLiveListUserBean> users;

    public UserListAdapter(Context context, List<SearchLiveListUserBean> users) {
        this.context = context;
        this.users=users;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder makes every holder, whatever the view type.
        bindHolder((UserHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so bindHolder, which reads users directly, is never reached
        // with a null list.
        return users != null ? users.size() : 0;
    }

    public UserHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_book_libs_user_layout, parent, false);
        return new UserHolder(view);
    }

    public void bindHolder(UserHolder holder, int position) {
        holder.avatarView.setImageURI(users.get(position).getUser_head());
        holder.nameView.setText(users.get(position).getUser_name());

    }

    /**
     * Finds its two views once when created, so each bind only sets values. As an inner class, it
     * keeps a reference to the adapter.
     */
    public class UserHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView avatarView;
        TextView nameView;

        public UserHolder(View itemView) {
            super(itemView);
            avatarView = (SimpleDraweeView) itemView.findViewById(R.id.sd_search_book_libs_item_photo);
            nameView = (TextView) itemView.findViewById(R.id.tv_seaerch_user_name);
        }
    }
}
