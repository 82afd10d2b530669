/*
 * Grid adapter for a user's videos in which an optional first cell is an add-video entry. offset
 * is 1 with that header and 0 without; it is added to the item count and subtracted from positions
 * when indexing videos. Each bound cover gets a VideoItemClickListener that reports either
 * onAddVideo or the chosen video's fields to the VideoClickCallback. If an ItemListener was set
 * beforehand, the whole cell also gets click and long-click listeners that report the layout
 * position.
 */
package com.dorveto.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.DorveTo;
import com.dorveto.R;
import com.dorveto.model.bean.UserVideoBean;

import quavilio.six.util.MathUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of a user's videos. When hasHeader is true, cell 0 is an "add video" entry ahead of the
 * videos.
 */
public class UserVideoAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Set once in the constructor from hasHeader; the two must agree for the count and the index
     * arithmetic to stay in range.
     */
    int offset = 0;

    /**
     * Package-private because VideoItemClickListener reads it to look up the clicked video.
     */
    List<UserVideoBean> videos = new ArrayList<>();
    boolean hasHeader = true;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindVideoHolder((VideoViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createVideoHolder(viewGroup, i);
    }

    /**
     * Only holders bound after this call get the whole-cell listeners; rows already on screen
     * change only once they are rebound.
     */
    public void setItemClickListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    ItemListener itemListener;

    public interface VideoClickCallback {

        void onVideoSelected(String videoId, String userHead, String userAbout, String userGrade, String userFire, String comment, String userName, String videoAddTime, String state);

        void onAddVideo();
    }


    /**
     * Package-private and used by VideoItemClickListener on every cover click, so it must not be
     * null.
     */
    VideoClickCallback callback;

    public VideoViewHolder createVideoHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_grid_cang_jing_ge, viewGroup, false);
        return new VideoViewHolder(view);
    }

    public void bindVideoHolder(final VideoViewHolder holder, final int position) {
        // Without an ItemListener, binding adds no click or long-click listener to the cell
        // itself.
        if (itemListener != null) {
            holder.itemView.setOnClickListener(new VideoClickListener(this, holder));
            holder.itemView.setOnLongClickListener(new VideoLongClickListener(this, holder));
        }

        // with a header, the first cell is the "add video" entry
        if (position == 0 && hasHeader) {
            // The header cell shows a bundled resource image and hides the bottom bar that holds
            // the counts.
            holder.cover.setImageURI(Uri.parse("res:///2130903494"));
            holder.bottomLayout.setVisibility(View.INVISIBLE);
        } else {
            // The bar is made visible again because a recycled header holder can arrive here with
            // it hidden.
            holder.bottomLayout.setVisibility(View.VISIBLE);
            // Example: with a header, position 3 shows the video at index 2.
            holder.cover.setImageURI(Uri.parse(videos.get(position - offset).getVideo_img()));
            holder.fireText.setText("火值 " + videos.get(position - offset).getUser_fire());
            holder.viewText.setText(videos.get(position - offset).getVideo_look_nummber() + "次观看");
        }
        // The cover listener keeps the position from this bind and reads the same adapter fields
        // at click time.
        holder.cover.setOnClickListener(new VideoItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // Example: 4 videos with a header give 5 cells.
        return videos.size() + offset;
    }

    /**
     * Deriving offset here from hasHeader keeps the count and the indexing in step.
     */
    public UserVideoAdapter(Context context, List<UserVideoBean> videos, boolean hasHeader, VideoClickCallback callback) {
        this.context = context;
        this.callback = callback;
        this.videos = videos;
        this.hasHeader = hasHeader;
        this.offset = hasHeader ? 1 : 0;
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        public final SimpleDraweeView cover;
        private final RelativeLayout bottomLayout;
        private TextView fireText, viewText;

        public VideoViewHolder(View itemView) {
            super(itemView);
            cover = (SimpleDraweeView) itemView.findViewById(R.id.shi_pin_up);
            cover.setAspectRatio(1);
            // Half the screen width less 5 density-scaled pixels, the same cell size the playback
            // grid uses.
            cover.getLayoutParams().height = DorveTo.screenWidth / 2 - MathUtils.roundToInt(5 * DorveTo.density);
            bottomLayout = (RelativeLayout) itemView.findViewById(R.id.rl_to_up_shipin_bottom);
            fireText = (TextView) itemView.findViewById(R.id.tv_huo_zhi);
            viewText = (TextView) itemView.findViewById(R.id.tv_guangkan_cishu);
        }
    }

    /**
     * Positions passed here are layout positions and include the header cell.
     */
    public interface ItemListener {
        void onItemClick(View itemView, int pos);

        void onItemLongClick(View itemView, int pos);
    }
}
