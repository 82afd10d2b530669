/*
 * Grid of playback entries in which each PlaybackListBean fills a PlaybackViewHolder with a cover
 * image and two labelled counts. The adapter itself is the single click listener for all covers.
 * Binding stores the position in the cover's tag, and onClick reads it back and reports the view
 * and position to the PlaybackClickListener given at construction.
 */
package com.dorveto.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.DorveTo;
import com.dorveto.R;
import com.dorveto.model.bean.PlaybackListBean;

import quavilio.six.util.MathUtils;

import java.util.List;

public class PlaybackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Read on every count and bind, so any change to this list shows only after a notify call.
     */
    public List<PlaybackListBean> playbacks;

    public PlaybackAdapter(Context context, List<PlaybackListBean> playbacks, PlaybackClickListener listener) {
        this.context = context;
        this.playbacks = playbacks;
        this.listener = listener;
    }

    private PlaybackClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_grid_hui_fang, parent, false);
        return new PlaybackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlaybackViewHolder viewHolder = (PlaybackViewHolder) holder;
        PlaybackListBean playbackListBean = playbacks.get(position);
        // A missing cover falls back to a bundled resource Uri. A missing count shows its label
        // followed by "--" instead of a number.
        viewHolder.cover.setImageURI(Uri.parse(TextUtils.isEmpty(playbackListBean.getPlayback_img()) ? "res:///2130903206" : playbackListBean.getPlayback_img()));
        viewHolder.fireText.setText(TextUtils.isEmpty(playbackListBean.getPlayback_fire()) ? "火值--" : "火值" + playbackListBean.getPlayback_fire());
        viewHolder.viewText.setText(TextUtils.isEmpty(playbackListBean.getPlayback_look()) ? "观看人数--" : "观看人数" + playbackListBean.getPlayback_look());
        // The tag is reset on every bind, so a recycled cover reports its current position, not
        // the one it had when created.
        viewHolder.cover.setTag(position);
        // One shared listener serves all rows, and the tag is what tells them apart.
        viewHolder.cover.setOnClickListener(this);

    }

    private final Context context;

    @Override
    public int getItemCount() {
        return playbacks.size();
    }

    public static class PlaybackViewHolder extends RecyclerView.ViewHolder {

        public final SimpleDraweeView cover;
        private final TextView fireText;
        private final TextView viewText;

        public PlaybackViewHolder(View itemView) {
            super(itemView);
            cover = (SimpleDraweeView) itemView.findViewById(R.id.sd_hui_fang);
            cover.setAspectRatio(1);
            // Height is half the screen width less 5 density-scaled pixels: a screen 1080 wide at
            // density 3 gives 540 - 15 = 525.
            cover.getLayoutParams().height = DorveTo.screenWidth / 2 - MathUtils.roundToInt(5 * DorveTo.density);
            fireText = (TextView) itemView.findViewById(R.id.tv_huo_zhi);
            viewText = (TextView) itemView.findViewById(R.id.tv_guangkan_cishu);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the cover id is handled; clicks from any other view are ignored.
        switch (view.getId()) {
            case R.id.sd_hui_fang:
                // Unboxes the Integer set in onBindViewHolder; a view without that tag would throw
                // here.
                int position = (int) view.getTag();
                listener.onPlaybackClick(view, position);
                break;
        }
    }

    /**
     * Receives the clicked cover view and the position stored at its last bind.
     */
    public interface PlaybackClickListener {
        void onPlaybackClick(View view, int position);
    }
}
