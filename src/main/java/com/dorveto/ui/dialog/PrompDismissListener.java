/*
 * Confirm-button listener for PrompDialog that closes the dialog when the button is clicked.
 */
package com.dorveto.ui.dialog;

import android.content.DialogInterface;

class PrompDismissListener implements DialogInterface.OnClickListener {

	final PrompDialog dialog;
    PrompDismissListener(PrompDialog dialog){
    	this.dialog = dialog;
    }
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The parameter shadows the field, so the dialog that delivered the click is the one
		// dismissed.
		dialog.dismiss();
		
	}

}
