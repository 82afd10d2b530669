/*
 * Long-click handler shared by every child; it turns the clicked view into its adapter position
 * through the owner's RecyclerView.
 */
package quavilio.six.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ItemLongClickHandler implements View.OnLongClickListener {
	final ItemClickSupport owner;

	ItemLongClickHandler(ItemClickSupport owner) {
		this.owner = owner;
	}

	@Override
	public boolean onLongClick(View v) {
		if (owner.onItemLongClickListener != null) {
			RecyclerView.ViewHolder holder = owner.recyclerView.getChildViewHolder(v);
			return owner.onItemLongClickListener
					.onItemLongClick(v, holder.getAdapterPosition());
		}
		// With no listener it returns false, so the long click is not consumed.
		return false;
	}
}
