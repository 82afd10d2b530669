/*
 * Long-click callback; its return value tells whether the click was handled.
 */
package quavilio.six.listener;

import android.view.View;

public interface OnItemLongClickListener {
	boolean onItemLongClick(View view, int position);
}
