/*
 * Collects a real name, an ID number and three card photos, then submits them as one certification
 * request. Tapping a card slot stores its index (1 to 3) in selectedCardIndex and opens a picture
 * dialog. The camera result (request 998) or album result (999) is sent to a crop step (997),
 * which writes into that slot's card file. selectedCardIndex is the only state tying these results
 * to a slot, so the order is: click a slot, capture or pick, then crop. Submit checks both text
 * fields and all three cropped files, then encodes and uploads them.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import quavilio.six.base.BaseActivity;

import com.dorveto.DorveTo;
import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.ui.listener.PhotoPickerListener;
import com.dorveto.ui.dialog.TakePictureDialog;
import com.dorveto.ui.navigation.ActivityNavigator;
import com.dorveto.ui.navigation.ImageEncoder;

import java.io.File;

public class MyPersonSettingRealNameActivity extends BaseActivity implements PhotoPickerListener {

    private ImageView cardView1;
    private ImageView cardView2;
    private ImageView cardView3;
    private ImageView submitButton;

    private EditText nameEdit;
    private EditText idCardEdit;

    /**
     * Raw camera output, shared by all three slots; the crop step copies from it into the slot's
     * own file, so a new capture may overwrite it at any time.
     */
    private File cameraPhotoFile = new File(DorveTo.imageDir,  "camer_card_1.jpg");
    /**
     * Crop destinations for slots 1 to 3. Submit reads these fixed paths, so a file can still
     * exist from an earlier session; cardPicked records whether it was cropped in this instance.
     */
    private File cardFile1 = new File(DorveTo.imageDir + "/card_1.jpg");
    private File cardFile2 = new File(DorveTo.imageDir + "/card_2.jpg");
    private File cardFile3 = new File(DorveTo.imageDir + "/card_3.jpg");
    /**
     * Indexed directly by selectedCardIndex (1 to 3); the submit check reads only slots 1, 2 and
     * 3.
     */
    private boolean[] cardPicked = new boolean[4];
    /**
     * Set on each card click and read when each later activity result arrives. 0 means no slot has
     * been chosen yet.
     */
    private int selectedCardIndex = 0;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_myperson_setting_real_name);
    }

    @Override
    protected void getIntentData(Intent data) {

    }

    @Override
    protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleHomeBtn(R.mipmap.group);
        titleCentterIamgeShow(R.mipmap.myperson_setting_realname_title);
        titleConfrimBtn(R.mipmap.serch);
        titleFunctionBtn(R.mipmap.letter);
    }

    @Override
    protected void initWidget() {
        nameEdit = (EditText) findViewById(R.id.et_my_setting_real_name_name);
        idCardEdit = (EditText) findViewById(R.id.et_my_setting_real_name_idcard);
        cardView1 = (ImageView) findViewById(R.id.iv_my_setting_real_name_phone_card_1);
        cardView2 = (ImageView) findViewById(R.id.iv_my_setting_real_name_phone_card_2);
        cardView3 = (ImageView) findViewById(R.id.iv_my_setting_real_name_phone_card_3);
        submitButton = (ImageView) findViewById(R.id.iv_bind_phone_button);

        cardView1.setOnClickListener(this);
        cardView2.setOnClickListener(this);
        cardView3.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    protected void setWidgetState() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Besides the card and submit views, this also handles the header buttons whose ids start
        // with library_title_.
        switch (v.getId()) {
            case R.id.iv_my_setting_real_name_phone_card_1:
                selectedCardIndex = 1;
                // A new dialog is created on every tap and shown under the tag "take_picture".
                TakePictureDialog cameraDialog = new TakePictureDialog();
                cameraDialog.show(getSupportFragmentManager(), "take_picture");
                // The dialog reports the user's choice through onTakePhoto or onPickAlbum on
                // this activity.
                cameraDialog.setPictureListener(this);
                break;
            case R.id.iv_my_setting_real_name_phone_card_2:
                selectedCardIndex = 2;
                TakePictureDialog cameraDialog2 = new TakePictureDialog();
                cameraDialog2.show(getSupportFragmentManager(), "take_picture");
                cameraDialog2.setPictureListener(this);
                break;
            case R.id.iv_my_setting_real_name_phone_card_3:
                selectedCardIndex = 3;
                TakePictureDialog cameraDialog3 = new TakePictureDialog();
                cameraDialog3.show(getSupportFragmentManager(), "take_picture");
                cameraDialog3.setPictureListener(this);
                break;
            case R.id.iv_bind_phone_button:
                String name = nameEdit.getText().toString().trim();
                String idCard = idCardEdit.getText().toString().trim();
                // Both values are trimmed first, so input made only of spaces counts as empty and
                // stops here with a toast.
                if(TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard)){
                    showToast("请输入用户名或者身份证账号", Toast.LENGTH_SHORT);
                    return;
                }

                // Each of the three cards must have been cropped on this screen.
                if(!cardPicked[1] || !cardPicked[2] || !cardPicked[3] || !cardFile2.exists() || !cardFile3.exists() || !cardFile1.exists()){
                    showToast("图片出错", Toast.LENGTH_LONG);
                    return;
                }

                // Reached only after both text checks and all six image checks pass.
                submitRealName(name, idCard);
                break;
            case R.id.library_title_return_btn :
                finish();
                break;
            case R.id.library_title_home_btn:
                ActivityNavigator.openHomeActivity(this, false);
                break;
            case R.id.library_title_confirm_btn:
                ActivityNavigator.openFunctionSearchActivity(this, false);
                break;
            case R.id.library_title_function_btn:
                ActivityNavigator.openPersonalMsgActivity(this, false);
                break;
        }
    }

    /**
     * Expects all three card files to exist, which onClick checks before calling. Each file is
     * encoded by path, and the three results are passed in slot order to insertCertification
     * together with userId, a field this class does not declare. RealNameCallback receives the
     * response.
     */
    public void submitRealName(String name, String idCard) {
        String data1 = ImageEncoder.encode(cardFile1.getAbsolutePath(), "");
        String data2 = ImageEncoder.encode(cardFile2.getAbsolutePath(), "");
        String data3 = ImageEncoder.encode(cardFile3.getAbsolutePath(), "");
        ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).insertCertification(userId, name, idCard,
                data1,
                data2,
                data3), new RealNameCallback(this, this, "", true));

    }

    @Override
    public void onTakePhoto() {
        // Deleting the previous capture first means that the existence check for request 998 only
        // sees a file written by this capture.
        cameraPhotoFile.delete();
        ActivityNavigator.captureImage(this, Uri.fromFile(cameraPhotoFile), 998);
    }

    @Override
    public void onPickAlbum() {
        // The album result comes back as request 999 with the chosen image's Uri in the Intent
        // data.
        ActivityNavigator.pickImage(this, 999);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri imageUri;
        switch (requestCode) {
            case 997://剪切返回
                // A cancelled or failed crop leaves cardPicked and the slot's image unchanged, so
                // the slot keeps whatever was there before.
                if (resultCode != RESULT_OK) {
                    break;
                }
                // Any index other than 2 or 3 maps to cardFile1. Example: with selectedCardIndex
                // 2, the crop wrote card_2.jpg, so cardPicked[2] becomes true and cardView2 shows
                // that file.
                File croppedFile = selectedCardIndex == 2 ? cardFile2 : selectedCardIndex == 3 ? cardFile3 : cardFile1;
                if (!croppedFile.exists()) {
                    showToast("图片出错", Toast.LENGTH_LONG);
                    return;
                }
                cardPicked[selectedCardIndex] = true;

                if (selectedCardIndex == 1) {
                    cardView1.setImageURI(Uri.fromFile(cardFile1));
                } else if (selectedCardIndex == 2) {
                    cardView2.setImageURI(Uri.fromFile(cardFile2));
                } else if (selectedCardIndex == 3) {
                    cardView3.setImageURI(Uri.fromFile(cardFile3));
                }
                break;

            // No result code is read here; success is judged only by whether the camera left a
            // file at cameraPhotoFile.
            case 998://拍照返回

                if (!cameraPhotoFile.exists()) {
                    showToast("图片出错", Toast.LENGTH_SHORT);
                    return;
                }

                // The camera file is the crop source, and the current slot's card file is the
                // destination; the crop result comes back as request 997.
                try {
                    if (selectedCardIndex == 1) {
                        ActivityNavigator.cropImage(this, Uri.fromFile(cameraPhotoFile), Uri.fromFile(cardFile1), 997);
                    } else if (selectedCardIndex == 2) {
                        ActivityNavigator.cropImage(this, Uri.fromFile(cameraPhotoFile), Uri.fromFile(cardFile2), 997);
                    } else if (selectedCardIndex == 3) {
                        ActivityNavigator.cropImage(this, Uri.fromFile(cameraPhotoFile), Uri.fromFile(cardFile3), 997);
                    }
                } catch (Exception e) {
                    showToast("图片裁剪发生错误!", Toast.LENGTH_SHORT);
                }
                break;

            case 999://相册返回
                // Returning here skips the super.onActivityResult call at the end, as do the other
                // early returns in this method.
                if (data == null) {
                    showToast("图片发生错误!", Toast.LENGTH_SHORT);
                    return;
                }

                imageUri = data.getData();
                if (imageUri == null) {
                    showToast("图片发生错误!", Toast.LENGTH_SHORT);
                    break;
                }

                // Same routing as the camera case, except the source is the album Uri instead of
                // cameraPhotoFile.
                try {
                    if (selectedCardIndex == 1) {
                        ActivityNavigator.cropImage(this, imageUri, Uri.fromFile(cardFile1), 997);
                    } else if (selectedCardIndex == 2) {
                        ActivityNavigator.cropImage(this, imageUri, Uri.fromFile(cardFile2), 997);
                    } else if (selectedCardIndex == 3) {
                        ActivityNavigator.cropImage(this, imageUri, Uri.fromFile(cardFile3), 997);
                    }
                } catch (Exception e) {
                    showToast("图片裁剪发生错误!", Toast.LENGTH_SHORT);
                }
                break;
        }
        // Runs only on paths that leave the switch through break.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
