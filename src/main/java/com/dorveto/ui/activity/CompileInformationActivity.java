/*
 * Collects a profile form and submits it with the URLs of up to five pictures. Each slot click
 * stores its index in pictureTarget and opens TakePictureDialog, with this activity as its
 * PhotoPickerListener. onTakePhoto and onPickAlbum start the capture or album pick. A camera
 * result is cropped in place, an album result is cropped into a per-slot file, and the crop result
 * uploads croppedFile with the slot index. Saving checks the required fields and the email format,
 * then submitInfo posts everything on an IO thread and handles the answer on the main thread.
 * pictureTarget, photoFile and croppedFile are shared by these steps and survive recreation
 * through the saved instance state.
 */
package com.dorveto.ui.activity;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import quavilio.six.base.BaseActivity;
import quavilio.six.util.PreferenceUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.DorveTo;
import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.ui.listener.PhotoPickerListener;
import com.dorveto.ui.dialog.TakePictureDialog;
import com.dorveto.ui.navigation.ActivityNavigator;
import com.dorveto.ui.navigation.ImageEncoder;
import com.dorveto.ui.wheel.widget.ChangeAddressDialog;

import java.io.File;

/**
 * Profile form with five picture slots, which are hand, ID front, ID back, add and add other.
 * Request codes used in onActivityResult are 5 for binding the phone, 998 for camera, 999 for
 * album, and 997 for crop.
 */
public class CompileInformationActivity extends BaseActivity implements PhotoPickerListener {

    private EditText realNameInput;

    private EditText workPositionInput;

    private EditText workInput;

    private EditText workDurationInput;

    private EditText emailInput;

    private LinearLayout positionSelector;

    private Button bindMobileButton;

    private TextView phoneText;

    private Button saveButton;

    SimpleDraweeView handImage;

    SimpleDraweeView idCardFrontImage;

    SimpleDraweeView idCardBackImage;

    SimpleDraweeView addImage;

    SimpleDraweeView addOtherImage;

    private EditText aboutInput;

    /**
     * Picture URLs read by the save check and submitInfo; front, back and hand are required, while
     * addUrl and addOtherUrl are optional and go to submitInfo as they stand, possibly null.
     */
    String idCardFrontUrl;

    String idCardBackUrl;
    String handUrl;
    String addUrl;
    String addOtherUrl;

    private String realName;
    private String workPosition;
    private String work;
    private String workDuration;

    private String email;
    private String province;
    private String city;
    private String phone;

    private String about;

    private TakePictureDialog pictureDialog;
    /**
     * Index of the slot being filled, 0 to 4 from the slot clicks; it is set before the dialog
     * opens because onTakePhoto, the album result and uploadImage all read it afterwards.
     */
    private int pictureTarget = 0;
    /**
     * photoFile is where the camera writes; croppedFile is where the crop writes and is the file
     * uploadImage sends.
     */
    private File photoFile;
    private File croppedFile;

    TextView provinceText;
    TextView cityText;

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_compile_information);
    }

    @Override
    protected void initHeader() {
        //返回按钮
        titleLeftBtn(R.mipmap.back);
        titleHomeBtn(R.mipmap.group);
        titleCentterIamgeShow(R.mipmap.apply_data);
        titleConfrimBtn(R.mipmap.serch);
        titleFunctionBtn(R.mipmap.letter);

    }

    @Override
    protected void initWidget() {
        //真实姓名
        realNameInput = (EditText) findViewById(R.id.et_real_name);
        //从事职业
        workPositionInput = (EditText) findViewById(R.id.et_work_postion);
        //在职位置
        workInput = (EditText) findViewById(R.id.et_work);
        //在职时长
        workDurationInput = (EditText) findViewById(R.id.et_work_time_long);
        //电子邮箱
        emailInput = (EditText) findViewById(R.id.et_email);
        positionSelector = (LinearLayout) findViewById(R.id.ll_select_position);
        //省份
        provinceText = (TextView) findViewById(R.id.tv_provence_position);
        //城市
        cityText = (TextView) findViewById(R.id.tv_city_position);
        //绑定手机
        bindMobileButton = (Button) findViewById(R.id.btn_bind_mobile);
        //手机号
        phoneText = (TextView) findViewById(R.id.tv_phone_binder);
        aboutInput = (EditText) findViewById(R.id.et_wl_about);
        //上传手部图片
        handImage = (SimpleDraweeView) findViewById(R.id.iv_click_hand);
        //上传身份证正面图
        idCardFrontImage = (SimpleDraweeView) findViewById(R.id.iv_upload_idcard_front);
        //反面图
        idCardBackImage = (SimpleDraweeView) findViewById(R.id.iv_upload_idcard_other_side);
        addImage = (SimpleDraweeView) findViewById(R.id.iv_click_add);
        addOtherImage = (SimpleDraweeView) findViewById(R.id.iv_click_add_other);

        saveButton = (Button) findViewById(R.id.btn_save);
    }

    @Override
    protected void setWidgetState() {
        // One dialog instance serves all five slots; only pictureTarget tells the flows apart.
        pictureDialog = new TakePictureDialog();
        pictureDialog.setPictureListener(this);

        positionSelector.setOnClickListener(this);
        bindMobileButton.setOnClickListener(this);
        handImage.setOnClickListener(this);
        idCardFrontImage.setOnClickListener(this);
        idCardBackImage.setOnClickListener(this);
        addImage.setOnClickListener(this);
        addOtherImage.setOnClickListener(this);
        saveButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.library_title_return_btn:
                finish();
                break;
            case R.id.library_title_home_btn:
                ActivityNavigator.openHomeActivity(this, false);
                break;
            case R.id.library_title_function_btn:
                ActivityNavigator.openPersonalMsgActivity(this, false);
                break;
            case R.id.library_title_confirm_btn:
                ActivityNavigator.openFunctionSearchActivity(this, false);
                break;
            case R.id.ll_select_position:
                ChangeAddressDialog dialog = new ChangeAddressDialog(mContext);
                // The address dialog opens preset to 北京 / 东城区.
                dialog.setSelection("北京","东城区");
                dialog.show();
                dialog.setListener(new AddressPickHandler(this));
                break;
            case R.id.btn_bind_mobile:
                // Request 5; on success the bound number is read back from preferences in
                // onActivityResult, not from the result intent.
                startActivityForResult(new Intent(this, WlBindPhoneActivity.class), 5);
                break;
            case R.id.iv_click_hand:
                // Each slot sets pictureTarget before showing the shared dialog under the same
                // "take_picture" tag.
                pictureTarget = 0;
                pictureDialog.show(getSupportFragmentManager(), "take_picture");
                break;
            case R.id.iv_upload_idcard_front:
                pictureTarget = 1;
                pictureDialog.show(getSupportFragmentManager(), "take_picture");
                break;
            case R.id.iv_upload_idcard_other_side:
                pictureTarget = 2;
                pictureDialog.show(getSupportFragmentManager(), "take_picture");
                break;
            case R.id.iv_click_add:
                pictureTarget = 3;
                pictureDialog.show(getSupportFragmentManager(), "take_picture");
                break;
            case R.id.iv_click_add_other:
                pictureTarget = 4;
                pictureDialog.show(getSupportFragmentManager(), "take_picture");
                break;
            case R.id.btn_save:
                realName = realNameInput.getText().toString().trim();
                workPosition = workPositionInput.getText().toString().trim();
                work = workInput.getText().toString().trim();
                workDuration = workDurationInput.getText().toString().trim();
                email = emailInput.getText().toString().trim();
                province = provinceText.getText().toString().trim();
                city = cityText.getText().toString().trim();
                phone = phoneText.getText().toString().trim();
                about = aboutInput.getText().toString().trim();
                // Required are seven of the nine text fields (all but phone and about) plus the
                // hand and both ID-card pictures; addUrl, addOtherUrl, phone and about may be
                // empty.
                if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(workPosition)
                        || TextUtils.isEmpty(work) || TextUtils.isEmpty(workDuration)
                        || TextUtils.isEmpty(email) || TextUtils.isEmpty(province)
                        || TextUtils.isEmpty(city)
                        || TextUtils.isEmpty(idCardBackUrl)
                        || TextUtils.isEmpty(handUrl) || TextUtils.isEmpty(idCardFrontUrl)) {
                    showToast("请完善您的个人信息", Toast.LENGTH_LONG);
                } else {
                    if (TextUtils.isEmpty(about)) {
                        about = "";
                    }

                    // isEmail is not declared here; it runs only once every required field is
                    // present, so an empty email gets the general toast, not the format one.
                    if (isEmail(email)) {
                        submitInfo();
                    } else {
                        showToast("邮箱格式不正确", Toast.LENGTH_LONG);
                    }
                }


                break;

            default:
                break;
        }
    }


    private void submitInfo() {
        // The request is subscribed on the IO scheduler and InsertUserWlObserver is called on the
        // Android main thread, so it may touch views.
        ApiClientFactory
                .createService(ApiService.class)
                .insertUserWl(userId, realName, work,
                        workPosition, workDuration, email, province,
                        city, idCardFrontUrl, idCardBackUrl,
                        handUrl, addUrl, addOtherUrl, about)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InsertUserWlObserver(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 5:
                if (resultCode == RESULT_OK) {
                    // The bound number comes from the preference "wl_bind_phone"; INVISIBLE hides
                    // the bind button while keeping its space in the layout.
                    String phoneNumber = PreferenceUtils.getPreference("wl_bind_phone", "");
                    phoneText.setVisibility(View.VISIBLE);
                    bindMobileButton.setVisibility(View.INVISIBLE);
                    phoneText.setText(phoneNumber);
                }
                break;

            case 998:
                // A cancelled capture leaves both files untouched and falls through to the super
                // call.
                if (resultCode != RESULT_OK) {
                    break;
                }
                // This return, like the one for null album data, skips super.onActivityResult.
                if (!photoFile.exists()) {
                    showToast("图片出错", Toast.LENGTH_SHORT);
                    return;
                }

                //启动裁剪工具:com.android.camera.action.CROP
                try {
                    // croppedFile equals photoFile here, as set in onTakePhoto; if no crop
                    // activity can be started the exception is caught and only a toast is shown.
                    cropPicture(Uri.fromFile(photoFile), Uri.fromFile(croppedFile), 997);
                } catch (Exception e) {
                    showToast("图片裁剪发生错误!", Toast.LENGTH_SHORT);
                }
                break;

            case 999:
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        return;
                    }

                    Uri sourceUri = data.getData();
                    if (sourceUri == null) {
                        showToast("图片发生错误!", Toast.LENGTH_SHORT);
                        break;
                    }

                    // Each slot maps to the same file name as in onTakePhoto.
                    if (pictureTarget == 0) {
                        croppedFile = new File(DorveTo.imageDir, "idcardhand.jpg");
                    } else if (pictureTarget == 1) {
                        croppedFile = new File(DorveTo.imageDir, "idcardfont.jpg");
                    } else if (pictureTarget == 2) {
                        croppedFile = new File(DorveTo.imageDir, "idcardback.jpg");
                    } else if (pictureTarget == 3) {
                        croppedFile = new File(DorveTo.imageDir, "cerfont.jpg");
                    } else if (pictureTarget == 4) {
                        croppedFile = new File(DorveTo.imageDir, "cerback.jpg");
                    } else if (pictureTarget == 5) {
                        croppedFile = new File(DorveTo.imageDir, "idcardback.jpg");
                    }
                    //启动裁剪工具:com.android.camera.action.CROP
                    try {
                        // The picked image is cropped from its returned URI into the slot's file,
                        // and the result comes back as request 997.
                        cropPicture(sourceUri, Uri.fromFile(croppedFile), 997);
                    } catch (Exception e) {
                        showToast("图片裁剪发生错误!", Toast.LENGTH_SHORT);
                    }
                }

                break;
            case 997:
                // The upload runs only when the crop returns RESULT_OK. uploadImage then requires
                // that croppedFile exists.
                if (resultCode == RESULT_OK) {
                    // The slot index is passed on so the upload callback receives the slot chosen
                    // for this crop.
                    uploadImage(pictureTarget);
                }
                break;

            default:
                break;
        }
        // Every case that breaks reaches this super call; the early returns above do not.
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void uploadImage(final int target) {
        // croppedFile is the file named for the current slot; if the crop wrote nothing, nothing
        // is uploaded.
        if (!croppedFile.exists()) {
            showToast("图片错误", Toast.LENGTH_SHORT);
            return;
        }


        // The cropped file is encoded and sent with insertPic; the callback gets the target
        // captured when the upload started, so a later slot click cannot change which slot this
        // answer is tied to.
        String encodeImage = ImageEncoder.encode(croppedFile.getAbsolutePath(), "");
        ApiClientFactory.subscribe(
                ApiClientFactory.createService(ApiService.class)
                        .insertPic(encodeImage),
                new CompileInfoPictureCallback(this, this, "", true, target));

    }


    /**
     * Builds the generic crop intent with a 5:3 frame, so a crop 500 pixels wide is 300 pixels
     * tall; output goes to the given URI and the result returns under requestCode.
     */
    public void cropPicture(Uri source, Uri output, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");

        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 5);
        intent.putExtra("aspectY", 3); //裁剪宽高比5：3

        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", false); //面部识别
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onTakePhoto() {
        // Slots 0 to 5 pick a fixed file name in DorveTo.imageDir; any other value leaves
        // photoFile as it was, which is null before the first call.
        if (pictureTarget == 0) {
            photoFile = new File(DorveTo.imageDir, "idcardhand.jpg");
        } else if (pictureTarget == 1) {
            photoFile = new File(DorveTo.imageDir, "idcardfont.jpg");
        } else if (pictureTarget == 2) {
            photoFile = new File(DorveTo.imageDir, "idcardback.jpg");
        } else if (pictureTarget == 3) {
            photoFile = new File(DorveTo.imageDir, "cerfont.jpg");
        } else if (pictureTarget == 4) {
            photoFile = new File(DorveTo.imageDir, "cerback.jpg");
        } else if (pictureTarget == 5) {
            photoFile = new File(DorveTo.imageDir, "idcardback.jpg");
        }

        // The camera result comes back with 998 and is cropped in place into the same file.
        croppedFile = photoFile;
        // Passes photoFile's URI with request 998, whose result is cropped into the same file.
        ActivityNavigator.captureImage(this, Uri.fromFile(photoFile), 998);
    }

    @Override
    public void onPickAlbum() {
        // Only the request code is given here; the crop target file is chosen when the 999 result
        // arrives, from pictureTarget at that moment.
        ActivityNavigator.pickImage(this, 999);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Android may destroy this activity while the camera or crop screen is in front; saving
        // the slot and both file paths lets the 998, 999 and 997 results find them again.
        outState.putInt("picture_target", pictureTarget);
        if (photoFile != null) {
            outState.putString("photo_file", photoFile.getAbsolutePath());
        }
        if (croppedFile != null) {
            outState.putString("cropped_file", croppedFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing key restores slot 0, and missing paths leave the files as they are.
        pictureTarget = savedInstanceState.getInt("picture_target", 0);
        String photoPath = savedInstanceState.getString("photo_file");
        if (photoPath != null) {
            photoFile = new File(photoPath);
        }
        String croppedPath = savedInstanceState.getString("cropped_file");
        if (croppedPath != null) {
            croppedFile = new File(croppedPath);
        }
    }
}
