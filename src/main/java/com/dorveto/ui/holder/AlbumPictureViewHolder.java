/*
 * Holds one album picture row: its image and its share, report and delete buttons. The views are
 * looked up once, when the row view is created, so each later binding reuses them.
 */
package com.dorveto.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;

public class AlbumPictureViewHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView picture;
    public Button shareButton;
    public Button deleteButton;
    public Button reportButton;
    public AlbumPictureViewHolder(View itemView) {
        super(itemView);
        // Each cast assumes the view type in the layout; a different type throws
        // ClassCastException here.
        picture = (SimpleDraweeView) itemView.findViewById(R.id.fresco_simpdraw_album_picture);
        shareButton = (Button) itemView.findViewById(R.id.album_picture_share);
        reportButton = (Button) itemView.findViewById(R.id.album_picture_jubao);
        deleteButton = (Button) itemView.findViewById(R.id.album_picture_delete);
    }
}
