/*
 * Shows an alert with a fixed title, a message and one confirm button that dismisses it. The
 * message starts as a built-in text and is replaced in onCreate by the dialog_promp_text argument
 * when arguments exist. show commits the add while allowing state loss.
 */
package com.dorveto.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.ContextThemeWrapper;

public class PrompDialog extends DialogFragment {
	
	private String message = "请检查网络连接";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		Bundle b = getArguments();
		if(b !=null){
			// If the arguments exist but lack this key, message becomes null instead of keeping
			// the built-in text.
			message = getArguments().getString("dialog_promp_text");
		}
		
	}
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		
		AlertDialog.Builder builder;
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
			// On Honeycomb and later the builder gets the Holo light dialog theme through a
			// context wrapper; older platforms use the activity's own theme.
			builder =new AlertDialog.Builder(new ContextThemeWrapper(this.getActivity(), android.R.style.Theme_Holo_Light_Dialog));
		}else{
			builder=new AlertDialog.Builder(this.getActivity());
		}
		
		builder.setTitle("系统提示");
		builder.setMessage(message);
		builder.setPositiveButton("确定", new PrompDismissListener(PrompDialog.this));
		Dialog dialog =builder.create();
		// Only outside touches are blocked here; the fragment itself is never made non-cancelable.
		dialog.setCanceledOnTouchOutside(false);
		// The built AlertDialog is returned so the fragment manages showing and dismissing it.
		return dialog;
	}
	@Override
	public void show(FragmentManager manager, String tag) {
		FragmentTransaction ft = manager.beginTransaction();
		ft.add(this, tag);
		ft.commitAllowingStateLoss();
	}
}
