/*
 * Adds item click support to a RecyclerView by storing one instance in the view's tag. Through
 * ChildAttachHandler it sets shared handlers on each attached child, and those handlers turn a
 * view into its adapter position for the listener.
 */
package quavilio.six.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import quavilio.six.R;
import quavilio.six.listener.OnItemClickListener;
import quavilio.six.listener.OnItemLongClickListener;

public class ItemClickSupport {

	RecyclerView recyclerView;
	OnItemClickListener onItemClickListener;
	OnItemLongClickListener onItemLongClickListener;
	View.OnClickListener onClickListener = new ItemClickHandler(this);
	View.OnLongClickListener onLongClickListener = new ItemLongClickHandler(this);

	private RecyclerView.OnChildAttachStateChangeListener attachListener
			= new ChildAttachHandler(this);

	private ItemClickSupport(RecyclerView recyclerView) {
		this.recyclerView = recyclerView;
		// Storing this instance in the tag lets of() return the same object later instead of
		// adding a second attach listener.
		recyclerView.setTag(R.id.recycle_item_click_support, this);
		recyclerView.addOnChildAttachStateChangeListener(attachListener);
	}

	/**
	 * Returns the instance tagged on the view, creating and attaching one only on the first call.
	 */
	public static ItemClickSupport of(RecyclerView view) {
		ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.recycle_item_click_support);
		if (support == null) {
			support = new ItemClickSupport(view);
		}
		return support;
	}

	/**
	 * Returns this for chaining; children that are already attached get no handler from this call.
	 */
	public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
		onItemClickListener = listener;
		return this;
	}
}
