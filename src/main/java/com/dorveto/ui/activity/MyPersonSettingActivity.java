/*
 * Profile settings screen. Each onResume reloads the profile through
 * PersonSettingUserInfoCallback, and showUserInfo fills the views once userInfo is set. Inline
 * edits, the label result and the address picker send single fields through updateUserField, while
 * the other rows open their own screens. Changing the avatar takes three steps chained by request
 * codes: the camera (998) or album (999) leads to a crop (997) that writes avatarFile, and only a
 * successful crop calls uploadAvatar.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import quavilio.six.base.BaseActivity;
import quavilio.six.util.CacheUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.DorveTo;
import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.UserInfoBean;
import com.dorveto.ui.dialog.TakePictureDialog;
import com.dorveto.ui.listener.PhotoPickerListener;
import com.dorveto.ui.navigation.ActivityNavigator;
import com.dorveto.ui.navigation.ImageEncoder;
import com.dorveto.ui.wheel.widget.ChangeAddressDialog;

import java.io.File;
import java.util.HashMap;

/**
 * 个人设置: 头像、昵称、签名、星座、所在地的修改, 以及手机、密码、实名、银行卡和清除缓存的入口
 */
public class MyPersonSettingActivity extends BaseActivity implements PhotoPickerListener {
	/** 用户资料 */
	UserInfoBean userInfo;
	/** 点击空白处时抢走焦点的根布局, 让输入框失去焦点后提交修改 */
	View focusCatcher;
	SimpleDraweeView avatarView;
	EditText nicknameEdit;
	EditText signatureText;
	TextView positionText;
	TextView cacheSizeText;
	private TextView labelText;
	private TextView phoneText;
	private TextView realNameText;

	/** 拍照保存的文件和剪切后的头像文件 */
	private File cameraFile = new File(DorveTo.imageDir, "setting_camera.jpg");
	/**
	 * Both files sit in DorveTo.imageDir, which the application's onCreate sets and creates before
	 * any activity is built. avatarFile is both the crop output and the upload source.
	 */
	private File avatarFile = new File(DorveTo.imageDir, "setting_head.jpg");

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_myperson_setting);
	}

	@Override
	protected void getIntentData(Intent intent) {

	}

	@Override
	protected void initHeader() {
		titleLeftBtn(R.mipmap.back);
		titleHomeBtn(R.mipmap.group);
		titleTextShow("个人设置");
		titleConfrimBtn(R.mipmap.serch);
		titleFunctionBtn(R.mipmap.letter);
	}

	@Override
	protected void initWidget() {
		focusCatcher = findViewById(R.id.ll_my_setting_root);
		avatarView = (SimpleDraweeView) findViewById(R.id.sd_my_setting_head);
		nicknameEdit = (EditText) findViewById(R.id.et_my_setting_nickname);
		signatureText = (EditText) findViewById(R.id.et_my_setting_signature);
		labelText = (TextView) findViewById(R.id.tv_my_setting_label);
		positionText = (TextView) findViewById(R.id.tv_my_setting_position);
		phoneText = (TextView) findViewById(R.id.tv_my_setting_phone);
		realNameText = (TextView) findViewById(R.id.tv_my_setting_real_name);
		cacheSizeText = (TextView) findViewById(R.id.tv_my_setting_cache_size);
	}

	@Override
	protected void setWidgetState() {
		// The root's touch listener and the two field focus listeners are separate classes, each
		// given this activity.
		focusCatcher.setOnTouchListener(new PersonSettingTouchListener(this));
		nicknameEdit.setOnFocusChangeListener(new PersonSettingFirstFieldFocusListener(this));
		signatureText.setOnFocusChangeListener(new PersonSettingSecondFieldFocusListener(this));
		findViewById(R.id.rl_my_setting_head).setOnClickListener(this);
		findViewById(R.id.tv_my_setting_nickname_more).setOnClickListener(this);
		findViewById(R.id.tv_my_setting_signature_more).setOnClickListener(this);
		findViewById(R.id.rl_my_setting_label).setOnClickListener(this);
		findViewById(R.id.rl_my_setting_position).setOnClickListener(this);
		findViewById(R.id.rl_my_setting_phone).setOnClickListener(this);
		findViewById(R.id.rl_my_setting_password).setOnClickListener(this);
		findViewById(R.id.rl_my_setting_real_name).setOnClickListener(this);
		findViewById(R.id.rl_my_setting_bank).setOnClickListener(this);
		findViewById(R.id.rl_my_setting_cache).setOnClickListener(this);
		// Any exception while measuring the caches shows "0MB" instead of failing.
		try {
			cacheSizeText.setText(CacheUtils.getTotalCacheSize(mContext));
		} catch (Exception e) {
			cacheSizeText.setText("0MB");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 从各个修改页面返回时重新读取资料
		loadUserInfo();
	}

	private void loadUserInfo() {
		// The same userId is passed for both arguments of getUserInfo.
		ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).getUserInfo(userId, userId),
				new PersonSettingUserInfoCallback(this, this, "", false));
	}

	/**
	 * 显示用户资料
	 */
	final void showUserInfo() {
		// Returns without touching any view while no profile has arrived yet.
		if (userInfo == null) {
			return;
		}
		// A null or empty value becomes "", so each view always gets a string.
		avatarView.setImageURI(Uri.parse(TextUtils.isEmpty(userInfo.getUser_head()) ? "" : userInfo.getUser_head()));
		nicknameEdit.setText(TextUtils.isEmpty(userInfo.getUser_name()) ? "" : userInfo.getUser_name());
		signatureText.setText(TextUtils.isEmpty(userInfo.getUser_text()) ? "" : userInfo.getUser_text());
		labelText.setText(TextUtils.isEmpty(userInfo.getUser_constellation()) ? "" : userInfo.getUser_constellation());
		// 所在地以"省,市"保存, 显示为"省 市"
		positionText.setText(TextUtils.isEmpty(userInfo.getUser_position()) ? "" : userInfo.getUser_position().replace(",", " "));
		// With no phone, the row reads 未绑定. For attestation, only the value 1 shows 已认证, and any
		// other value shows 未认证.
		phoneText.setText(TextUtils.isEmpty(userInfo.getUser_phone()) ? "未绑定" : userInfo.getUser_phone());
		realNameText.setText(userInfo.getUser_attestation() == 1 ? "已认证" : "未认证");
	}

	/**
	 * 修改一项资料: 1 头像, 2 昵称, 4 签名, 5 星座, 6 所在地
	 */
	final void updateUserField(String text, int type) {
		// The type is sent as text (for example, 5 becomes "5"), and the reply goes to
		// PersonSettingEmptyCallback.
		ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).updateUserInfo(userId, text, type + ""),
				new PersonSettingEmptyCallback(this, this, "", false));
	}

	/**
	 * 上传剪切好的头像
	 */
	private void uploadAvatar() {
		// ImageEncoder turns the cropped file into a string, which is sent as the value of field
		// type "1", the avatar.
		String picture = ImageEncoder.encode(avatarFile.getAbsolutePath(), "");
		ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).updateUserInfo(userId, picture, "1"),
				new PersonSettingAvatarCallback(this, this, "", true, 1));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.rl_my_setting_head:
				TakePictureDialog pictureDialog = new TakePictureDialog();
				pictureDialog.show(getSupportFragmentManager(), "take_picture");
				// The listener is set right after show(); the dialog's choices come back to
				// onTakePhoto or onPickAlbum.
				pictureDialog.setPictureListener(this);
				break;

			case R.id.tv_my_setting_nickname_more:
				ActivityNavigator.openChangeNickNameActivity(this, false);
				break;

			case R.id.tv_my_setting_signature_more:
				ActivityNavigator.openSignatureActivity(this, false);
				break;

			case R.id.rl_my_setting_label:
				ActivityNavigator.openMyLabelActivityForResult(this, false);
				break;

			case R.id.rl_my_setting_position:
				ChangeAddressDialog addressDialog = new ChangeAddressDialog(mContext);
				// The picker always starts at 北京 东城区, not at the saved position; the chosen
				// address goes to PersonSettingAddressSelectedListener.
				addressDialog.setSelection("北京", "东城区");
				addressDialog.show();
				addressDialog.setListener(new PersonSettingAddressSelectedListener(this));
				break;

			case R.id.rl_my_setting_phone:
				HashMap<String, Object> phoneParams = new HashMap<String, Object>();
				phoneParams.put("use", "2");
				ActivityNavigator.openBindPhoneActivity(this, phoneParams, false);
				break;

			case R.id.rl_my_setting_password:
				ActivityNavigator.openChangePasswordActivity(this, false);
				break;

			case R.id.rl_my_setting_real_name:
				ActivityNavigator.openRealNameActivity(this, false);
				break;

			case R.id.rl_my_setting_bank:
				HashMap<String, Object> bankParams = new HashMap<String, Object>();
				// Before the profile loads, or when no card is bound, an empty string is passed.
				bankParams.put("user_bank", userInfo == null || userInfo.getUser_bank() == null ? "" : userInfo.getUser_bank());
				ActivityNavigator.openBindBankActivity(this, bankParams, false);
				break;

			case R.id.rl_my_setting_cache:
				// Cancel has no listener and just closes the dialog; only confirm reaches
				// PersonSettingClearCacheListener.
				new AlertDialog.Builder(this)
						.setMessage("确定清除缓存吗")
						.setNegativeButton("取消", null)
						.setPositiveButton("确定", new PersonSettingClearCacheListener(this)).show();
				break;

			case R.id.library_title_return_btn:
				finish();
				break;

			// The four title-bar ids either close this screen or open the home, search and
			// personal-message screens.
			case R.id.library_title_home_btn:
				ActivityNavigator.openHomeActivity(this, false);
				break;

			case R.id.library_title_confirm_btn:
				ActivityNavigator.openFunctionSearchActivity(this, false);
				break;

			case R.id.library_title_function_btn:
				ActivityNavigator.openPersonalMsgActivity(this, false);
				break;

			default:
				break;
		}
	}

	@Override
	public void onTakePhoto() {
		// The camera writes the photo straight into cameraFile, and code 998 routes the result to
		// the crop step.
		ActivityNavigator.captureImage(this, Uri.fromFile(cameraFile), 998);
	}

	@Override
	public void onPickAlbum() {
		// Code 999 marks an album pick, whose Uri comes back in the result intent.
		ActivityNavigator.pickImage(this, 999);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 4://星座标签返回
				// Request 4 is the label screen, which reports success with resultCode 1 rather
				// than RESULT_OK. The trimmed label is shown and saved as field type 5.
				if (resultCode == 1 && data != null) {
					String label = data.getStringExtra("mylabel");
					if (!TextUtils.isEmpty(label)) {
						labelText.setText(label.trim());
						updateUserField(label.trim(), 5);
					}
				}
				break;

			case 998://拍照返回
				// The crop starts only after a successful camera result and with the photo file in
				// place.
				if (resultCode == RESULT_OK && cameraFile.exists()) {
					ActivityNavigator.cropImage(this, Uri.fromFile(cameraFile), Uri.fromFile(avatarFile), 997);
				}
				break;

			case 999://相册返回
				// The album result needs a returned Uri. Both photo sources crop into avatarFile
				// under code 997.
				if (data != null && data.getData() != null) {
					ActivityNavigator.cropImage(this, data.getData(), Uri.fromFile(avatarFile), 997);
				}
				break;

			case 997://剪切返回
				// The upload runs only after a successful crop that left avatarFile on disk.
				if (resultCode == RESULT_OK && avatarFile.exists()) {
					uploadAvatar();
				}
				break;

			default:
				break;
		}
	}
}
