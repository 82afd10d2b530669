/*
 * Creates a new group from a name, a description and a head picture. Tapping the head view slides
 * in a panel offering camera or album. The camera writes head.jpg and the album returns a URI;
 * both are cropped into schoolhead.jpg. The crop result then shows the picture, closes the panel
 * and sets headPicked. The create button checks the two texts and headPicked, encodes the cropped
 * file and sends insertGroup with the user id from preferences, handing the response to
 * CreateSchoolCallback.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import quavilio.six.base.BaseActivity;
import quavilio.six.util.PreferenceUtils;
import quavilio.six.util.ViewUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.DorveTo;
import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.ui.navigation.ActivityNavigator;
import com.dorveto.ui.navigation.ImageEncoder;

import java.io.File;

public class CreateSchoolActivity extends BaseActivity {

    /**
     * The camera writes head.jpg; both pick paths crop into schoolhead.jpg, which is the file
     * uploaded.
     */
    private File photoFile = new File(DorveTo.imageDir, "head.jpg");
    private File schoolHeadFile = new File(DorveTo.imageDir + "/schoolhead.jpg");
    /**
     * Set only when a crop result arrives in this activity, so a schoolhead.jpg left from an
     * earlier run is not accepted on its own.
     */
    private boolean headPicked;
    private static String headDirectory = "/sdcard/mySchoolHead/";

    private SimpleDraweeView headImage;
    private Button createButton;
    private RelativeLayout dialogLayout;
    private RelativeLayout accountDialogLayout;
    private Button cancelButton;
    private RelativeLayout photoLayout;
    private RelativeLayout albumLayout;
    private EditText schoolNameInput;
    private EditText schoolDescribeInput;
    private int dialogOffset;

    private TextView uploadText;

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_create_school);
    }

    @Override
    protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleHomeBtn(R.mipmap.group);
        titleCentterIamgeShow(R.mipmap.my_school);
        titleConfrimBtn(R.mipmap.serch);
        titleFunctionBtn(R.mipmap.letter);

    }

    @Override
    protected void initWidget() {
        headImage = (SimpleDraweeView) findViewById(R.id.iv_upload_head_view);
        createButton = (Button) findViewById(R.id.btn_real_to_create);
        dialogLayout = (RelativeLayout) findViewById(R.id.rl_show_dialog);
        accountDialogLayout = (RelativeLayout) findViewById(R.id.rl_show_dialog_account);
        photoLayout = (RelativeLayout) findViewById(R.id.btn_account_photo);
        albumLayout = (RelativeLayout) findViewById(R.id.btn_account_photo_album);
        cancelButton = (Button) findViewById(R.id.btn_account_cancle);
        schoolNameInput = (EditText) findViewById(R.id.et_school_name);
        schoolDescribeInput = (EditText) findViewById(R.id.et_school_describe);
        uploadText = (TextView) findViewById(R.id.tv_shang_chuan);
    }

    @Override
    protected void setWidgetState() {
        headImage.setOnClickListener(this);
        createButton.setOnClickListener(this);
        photoLayout.setOnClickListener(this);
        albumLayout.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // The offset comes from ViewUtils.dip2px with 150 and is passed to every slideIn and
        // slideOut call, so the panel moves the same distance both ways.
        dialogOffset = ViewUtils.dip2px(this, 150.0F);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Both texts are read on every click and not trimmed, so input of only spaces passes the
        // empty checks.
        String name = schoolNameInput.getText().toString();
        String describe = schoolDescribeInput.getText().toString();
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

            case R.id.iv_upload_head_view:
                dialogLayout.setVisibility(View.VISIBLE);
                // setOnClickListener(null) still makes the overlay clickable, so taps on it are
                // consumed instead of reaching the form beneath.
                dialogLayout.setOnClickListener(null);
                ViewUtils.slideIn(accountDialogLayout, dialogOffset);
                break;
            case R.id.btn_real_to_create:
                //上传图片
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(mContext, "请输入门派名称", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(describe)) {
                    Toast.makeText(mContext, "请输入门派描述", Toast.LENGTH_SHORT).show();
                } else if (!headPicked || !schoolHeadFile.exists()) {
                    Toast.makeText(mContext, "请选择门派头像", Toast.LENGTH_SHORT).show();
                } else {
                    String userId = PreferenceUtils.getPreference("userId", "");
                    Log.e("CHSH", "userId=====" + userId);
                    Log.e("CHSH", "file=====" + schoolHeadFile);

                    // This local String shadows the headImage view field inside this block.
                    String headImage = ImageEncoder.encode(schoolHeadFile.getAbsolutePath(), "");

                    // If encoding yields null, nothing is sent and no message is shown.
                    if (headImage != null) {
                        ApiClientFactory.subscribe(
                                ApiClientFactory.createService(ApiService.class)
                                        .insertGroup(userId, name,
                                                describe, headImage),
                                new CreateSchoolCallback(this, this, "", true));
                    }
                }


                break;
            case R.id.btn_account_photo:
                // Request 2 for the camera and 1 for the album; both lead to crop request 3.
                ActivityNavigator.captureImage(this, Uri.fromFile(photoFile), 2);
                break;
            case R.id.btn_account_photo_album:
                ActivityNavigator.pickImage(this, 1);
                break;
            case R.id.btn_account_cancle:
                ViewUtils.slideOut(accountDialogLayout, dialogOffset);
                dialogLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        showToast("图片发生错误!", Toast.LENGTH_SHORT);
                        return;
                    }

                    Uri sourceUri = data.getData();
                    if (sourceUri == null) {
                        showToast("图片发生错误!", Toast.LENGTH_SHORT);
                        break;
                    }

                    //启动裁剪工具:com.android.camera.action.CROP
                    try {
                        // The crop writes into schoolHeadFile; if it cannot be started, the
                        // exception is caught and a toast is shown.
                        ActivityNavigator.cropImage(this, sourceUri, Uri.fromFile(schoolHeadFile), 3);
                    } catch (Exception e) {
                        showToast("图片裁剪发生错误!", Toast.LENGTH_SHORT);
                    }

                }

                break;

            case 2:
                if (resultCode == RESULT_OK) {
                    //启动裁剪工具:com.android.camera.action.CROP
                    try {
                        ActivityNavigator.cropImage(this, Uri.fromFile(photoFile), Uri.fromFile(schoolHeadFile), 3);
                    } catch (Exception e) {
                        showToast("图片裁剪发生错误!", Toast.LENGTH_SHORT);
                    }
                }

                break;

            case 3:
                // Only data is checked here, not resultCode, so a crop that returns any intent
                // counts as success; a null intent closes the panel with a format toast and skips
                // super.
                if (data == null) {
                    showToast("不支持的图片格式", Toast.LENGTH_LONG);
                    ViewUtils.slideOut(accountDialogLayout, dialogOffset);
                    dialogLayout.setVisibility(View.GONE);
                    return;
                }

                // Every crop reuses the same file path, so Fresco's cached image for it is evicted
                // first; otherwise the view could keep showing the earlier picture.
                Fresco.getImagePipeline().evictFromCache(Uri.parse("file:///" + schoolHeadFile.getAbsolutePath()));
                headImage.setImageURI(Uri.parse("file:///" + schoolHeadFile.getAbsolutePath()));
                ViewUtils.slideOut(accountDialogLayout, dialogOffset);
                dialogLayout.setVisibility(View.GONE);
                // The upload hint is hidden once a picture is shown.
                uploadText.setVisibility(View.GONE);
                headPicked = true;

                break;

            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


}
