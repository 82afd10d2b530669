/*
 * Builds the setup screen for a live room, where the user picks a tag, chooses a cover and starts
 * the broadcast. A camera shot goes to cameraPicFile and an album pick arrives as a URI. Either
 * one is cropped 16:9 into livePicFile, and that crop is shown as the cover. The begin button
 * needs a selected tag id and an existing livePicFile. It then encodes that file and sends a
 * create-live request with the room name and password. loadTags hands its result to a tag callback
 * that is given this fragment, and renderTags rebuilds the tag chips from a list.
 */
package com.dorveto.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import quavilio.six.base.BaseFragment;
import quavilio.six.util.MathUtils;
import quavilio.six.util.PreferenceUtils;
import quavilio.six.util.TimeUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.DorveTo;
import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.TagBean;
import com.dorveto.ui.dialog.TakePictureDialog;
import com.dorveto.ui.listener.PhotoPickerListener;
import com.dorveto.ui.navigation.ActivityNavigator;
import com.dorveto.ui.navigation.ImageEncoder;
import com.dorveto.ui.widget.FlowLayout;

import rx.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class DorveToLiveRoomSettingFragment extends BaseFragment implements PhotoPickerListener {

    private Button beginButton;
    private EditText roomNameEdit;
    private TextView coverText;
    private SimpleDraweeView coverImage;
    private EditText passwordEdit;
    private TextView labelNumberText;

    /**
     * Holds true until initData replaces it with the saved preference value.
     */
    private boolean isFirstOpen = true;
    /**
     * Cleared by the first onResume, so only later resumes reload tags.
     */
    private boolean firstResume = true;

    FlowLayout tagLayout;

    /**
     * Created in initData; its photo choices come back through onTakePhoto and onPickAlbum on this
     * fragment.
     */
    private TakePictureDialog pictureDialog;

    /**
     * Both file names are built once, when the fragment object is created, so one instance keeps
     * reusing the same two paths. The camera writes its full-size image here.
     */
    private File cameraPicFile = new File(DorveTo.imageDir, TimeUtils.formatDateTime(System.currentTimeMillis()) + "#setting_live_camera_pic.jpg");
    /**
     * Crop output for both the camera and album paths. Its existence is what the begin button
     * checks.
     */
    private File livePicFile = new File(DorveTo.imageDir, TimeUtils.formatDateTime(System.currentTimeMillis()) + "#setting_live_pic.jpg");

    private String coverPath = "";


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_room_setting, container, false);
    }

    @Override
    protected void getArgumentsData(Bundle savedInstanceState) {



    }

    @Override
    protected void setWidgetState() {



    }

    @Override
    protected void initWidget() {
        roomNameEdit = (EditText) view.findViewById(R.id.edit_room_setting_name);
        passwordEdit = (EditText) view.findViewById(R.id.edit_room_setting_password);
        coverText = (TextView) view.findViewById(R.id.text_room_setting_cover);
        labelNumberText = (TextView) view.findViewById(R.id.text_label_number);
        coverImage = (SimpleDraweeView) view.findViewById(R.id.fresco_simdraw_livepic);
        tagLayout = (FlowLayout) view.findViewById(R.id.flowlayout);
        beginButton = (Button) view.findViewById(R.id.btn_room_setting_livebegin);
    }

    @Override
    protected void initData() {
        // The saved "isFirstDorvetoList" value is negated and handed to the tag callback in
        // loadTags.
        isFirstOpen = PreferenceUtils.getPreference("isFirstDorvetoList", true);

        pictureDialog = new TakePictureDialog();

        // These views are found in initWidget and must be set before this runs. All three share
        // this fragment's onClick, which dispatches on view id.
        beginButton.setOnClickListener(this);
        coverImage.setOnClickListener(this);
        coverText.setOnClickListener(this);

        pictureDialog.setPictureListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after creation requests nothing, so tags are first fetched on a later
        // resume, such as returning from the camera or crop screen.
        if(firstResume){
            firstResume = false;
        }else{
            loadTags();
        }

    }

    @Override
    public void onPause() {
        super.onPause();


    }
    /**
     * Package-private; selectedTagId is read by the begin button check, and this class itself
     * never assigns either field.
     */
    String selectedTagId, selectedLabel;

    private void loadTags() {
        ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).getWlTags("2"),
                new DorveToLiveTagCallback(this, this, "", !isFirstOpen));
    }

    void renderTags(List<TagBean> tags) {
        // The layout is cleared before the null check, so a null list leaves it empty rather than
        // keeping old chips.
        tagLayout.removeAllViews();
        if (tags == null) {
            return;
        }
        // Each tag becomes a single-line, centered, fixed-size TextView chip with a drawable
        // background.
        for (int i = 0; i < tags.size(); i++) {
            final TagBean tag = tags.get(i);
            TextView tagView = new TextView(activity);
            tagView.setSingleLine();
            tagView.setGravity(Gravity.CENTER);
            tagView.setBackgroundResource(R.drawable.shape_huise);
            tagView.setTextColor(ContextCompat.getColor(activity, R.color.apply_data_hint));
            // Sizes scale with DorveTo.scale, e.g. scale 2 gives 52px text in a 260x90 box.
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, MathUtils.roundToInt(DorveTo.scale * 26));
            tagView.setLayoutParams(
                    new ViewGroup.LayoutParams(MathUtils.roundToInt(DorveTo.scale * 130), MathUtils.roundToInt(DorveTo.scale * 45)));
            // Tags with an empty or null value are still added but set to GONE, so they take no
            // space yet keep their view tag and listener.
            if (!TextUtils.isEmpty(tag.getTag_value())) {
                tagView.setVisibility(View.VISIBLE);
                tagView.setText(tag.getTag_value());
            } else {
                tagView.setVisibility(View.GONE);
            }
            // Stores the tag id on the view so it can be read back from the view itself.
            tagView.setTag(tag.getTag_id());

            tagLayout.addView(tagView);

            // The listener gets this fragment and the TagBean the chip was built from.
            tagView.setOnClickListener(new TagClickListener(this,tag));

        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Ids other than the three below do nothing here beyond the base class handling.
        switch (v.getId()){
            case R.id.text_room_setting_cover:
            case R.id.fresco_simdraw_livepic:
                pictureDialog.show(getChildFragmentManager(), "take_picture");
                break;
            case R.id.btn_room_setting_livebegin:
                // The tag is checked before the cover, so with neither chosen only the tag message
                // is shown.
                if (TextUtils.isEmpty(selectedTagId)) {
                    showToast("请选择标签", Toast.LENGTH_SHORT);
                    return;
                }
                if (!livePicFile.exists()) {
                    showToast("请选择直播封面", Toast.LENGTH_SHORT);
                    return;
                }

                // Turns the cropped cover file into the string sent as the request's image field.
                String imageData = ImageEncoder.encode(livePicFile.getAbsolutePath(), "");

                // subscribeOn(Schedulers.io()) moves the request work off the calling thread; no
                // observeOn is applied in this chain.
                ApiClientFactory.createService(ApiService.class)
                        .createLive(userId, roomNameEdit.getText().toString(),
                                imageData, selectedTagId, passwordEdit.getText().toString())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new RoomEnterSubscriber(this));
                break;
        }
    }

    /**
     * The camera writes to cameraPicFile's URI rather than returning data, which is why case 998
     * checks that file instead of the intent.
     */
    @Override
    public void onTakePhoto() {
        // 拍照，结果在 998 中处理
        ActivityNavigator.captureImage(this, Uri.fromFile(cameraPicFile), 998);
    }

    /**
     * No output URI is given here; case 999 reads the chosen image's URI from the returned intent
     * instead.
     */
    @Override
    public void onPickAlbum() {
        // 从相册选择，结果在 999 中处理
        ActivityNavigator.pickImage(this, 999);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request codes form a chain: 998 and 999 each start a 16:9 crop into livePicFile
        // under code 997, and 997 shows the result.
        switch (requestCode) {
            case 998:
                // A cancelled or failed capture stops here and leaves the cover unchanged.
                if (resultCode != Activity.RESULT_OK) {
                    break;
                }
                if (cameraPicFile.exists()) {
                    // Starting the crop can throw; the exception is caught and only reported with
                    // a toast.
                    try {
                        ActivityNavigator.cropImageWithAspect(this, Uri.fromFile(cameraPicFile),
                                Uri.fromFile(livePicFile), 16, 9, 997);
                    } catch (Exception e) {
                        showToast("图片裁剪发生错误!", Toast.LENGTH_SHORT);
                    }
                } else {
                    showToast("system error", Toast.LENGTH_SHORT);
                    // This is the only path that returns early and so skips
                    // super.onActivityResult.
                    return;
                }
                break;
            case 999:
                // A null intent and an intent with no data URI both reach the same error toast.
                Uri pickUri = data != null ? data.getData() : null;
                if (pickUri != null) {
                    try {
                        ActivityNavigator.cropImageWithAspect(this, pickUri,
                                Uri.fromFile(livePicFile), 16, 9, 997);
                    } catch (Exception e) {
                        showToast("图片裁剪发生错误!", Toast.LENGTH_SHORT);
                    }
                } else {
                    showToast("system error!", Toast.LENGTH_SHORT);
                }
                break;
            case 997:
                // 裁剪完成，显示封面
                if (livePicFile.exists()) {
                    coverImage.setImageURI(Uri.fromFile(livePicFile));
                    coverText.setVisibility(View.GONE);

                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
