/*
 * Attach listener that gives each RecyclerView child the owner's shared click and long-click
 * handlers when the child is attached to the window.
 */
package quavilio.six.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ChildAttachHandler implements RecyclerView.OnChildAttachStateChangeListener {

	final ItemClickSupport owner;

	ChildAttachHandler(ItemClickSupport itemClickSupport) {
		owner = itemClickSupport;
	}

	@Override
	public void onChildViewAttachedToWindow(View view) {
		// Handlers are set only if the matching listener exists at attach time, so a listener set
		// later reaches only children attached afterwards.
		if (owner.onItemClickListener != null) {
			view.setOnClickListener(owner.onClickListener);
		}
		if (owner.onItemLongClickListener != null) {
			view.setOnLongClickListener(owner.onLongClickListener);
		}
	}

	@Override
	public void onChildViewDetachedFromWindow(View view) {
	}
}
