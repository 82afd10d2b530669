/*
 * Full-screen, transparent-backed sheet offering take-photo, pick-from-album and cancel.
 * onCreateView inflates the layout and initViews looks up the four views, then onActivityCreated
 * attaches this fragment as their click listener. onClick forwards a photo or album choice to the
 * optional PhotoPickerListener and then dismisses; tapping the outer container or cancel only
 * dismisses.
 */
package com.dorveto.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.dorveto.R;
import com.dorveto.ui.listener.PhotoPickerListener;

import quavilio.six.util.Logger;

public class TakePictureDialog extends DialogFragment implements View.OnClickListener {
	private RelativeLayout containerLayout;

	private RelativeLayout photoLayout;
	private RelativeLayout albumLayout;
	private Button cancelButton;
	private View rootView;

	/**
	 * Optional; when it is null the photo and album choices only dismiss the sheet.
	 */
	private PhotoPickerListener pictureListener;
	public void setPictureListener(PhotoPickerListener listener) {
		this.pictureListener = listener;
	}

	@Override
	public void onCreate( Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.error( "onCreate");

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The window comes from the fragment's dialog, which must already exist when the view is
		// created.
		Window window = getDialog().getWindow();
		// Inflated against the window content view for its layout params but not attached; the
		// returned view becomes the dialog content.
		rootView = inflater.inflate(R.layout.dialogfragment_take_picture,
				(ViewGroup) window.findViewById(android.R.id.content), false);
		// A transparent window background and match-parent size let the layout itself cover the
		// whole screen.
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		initViews();



		return rootView;
	}

	@Override
	public void onActivityCreated( Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Bound here rather than in onCreateView, after initViews has filled all four fields.
		bindListeners();
	}

	private void initViews() {


		containerLayout = (RelativeLayout) rootView.findViewById(R.id.rl_my_setting_show_dialog);
		photoLayout=(RelativeLayout)rootView.findViewById(R.id.btn_my_setting_account_photo);
		albumLayout=(RelativeLayout)rootView.findViewById(R.id.btn_my_setting_account_photo_album);
		cancelButton=(Button)rootView.findViewById(R.id.btn_my_setting_account_cancle);

	}

	private void bindListeners() {
		containerLayout.setOnClickListener(this);
		photoLayout.setOnClickListener(this);
		albumLayout.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_my_setting_show_dialog:
				this.dismiss();
				break;
			case R.id.btn_my_setting_account_photo:

				// The sheet dismisses whether or not a listener is set.
				if(pictureListener != null) {
					pictureListener.onTakePhoto();
				}
				this.dismiss();
				break;
			case R.id.btn_my_setting_account_photo_album:
				if(pictureListener != null) {
					pictureListener.onPickAlbum();
				}
				this.dismiss();
				break;
			case R.id.btn_my_setting_account_cancle:
				this.dismiss();


			default:
				break;
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
