/*
 * Callback for a clicked list item, given its view and adapter position.
 */
package quavilio.six.listener;

import android.view.View;

public interface OnItemClickListener {
	void onItemClick(View view, int position);
}
