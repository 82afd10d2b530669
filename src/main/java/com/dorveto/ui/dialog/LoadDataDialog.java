/*
 * Shows a non-cancelable loading dialog with a spinning ring and a message. onCreate reads the
 * optional message from the fragment arguments. onCreateDialog builds the dialog from the
 * loading_dialog layout and starts the ring, and onDestroy stops it. show adds the fragment
 * through a transaction committed with state loss allowed.
 */
package com.dorveto.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorveto.R;
import com.dorveto.model.constants.IntentParams;
import com.dorveto.ui.widget.LVCircularRing;

public class LoadDataDialog extends DialogFragment {
	/**
	 * Set only in onCreateDialog; it stays null if no dialog was built, which is why onDestroy
	 * checks it first.
	 */
	private LVCircularRing ringView;
	
	private String loadText;
	private Dialog loadingDialog ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if(bundle != null){
			loadText = bundle.getString(IntentParams.DIALOG_LOADDATA_TEXT);
		}
		// Turns off back-press and outside-touch cancel at the fragment level; the dialog built
		// below is made non-cancelable as well.
		setCancelable(false);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.loading_dialog, null);
        // main layout
        final LinearLayout dialogView = (LinearLayout) view.findViewById(R.id.dialog_view);
        // loading ring
        ringView = (LVCircularRing) view.findViewById(R.id.lv_circularring);
        ringView.startAnim();
		// loading text
		TextView loadingTxt = (TextView) view.findViewById(R.id.loading_text);
		// Null when there were no arguments or the text key was missing; the default waiting
		// string is then shown.
		if (loadText != null) {
			loadingTxt.setText(loadText);
		} else {
			loadingTxt.setText(getString(R.string.load_waiting_please));
		}
		loadingDialog = new Dialog(getActivity(), R.style.loading_dialog);
		loadingDialog.setCancelable(false);// can't back
		// Only the dialog_view subtree, not the inflated root, becomes the content, and it fills
		// the window in both directions.
		loadingDialog.setContentView(dialogView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		return loadingDialog;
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
	public void show(FragmentManager manager, String tag) {
		FragmentTransaction ft = manager.beginTransaction();
		ft.add(this, tag);
		// Unlike a plain commit, this does not throw when the host has already saved its state, so
		// the loader can still be shown late.
		ft.commitAllowingStateLoss();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(ringView!=null){
			ringView.stopAnim();
		}
	}
}
