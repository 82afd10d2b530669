/*
 * Shows an album grid of PictureAlbumBean thumbnails, optionally led by one header cell. A
 * hasHeader of 1 adds that cell: getItemCount grows by one, getItemViewType returns 1 for position
 * 0, and binding shifts positions down by one to index the list. Header cells get a
 * PictureViewHolder with nothing bound. Picture cells get a PhotoViewHolder whose square image is
 * loaded from the small photo address.
 */
package com.dorveto.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;
import com.dorveto.model.bean.PictureAlbumBean;

import java.util.List;

public class PictureAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Only the value 1 turns the header on; any other value means no header.
     */
    private int hasHeader = 0;
    private List<PictureAlbumBean> pictures;

    public PictureAlbumAdapter(Context context, List<PictureAlbumBean> pictures, int hasHeader) {
        this.context = context;
        this.pictures = pictures;
        // Calls toString on the list, so a null list fails here in the constructor.
        Log.e("DORVETO", "pictureBeanList========" + pictures.toString());
        this.hasHeader = hasHeader;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder rtnViewHolder;
        // Type 0 is a picture and type 1 the header; both inflate the same layout, and only the
        // holder class differs.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_grid_xiang_ce, parent, false);
            rtnViewHolder = new PhotoViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_grid_xiang_ce, parent, false);
            rtnViewHolder = new PictureViewHolder(view);
        }


        return rtnViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PictureAlbumBean pictureBean;
        // Header holders skip this block and keep their inflated content.
        if (holder instanceof PhotoViewHolder) {
            // with a header the pictures start at position 1
            if (hasHeader == 1) {
                // With the header on, position 1 maps to list index 0.
                pictureBean = pictures.get(position - 1);
            } else {
                pictureBean = pictures.get(position);
            }
            Log.e("DORVETO", "position=========" + position);
            Log.e("DORVETO", "pictureBean.getPhoto_small()=========" + pictureBean.getPhoto_small());
            ((PhotoViewHolder) holder).photo.setImageURI(Uri.parse(TextUtils.isEmpty(pictureBean.getPhoto_small()) ? "" : pictureBean.getPhoto_small()));
        }
    }

    @Override
    public int getItemCount() {
        // Example: with a header and 5 pictures the grid has 6 cells, and positions 1 to 5 map to
        // list indices 0 to 4.
        if (hasHeader == 1) {
            return pictures.size() + 1;
        } else {
            return pictures.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader == 1) {
            if (position == 0) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        public final SimpleDraweeView photo;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            photo = (SimpleDraweeView) itemView.findViewById(R.id.xiang_ce_up);
            // Aspect ratio 1 makes the image height follow its width, which gives square cells.
            photo.setAspectRatio(1);
        }
    }

    private class PictureViewHolder extends RecyclerView.ViewHolder {
        /**
         * Binds nothing; it exists so the header has a holder type of its own.
         */
        public PictureViewHolder(View itemView) {
            super(itemView);
        }
    }
}
