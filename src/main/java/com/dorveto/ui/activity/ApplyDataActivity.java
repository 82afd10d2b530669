/*
 * Collects a user's work and contact details plus five identity photos, uploads each photo as soon
 * as it is cropped, and submits the text fields through insertUserWl. Each photo tap records a
 * slot in currentImageIndex and opens TakePictureDialog, which calls back onTakePhoto or
 * onPickAlbum. The camera route returns on request 998 and the album route on 999; both crop into
 * currentImageFile at 16:9 under request 997, and 997 triggers uploadImage for that slot. Request
 * 5 returns from the phone-binding screen. Because these steps pass through other activities, the
 * slot and file paths are saved and restored with the instance state.
 */
package com.dorveto.ui.activity;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
 * Registers itself as the click listener of every tappable view and as the PhotoPickerListener of
 * its picture dialog, so both kinds of events end in this class.
 */
public class ApplyDataActivity extends BaseActivity implements PhotoPickerListener {


    // 手持身份证照片
    SimpleDraweeView handImage;

    //身份证正面
    SimpleDraweeView idCardFrontImage;

    //身份证背面
    SimpleDraweeView idCardBackImage;

    //证件正面
    SimpleDraweeView addImage;

    //证件背面
    SimpleDraweeView addOtherImage;

    //真实姓名
    private EditText realNameEdit;

    //工作职位
    private EditText workPositionEdit;

    //工作单位
    private EditText workEdit;

    //工作时间
    private EditText workTimeLongEdit;

    //电子邮箱
    private EditText emailEdit;

    //关于物流公司描述
    private EditText aboutEdit;

    private LinearLayout positionLayout;

    //省
    TextView provinceText;

    //市
    TextView cityText;

    /**
     * Form values are copied from the views only when Next is tapped, then read by
     * submitApplyData.
     */
    private String realName;

    private String workPosition;

    private String workCompany;

    private String workTimeLong;


    private String email;

    private String province;

    private String city;

    private String about;

    private Button bindMobileButton;

    private TextView phoneBinderText;

    private String phone;

    private Button nextButton;

    private TakePictureDialog pictureDialog;

    /**
     * Crop output for the current slot and the file uploadImage reads; it is reassigned per slot
     * in onTakePhoto or in the album result.
     */
    private File currentImageFile;

    /**
     * Raw camera output, used only as the crop source on request 998.
     */
    private File cameraImageFile;

    /**
     * Photo slot the next picture belongs to: 0 hand-held ID, 1 ID front, 2 ID back, 3 certificate
     * front, 4 certificate back. Set before the dialog opens and read in every later result step.
     */
    private int currentImageIndex = 0;

    /**
     * The address codes are package-visible and not bound to any view here; the Next check
     * requires provinceCode, cityCode and districtCode, while addressDetail and postalCode are
     * sent unchecked.
     */
    String provinceCode;

    String cityCode;

    String districtCode;

    String addressDetail;

    String postalCode;


    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_apply_data);
    }

    @Override
    protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleHomeBtn(R.mipmap.group);
        titleCentterIamgeShow(R.mipmap.apply_data);
        titleConfrimBtn(R.mipmap.serch);
        titleFunctionBtn(R.mipmap.letter);
    }

    /**
     * The lookups need the layout from setContentView, and setWidgetState then uses these fields.
     */
    @Override
    protected void initWidget() {
        realNameEdit = (EditText) findViewById(R.id.et_real_name);
        workPositionEdit = (EditText) findViewById(R.id.et_work_postion);
        workEdit = (EditText) findViewById(R.id.et_work);
        workTimeLongEdit = (EditText) findViewById(R.id.et_work_time_long);
        emailEdit = (EditText) findViewById(R.id.et_email);
        positionLayout = (LinearLayout) findViewById(R.id.ll_select_position);
        provinceText = (TextView) findViewById(R.id.tv_provence_position);
        cityText = (TextView) findViewById(R.id.tv_city_position);
        bindMobileButton = (Button) findViewById(R.id.btn_bind_mobile);
        phoneBinderText = (TextView) findViewById(R.id.tv_phone_binder);
        aboutEdit = (EditText) findViewById(R.id.et_wl_about);
        handImage = (SimpleDraweeView) findViewById(R.id.iv_click_hand);
        idCardFrontImage = (SimpleDraweeView) findViewById(R.id.iv_upload_idcard_front);
        idCardBackImage = (SimpleDraweeView) findViewById(R.id.iv_upload_idcard_other_side);
        addImage = (SimpleDraweeView) findViewById(R.id.iv_click_add);
        addOtherImage = (SimpleDraweeView) findViewById(R.id.iv_click_add_other);
        nextButton = (Button) findViewById(R.id.btn_next);
    }


    /**
     * Wires the picture dialog back to this activity and routes every tappable view to onClick.
     */
    @Override
    protected void setWidgetState() {
        pictureDialog = new TakePictureDialog();
        pictureDialog.setPictureListener(this);
        positionLayout.setOnClickListener(this);
        bindMobileButton.setOnClickListener(this);
        handImage.setOnClickListener(this);
        idCardFrontImage.setOnClickListener(this);
        idCardBackImage.setOnClickListener(this);
        addImage.setOnClickListener(this);
        addOtherImage.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first for every click, then the switch dispatches by view id, header
        // buttons included.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_bind_mobile:
                //绑定手机号码
                Intent intent = new Intent(this, WlBindPhoneActivity.class);
                // Request code 5 marks the phone-binding result handled in onActivityResult.
                startActivityForResult(intent, 5);
                break;
            case R.id.ll_select_position:
                //选择地址
                final ChangeAddressDialog dialog = new ChangeAddressDialog(mContext);
                // The dialog opens preselected on 北京 and 东城区, and its listener is given this
                // activity.
                dialog.setSelection("北京", "东城区");
                dialog.show();
                dialog.setListener(new ApplyAddressSelectListener(this));
                break;
            case R.id.iv_click_hand:
                // Each photo case records its slot before showing the dialog, so the later
                // callbacks know which files to use.
                currentImageIndex = 0;
                pictureDialog.show(getSupportFragmentManager(), "take_picture");
                //手持身份证
                break;

            case R.id.iv_upload_idcard_front:
                currentImageIndex = 1;
                pictureDialog.show(getSupportFragmentManager(), "take_picture");

                //身份证正面
                break;

            case R.id.iv_upload_idcard_other_side:
                currentImageIndex = 2;
                //身份证反面
                pictureDialog.show(getSupportFragmentManager(), "take_picture");

                break;

            case R.id.iv_click_add:
                currentImageIndex = 3;
                //证件正面
                pictureDialog.show(getSupportFragmentManager(), "take_picture");

                break;
            case R.id.iv_click_add_other:
                currentImageIndex = 4;
                //证件反面
                pictureDialog.show(getSupportFragmentManager(), "take_picture");
                break;
            case R.id.btn_next:
                // Every field is read and trimmed together, so whitespace-only input counts as
                // empty in the check below.
                realName = realNameEdit.getText().toString().trim();
                workPosition = workPositionEdit.getText().toString().trim();
                workCompany = workEdit.getText().toString().trim();
                workTimeLong = workTimeLongEdit.getText().toString().trim();
                email = emailEdit.getText().toString().trim();
                province = provinceText.getText().toString().trim();
                city = cityText.getText().toString().trim();
                phone = phoneBinderText.getText().toString().trim();
                about = aboutEdit.getText().toString().trim();
                // Name, position, company, work length, email, province, city and the three
                // address codes must all be non-empty; the phone and description are not required.
                if (!TextUtils.isEmpty(realName) && !TextUtils.isEmpty(workPosition) && !TextUtils.isEmpty(workCompany) && !TextUtils.isEmpty(workTimeLong)
                        && !TextUtils.isEmpty(email) && !TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)
                        && !TextUtils.isEmpty(cityCode) && !TextUtils.isEmpty(districtCode) && !TextUtils.isEmpty(provinceCode)) {
                    if (TextUtils.isEmpty(about)) {
                        about = "";
                    }
                    // A malformed email shows a toast and breaks out without submitting, so only a
                    // form that passes both checks reaches submitApplyData.
                    if (!isEmail(email)) {
                        showToast("邮箱格式不正确", Toast.LENGTH_LONG);
                        break;
                    }
                    submitApplyData();
                    break;
                }
                // Reached when any required field is empty.
                showToast("请完善您的个人信息", Toast.LENGTH_LONG);
                break;

            case R.id.library_title_return_btn:
                finish();
                break;

            case R.id.library_title_home_btn:
                //主页
                ActivityNavigator.openHomeActivity(this, false);
                break;

            case R.id.library_title_confirm_btn:
                //搜索
                ActivityNavigator.openFunctionSearchActivity(this, false);

                break;
            case R.id.library_title_function_btn:
                //个人中心
                ActivityNavigator.openPersonalMsgActivity(this, false);
                break;
        }
    }

    /**
     * Sends the copied fields with the inherited userId; the request runs on the IO scheduler and
     * InsertUserWlCallback receives the result on the main thread.
     */
    private void submitApplyData() {
        ApiClientFactory.createService(ApiService.class)
                .insertUserWl(userId, realName, workCompany, workPosition, workTimeLong, email, province, city, provinceCode, cityCode, districtCode, addressDetail, postalCode, about)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InsertUserWlCallback(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 5:
                if (resultCode == RESULT_OK) {
                    // On a successful bind the number is read from the wl_bind_phone preference
                    // rather than the result intent, then shown in place of the bind button.
                    String phoneNumber = PreferenceUtils.getPreference("wl_bind_phone", "");
                    phoneBinderText.setVisibility(View.VISIBLE);
                    bindMobileButton.setVisibility(View.INVISIBLE);
                    phoneBinderText.setText(phoneNumber);
                }
                break;
            // Only a completed crop is uploaded. uploadImage goes on only if currentImageFile exists.
            case 997:
                if (resultCode == RESULT_OK) {
                    uploadImage(currentImageIndex);
                }
                break;
            case 998:
                // This needs a completed capture and an existing capture file.
                // cameraImageFile is set in onTakePhoto and kept in the saved instance state.
                if (resultCode != RESULT_OK) {
                    break;
                }
                // A missing capture file shows a toast and returns, so super.onActivityResult is
                // not reached on this path.
                if (!cameraImageFile.exists()) {
                    showToast("system error", Toast.LENGTH_SHORT);
                    return;
                }
                try {
                    // Crops the camera file into the slot's target at 16:9, and the crop comes
                    // back as request 997; any exception while starting it shows a toast instead.
                    ActivityNavigator.cropImageWithAspect(this, Uri.fromFile(cameraImageFile), Uri.fromFile(currentImageFile),
                            16, 9, 997);
                } catch (Exception e) {
                    showToast("图片裁剪发生错误!", Toast.LENGTH_SHORT);
                }

                break;
            case 999:
                if (resultCode == RESULT_OK) {
                    // A null intent returns early like the missing-file case; a null URI falls
                    // through to the toast below.
                    if (data == null) {
                        showToast("system error!", Toast.LENGTH_SHORT);
                        return;
                    }
                    Uri uri = data.getData();
                    if (uri != null) {
                        // These names match onTakePhoto, so both routes write the same
                        // target file for each slot. Index 5 reuses the ID back file.
                        if (currentImageIndex == 0) {
                            currentImageFile = new File(DorveTo.imageDir, "idcardhand.jpg");
                        } else if (currentImageIndex == 1) {
                            currentImageFile = new File(DorveTo.imageDir, "idcardfont.jpg");
                        } else if (currentImageIndex == 2) {
                            currentImageFile = new File(DorveTo.imageDir, "idcardback.jpg");
                        } else if (currentImageIndex == 3) {
                            currentImageFile = new File(DorveTo.imageDir, "cerfont.jpg");
                        } else if (currentImageIndex == 4) {
                            currentImageFile = new File(DorveTo.imageDir, "cerback.jpg");
                        } else if (currentImageIndex == 5) {
                            currentImageFile = new File(DorveTo.imageDir, "idcardback.jpg");
                        }
                        try {
                            // Crops the picked image straight from its URI, so the album route
                            // needs no camera file.
                            ActivityNavigator.cropImageWithAspect(this, uri, Uri.fromFile(currentImageFile),
                                    16, 9, 997);

                        } catch (Exception e) {
                            showToast("图片裁剪发生错误!", Toast.LENGTH_SHORT);
                        }
                        break;
                    }
                    showToast("system error!", Toast.LENGTH_SHORT);
                }
                break;
        }
        // Reached after every break, so the base class also sees each handled result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Checks that the crop output exists, encodes it with ImageEncoder and posts it through
     * insertPic; ApplyPictureCallback is given this activity and the slot index.
     */
    private void uploadImage(int index) {
        if (!currentImageFile.exists()) {
            showToast("图片错误", Toast.LENGTH_SHORT);
            return;
        }
        ApiClientFactory.subscribe(
                ApiClientFactory.createService(ApiService.class)
                        .insertPic(ImageEncoder.encode(currentImageFile.getAbsolutePath(), "")),
                new ApplyPictureCallback(this, this, "", true, index)
        );
    }

    @Override
    public void onTakePhoto() {
        // Gives slots 0 to 4 each their own raw file and crop target, so retaking one slot leaves
        // the others' files alone; an index outside 0 to 5 keeps the previous files.
        if (currentImageIndex == 0) {
            //手持身份证
            cameraImageFile = new File(DorveTo.imageDir, "idcardhandcamera.jpg");
            currentImageFile = new File(DorveTo.imageDir, "idcardhand.jpg");

        } else if (currentImageIndex == 1) {
            //身份证正面
            cameraImageFile = new File(DorveTo.imageDir, "idcardfontcamera.jpg");
            currentImageFile = new File(DorveTo.imageDir, "idcardfont.jpg");
        } else if (currentImageIndex == 2) {
            //身份证背面
            cameraImageFile = new File(DorveTo.imageDir, "idcardbackcamera.jpg");
            currentImageFile = new File(DorveTo.imageDir, "idcardback.jpg");
        } else if (currentImageIndex == 3) {
            //证件正面
            cameraImageFile = new File(DorveTo.imageDir, "cerfontcamera.jpg");
            currentImageFile = new File(DorveTo.imageDir, "cerfont.jpg");
        } else if (currentImageIndex == 4) {
            //证件反面
            cameraImageFile = new File(DorveTo.imageDir, "cerbackcamera.jpg");
            currentImageFile = new File(DorveTo.imageDir, "cerback.jpg");
        } else if (currentImageIndex == 5) {
            cameraImageFile = new File(DorveTo.imageDir, "idcardbackcamera.jpg");
            currentImageFile = new File(DorveTo.imageDir, "idcardback.jpg");
        }

        // The camera writes to cameraImageFile and returns as request 998.
        ActivityNavigator.captureImage(this, Uri.fromFile(cameraImageFile), 998);
    }

    @Override
    public void onPickAlbum() {
        // The picked image returns as request 999, where the target file is chosen.
        ActivityNavigator.pickImage(this, 999);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The camera, picker and cropper are other activities, so this one may be recreated while
        // they run; saving the slot and both paths lets the result handlers carry on.
        super.onSaveInstanceState(outState);
        outState.putInt("current_image_index", currentImageIndex);
        if (cameraImageFile != null) {
            outState.putString("camera_image_file", cameraImageFile.getAbsolutePath());
        }
        if (currentImageFile != null) {
            outState.putString("current_image_file", currentImageFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing index restores as slot 0, and absent paths leave the files as they were.
        currentImageIndex = savedInstanceState.getInt("current_image_index", 0);
        String cameraPath = savedInstanceState.getString("camera_image_file");
        if (cameraPath != null) {
            cameraImageFile = new File(cameraPath);
        }
        String currentPath = savedInstanceState.getString("current_image_file");
        if (currentPath != null) {
            currentImageFile = new File(currentPath);
        }
    }
}
