/*
 * Lists the comments on a video, one UserVideoCommitItemBean per row, using PhotoCommentViewHolder
 * with the video_commit_list_item layout. Each bind copies avatar, name, grade, time and content
 * from the bean at that position, with null or empty strings replaced by "".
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

import com.dorveto.R;
import com.dorveto.model.bean.UserVideoCommitItemBean;
import com.dorveto.ui.holder.PhotoCommentViewHolder;

import java.util.List;

public class VideoCommitAdapter extends RecyclerView.Adapter<PhotoCommentViewHolder> {

    private Context context;
    private List<UserVideoCommitItemBean> items;

    public VideoCommitAdapter(Activity activity, List<UserVideoCommitItemBean> items) {
        this.context = activity;
        this.items = items;
    }

    @Override
    public PhotoCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.video_commit_list_item, parent, false);

        return new PhotoCommentViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives every row its own type, so a recycled
        // holder can only be reused at its own position and each new position inflates a fresh
        // row; onCreateViewHolder ignores viewType.
        return position;
    }

    @Override
    public void onBindViewHolder(PhotoCommentViewHolder holder, int position) {
        // Each getter runs twice per field, once for the emptiness check and once for the value
        // shown.
        holder.avatar.setImageURI(Uri.parse(TextUtils.isEmpty(items.get(position).getUser_head()) ? "" : items.get(position).getUser_head()));
        holder.commenterNameView.setText(TextUtils.isEmpty(items.get(position).getUser_name()) ? "" : items.get(position).getUser_name());
        // The grade is passed to setViewMode as it is, with no empty-string fallback.
        holder.commentLevelView.setViewMode(items.get(position).getUser_grade());
        holder.commentTimeView.setText(TextUtils.isEmpty(items.get(position).getComment_time()) ? "" : items.get(position).getComment_time());
        holder.commentContentView.setText(TextUtils.isEmpty(items.get(position).getComment_content()) ? "" : items.get(position).getComment_content());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
