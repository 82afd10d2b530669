package quavilio.six.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ItemClickHandler implements View.OnClickListener {

	final ItemClickSupport owner;

	ItemClickHandler(ItemClickSupport owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// The listener is checked at click time, so clearing it stops callbacks even on views that
		// already have the handler.
		if (owner.onItemClickListener != null) {
			// ask the RecyclerView for the viewHolder of this view.
			// then use it to get the position
			RecyclerView.ViewHolder holder = owner.recyclerView.getChildViewHolder(v);
			owner.onItemClickListener.onItemClick(v, holder.getAdapterPosition());
		}
	}
}
