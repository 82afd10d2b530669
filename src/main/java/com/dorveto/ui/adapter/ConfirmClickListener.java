/*
 * Dialog button listener that calls reportPhoto on the given PhotoAlbumAdapter without looking at
 * which button was pressed.
 */
package com.dorveto.ui.adapter;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final PhotoAlbumAdapter adapter;

    ConfirmClickListener(PhotoAlbumAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        adapter.reportPhoto();
    }
}
