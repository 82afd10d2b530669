/*
 * Binds a list of BooklibsJHListBean entries to RecyclerView rows built from
 * item_book_libs_layout. onCreateViewHolder inflates a row, and the nested holder looks up its ten
 * child views once. onBindViewHolder then copies the fields of the bean at that position into
 * those views. The adapter keeps the list reference given to its constructor, so edits to that
 * list show only after the owner notifies the adapter.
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
import com.dorveto.model.bean.BooklibsJHListBean;
import com.dorveto.ui.widget.AnchorGradeTextView;

import java.util.List;

public class BookLibsAdapter extends RecyclerView.Adapter<BookLibsAdapter.BookLibsViewHolder> {

    private Context context;
    /**
     * Held by reference and not copied; getItemCount reads its current size on each call.
     */
    private List<BooklibsJHListBean> items;

    public BookLibsAdapter(Context context, List<BooklibsJHListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public BookLibsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself, while the parent still
        // supplies layout params for the row's root.
        View view = LayoutInflater.from(context).inflate(R.layout.item_book_libs_layout, parent, false);
        return new BookLibsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookLibsViewHolder holder, int position) {
        // Each field is read with a fresh items.get(position), so the bean at this position must
        // not be null.
        holder.title.setText(items.get(position).getVideo_title());
        holder.time.setText(items.get(position).getVideo_addtime());
        // The raw URL strings go straight to the SimpleDraweeView instances, which load the images
        // themselves; unlike the other adapters there is no empty-string fallback here.
        holder.video.setImageURI(items.get(position).getVideo_img());
        holder.photo.setImageURI(items.get(position).getUser_head());
        holder.userName.setText(items.get(position).getUser_name());
        holder.about.setText(items.get(position).getUser_about());
        holder.grade.setViewMode(items.get(position).getUser_gread());
        // The fire value gets a fixed "火值" prefix, and the view count gets a "次观看" suffix, so a
        // count of 12 shows as "12次观看".
        holder.fire.setText("火值" + items.get(position).getUser_fire());
        holder.lookNumber.setText(items.get(position).getVideo_look_nummber() + "次观看");
        holder.size.setText(items.get(position).getVideo_size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class BookLibsViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView time;
        SimpleDraweeView video;
        SimpleDraweeView photo;
        TextView userName;
        TextView about;
        AnchorGradeTextView grade;
        TextView fire;
        TextView lookNumber;
        TextView size;

        public BookLibsViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_book_libs_item_name);
            time = (TextView) itemView.findViewById(R.id.tv_book_libs_item_time);
            video = (SimpleDraweeView) itemView.findViewById(R.id.sd_book_libs_item_video);
            photo = (SimpleDraweeView) itemView.findViewById(R.id.sd_book_libs_item_photo);
            userName = (TextView) itemView.findViewById(R.id.tv_book_libs_item_username);
            about = (TextView) itemView.findViewById(R.id.tv_book_libs_item_about);
            grade = (AnchorGradeTextView) itemView.findViewById(R.id.sd_book_libs_item_gread);
            fire = (TextView) itemView.findViewById(R.id.tv_book_libs_item_user_fire);
            lookNumber = (TextView) itemView.findViewById(R.id.tv_book_libs_item_look_nummber);
            // The size text goes into the view with id tv_book_item_libs_time, and the time text
            // goes into tv_book_libs_item_time.
            size = (TextView) itemView.findViewById(R.id.tv_book_item_libs_time);
        }
    }
}
