/*
 * Shows a bare platform dialog whose content is one empty view; the lifecycle overrides only pass
 * through to the framework DialogFragment, so all behaviour comes from onCreateDialog.
 */
package com.dorveto.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DorvetoDialog extends DialogFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The dialog is built on the host activity, so the fragment must be attached when this
		// runs.
		Dialog dialog = new Dialog(getActivity());
		dialog.setContentView(new View(getActivity()));
		return dialog;
	}

}
