/*
 * Wraps an inner RecyclerView adapter so that header views come before its items and footer views
 * after them. getItemViewType encodes each position into a separate range of view types: headers
 * start at Integer.MIN_VALUE, footers follow right after them, and inner types are shifted up by
 * 2^30-1. onCreateViewHolder decodes that range to pick a header view, a footer view or the inner
 * adapter. Binding and clicks go to the inner adapter only for inner positions, while headers and
 * footers take the full width in grid and staggered layouts.
 */
package com.dorveto.ui.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.dorveto.ui.listener.ItemClickListener;

import java.util.ArrayList;

public class GiftPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<View> headers;
    private ArrayList<View> footers;

    /**
     * The header at position i gets type Integer.MIN_VALUE + i. With 2 headers, 3 inner items and
     * 1 footer, the types are MIN, MIN+1, three inner types plus 1073741823, then MIN+2.
     */
    static int headerTypeBase = Integer.MIN_VALUE;
    /**
     * Static and shared. getItemViewType(int position) overwrites it with headerTypeBase + headers.size() on
     * every call.
     */
    static int footerTypeBase = headerTypeBase + 1;

    private Context context;
    private RecyclerView.Adapter innerAdapter;
    ItemClickListener itemClickListener;

    public static class WrapperViewHolder extends RecyclerView.ViewHolder {
        public WrapperViewHolder(View itemView) {
            super(itemView);
        }
    }

    public GiftPagerAdapter(Context context, RecyclerView.Adapter adapter, ArrayList<View> headers, ArrayList<View> footers) {
        this.context = context;
        this.innerAdapter = adapter;
        this.headers = headers;
        this.footers = footers;
    }

    public int getHeaderCount() {
        return headers != null ? headers.size() : 0;
    }

    public int getFooterCount() {
        return footers != null ? footers.size() : 0;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Decoding mirrors getItemViewType: a type below MIN + header count is a header whose
        // index is viewType - MIN. For example, MIN+1 yields headers.get(1).
        if (viewType < getHeaderCount() + headerTypeBase) {
            return new WrapperViewHolder(headers.get(viewType - headerTypeBase));
        }

        // The next range, up to 1073741822, is a footer; with 2 headers, MIN+2 yields
        // footers.get(0). A negative inner view type would be shifted into this range and read as
        // a footer, so inner types must be 0 or more.
        if (viewType >= headerTypeBase + getHeaderCount() && viewType < (1 << 30) - 1) {
            return new WrapperViewHolder(footers.get(viewType - headerTypeBase - getHeaderCount()));
        }

       // Undoes the shift applied in getItemViewType(int position); e.g. 1073741823 maps back to inner type 0.
       return innerAdapter.onCreateViewHolder(parent, viewType - ( 1 << 30) + 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int numHeaders = getHeaderCount();
        // Only inner positions reach the inner adapter, as position minus the header count, and
        // only they get a click listener. Header and footer views are used as they are.
        if (position >= numHeaders && position < numHeaders + innerAdapter.getItemCount()){
            innerAdapter.onBindViewHolder(holder, position - numHeaders);
            holder.itemView.setOnClickListener(new WrapperClickListener(this, holder, numHeaders));
        } else {
            // Headers and footers take the whole row in a staggered grid.
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }
        }
    }

    @Override
    public int getItemCount() {
        int count = getHeaderCount() + getFooterCount() + innerAdapter.getItemCount();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // headers.size() is read directly here, so headers must not be null, unlike in
        // getHeaderCount.
        footerTypeBase = headerTypeBase + headers.size();
        int numInners = innerAdapter.getItemCount();
        int numHeaders = getHeaderCount();
        if (position < numHeaders) {
            return headerTypeBase + position;
        }
        if (position >= numHeaders && position < numHeaders + numInners) {
            // inner view types are shifted above the header and footer ranges
            int innerViewType = innerAdapter.getItemViewType(position - numHeaders);
            if (innerViewType >= ( 1 << 30) - 1) {
                throw new IllegalArgumentException("your adapter's return value of getViewTypeCount() must < Integer.MAX_VALUE / 2");
            }
            return innerViewType + ( 1 << 30) - 1;
        } else {
            // Footer j after the inner items gets footerTypeBase + j. For example, with 2 headers
            // and 3 inner items, position 5 is footer 0.
            return footerTypeBase + position - numHeaders - numInners;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) layoutManager;
            // Only a GridLayoutManager gets the span lookup; other layout managers keep their own
            // span handling.
            manager.setSpanSizeLookup(new WrapperSpanSizeLookup(this, manager));
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams != null) {
            // The flag is recomputed from the layout position on each attach: true for headers and
            // footers, false for inner items.
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(holder.getLayoutPosition() < getHeaderCount() || holder.getLayoutPosition() >= getHeaderCount() + innerAdapter.getItemCount());
            }
        }
    }
}
