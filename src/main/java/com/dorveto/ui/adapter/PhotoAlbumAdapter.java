/*
 * Shows one album photo as a header row followed by its comments, and handles the header's share,
 * report and delete buttons. getItemViewType marks position 0 as the header, so each comment sits
 * one position after its index in comments. Share clicks go straight to the caller's
 * PhotoClickListener. Report and delete first show a confirmation dialog whose positive listener
 * receives this adapter, and reportPhoto or deletePhoto then send the request through ApiService.
 * viewerType decides which of report and delete the header shows.
 */
package com.dorveto.ui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.PhotoCommentBean;
import com.dorveto.model.bean.PictureAlbumBean;
import com.dorveto.ui.activity.XiangCeDetailsActivity;
import com.dorveto.ui.holder.AlbumPictureViewHolder;
import com.dorveto.ui.holder.CommentViewHolder;

import java.util.List;

public class PhotoAlbumAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    Context                           context;
    String                            userId;
    private       List<PhotoCommentBean> comments;
    private       PictureAlbumBean       album;
    private       String                 viewerType;
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder.
     */
    private       int                    headerType = 0;
    private       int                    itemType   = 1;
    private       PhotoClickListener     listener;

    /**
     * Beyond being an Activity, the context must be a BaseActivity for reportPhoto and an
     * XiangCeDetailsActivity for deletePhoto, because those methods cast it.
     */
    public PhotoAlbumAdapter(Activity context, List<PhotoCommentBean> comments, PictureAlbumBean album, String viewerType, String userId,PhotoClickListener listener) {
        this.context = context;
        this.comments = comments;
        this.album = album;
        this.viewerType = viewerType;
        this.userId = userId;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View itemView;
        if (viewType == headerType) {
            itemView = LayoutInflater.from(context).inflate(R.layout.header_view_album_picture, parent, false);
            holder = new AlbumPictureViewHolder(itemView);
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_view_album_picture, parent, false);
            holder = new CommentViewHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AlbumPictureViewHolder) {
            // The bound header holder is stored in a public field, so code outside the adapter can
            // reach the header views.
            headerHolder = (AlbumPictureViewHolder) holder;
            headerHolder.picture.setImageURI(Uri.parse(TextUtils.isEmpty(album.getPhoto_big()) ? "" : album.getPhoto_big()));
            // A viewerType of "0" hides delete and keeps report; any other value, including null,
            // hides report and keeps delete.
            if ("0".equals(viewerType)) {
                headerHolder.deleteButton.setVisibility(View.GONE);
            } else {
                headerHolder.reportButton.setVisibility(View.GONE);
            }
            // All three buttons share this adapter as their listener; onClick tells them apart by
            // view id.
            headerHolder.reportButton.setOnClickListener(this);
            headerHolder.deleteButton.setOnClickListener(this);
            headerHolder.shareButton.setOnClickListener(this);
        } else if (holder instanceof CommentViewHolder) {
            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            // Position 0 is the header, so position p shows comments.get(p - 1); with three
            // comments, positions 1 to 3 map to indexes 0 to 2.
            PhotoCommentBean comment = comments.get(position - 1);
            commentViewHolder.header.setImageURI(Uri.parse(TextUtils.isEmpty(comment.getUser_head()) ? "" : comment.getUser_head()));
            commentViewHolder.nameText.setText(TextUtils.isEmpty(comment.getUser_name()) ? "" : comment.getUser_name());
            commentViewHolder.levelText.setViewMode(comment.getUser_grade());
            commentViewHolder.timeText.setText(TextUtils.isEmpty(comment.getComment_time()) ? "" : comment.getComment_time());
            commentViewHolder.contentText.setText(TextUtils.isEmpty(comment.getComment_content())?"":comment.getComment_content());
        }
    }

    @Override
    public int getItemCount() {
        // Counts one extra row for the header, so an empty comment list still shows the photo.
        return comments.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return headerType;
        } else {
            return itemType;
        }
    }

    public AlbumPictureViewHolder headerHolder;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.album_picture_share://分享
                // Sharing needs no confirmation and is handed to the caller's listener along with
                // the clicked view.
                listener.click(v);
                break;
            case R.id.album_picture_jubao://举报
                // The report waits for the dialog's positive button; the cancel button has a null
                // listener and only dismisses the dialog.
                new AlertDialog.Builder(context)
                        .setTitle("确认举报该图片么？")
                        .setPositiveButton("举报", new ConfirmClickListener(this)).setNegativeButton("取消", null)
                        .create().show();
                break;
            case R.id.album_picture_delete:
                // Deleting also needs confirmation. DismissDialogListener is the only path that
                // reaches deletePhoto.
                new AlertDialog.Builder(context)
                        .setTitle("确认删除图片么？")
                        .setPositiveButton("删除", new DismissDialogListener(this)).setNegativeButton("取消", null)
                        .create().show();
                break;
            default:
                break;
        }
    }


    final void reportPhoto() {
        ApiService apiService = ApiClientFactory.createService(ApiService.class);
        // Sends userId as the reporter together with the album's photo id; the context is cast to
        // BaseActivity for the callback.
        ApiClientFactory.subscribe(apiService.reportPhoto(userId, album.getPhoto_id()), new NoOpLoadCallbackThree(this, (BaseActivity) context, "", true));
    }

    final void deletePhoto() {
        ApiService apiService = ApiClientFactory.createService(ApiService.class);
        // The callback gets the context cast to XiangCeDetailsActivity, so deletion works only
        // when the adapter is hosted by that activity.
        ApiClientFactory.subscribe(apiService.deletePhoto(album.getPhoto_id()), new RepairNavigateCallback(this, (XiangCeDetailsActivity) context, "", true));
    }


    /**
     * Implemented by the owner to handle the share button; it receives the clicked view.
     */
    public interface PhotoClickListener {
        void click(View view);
    }

}
