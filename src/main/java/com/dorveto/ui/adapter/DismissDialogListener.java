/*
 * Dialog button listener that calls deletePhoto on its PhotoAlbumAdapter, whichever button it is
 * attached to.
 */
package com.dorveto.ui.adapter;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final PhotoAlbumAdapter holder;

    DismissDialogListener(PhotoAlbumAdapter holder) {

        this.holder = holder;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        holder.deletePhoto();
    }
}
