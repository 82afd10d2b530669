/*
 * Shows the current user's photos in a four-column grid and adds new ones from the gallery or the
 * camera. onPickAlbum and onTakePhoto start the picker or the camera. onActivityResult then sends
 * the image to a crop step that writes to a new cropFile under DorveTo.imageDir. The crop result
 * calls uploadPhoto, which encodes cropFile and posts it with insertUserPhoto. cameraFile and
 * cropFile carry state between these calls, so each result must come back to the same fragment
 * instance that started the step. getUserPhotos(userId) reloads the album on every resume after
 * the first.
 */
package com.dorveto.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import quavilio.six.base.BaseActivity;
import quavilio.six.base.BaseFragment;
import quavilio.six.util.FileNameUtils;
import quavilio.six.util.PreferenceUtils;

import com.dorveto.DorveTo;
import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.PictureAlbumBean;
import com.dorveto.ui.adapter.PictureAlbumAdapter;
import com.dorveto.ui.listener.PhotoPickerListener;
import com.dorveto.ui.navigation.ActivityNavigator;
import com.dorveto.ui.navigation.ImageEncoder;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/*
* 自己的相册
* */
public class XiangCeFragment extends BaseFragment implements PhotoPickerListener {

    private DorveToRecycleView recyclerView;
    /**
     * onTakePhoto sets this before the camera starts; the 998 branch reads it.
     */
    private File cameraFile;
    /**
     * Set by the 999 and 998 branches just before cropping; uploadPhoto reads it when the 997
     * result arrives.
     */
    private File cropFile;
    PictureAlbumAdapter adapter;

    List<PictureAlbumBean> albums = new ArrayList<>();

    /**
     * Read from the isFirstMyRepair preference. Its negation goes to both the upload callback and
     * the album callback.
     */
    private boolean firstRun = true;
    /**
     * The flag starts true, so the first resume does not call loadAlbum.
     */
    private boolean skipReload = true;

    public XiangCeFragment() {
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xiang_ce, container, false);
        return view;
    }

    @Override
    protected void getArgumentsData(Bundle savedInstanceState) {

    }

    @Override
    protected void setWidgetState() {
    }

    @Override
    protected void initWidget() {
        recyclerView = (DorveToRecycleView) view.findViewById(R.id.xiang_ce_recycler_view);

    }

    @Override
    protected void initData() {
        firstRun = PreferenceUtils.getPreference("isFirstMyRepair", true);
        recyclerView.setRefreshEnable(false);
        recyclerView.setLoadingEnable(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        // This grid passes 1 as the adapter's third argument.
        adapter = new PictureAlbumAdapter(getActivity(), albums,1);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnItemClick(new XiangCeClickListener(this));

    }

    @Override
    public void onResume() {
        super.onResume();
        // A set flag skips one reload
        if (skipReload) {
            skipReload = false;
        } else {
            loadAlbum();
        }
    }

    private void uploadPhoto() {
        // If the crop wrote no file, an error toast is shown and nothing is uploaded.
        if (!cropFile.exists()) {
            ((BaseActivity) activity).showToast("图片发生错误", Toast.LENGTH_SHORT);
        } else {
            // ImageEncoder.encode receives the crop file's absolute path and an empty second
            // argument. The encoded result is sent with the logged-in userId.
            ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).insertUserPhoto(userId,ImageEncoder.encode(cropFile.getAbsolutePath(), "")), new XiangCeCallback(this,this,"",!firstRun));
        }
    }

    private void loadAlbum() {
        ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).getUserPhotos(userId), new AlbumListCallback(this,this,"",!firstRun));
    }

    /****
     * 裁剪拍照图片或者从相册获得的图片
     *****/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes are 999 for a gallery pick, 998 for a camera capture and 997 for a crop
        // result. resultCode is checked only for the camera capture; the other branches run whatever the outcome.
        if (requestCode == 999) {
            //相册
            if (data != null) {
                // A gallery result without data does nothing, and one whose data has no Uri shows
                // an error toast.
                Uri uri = data.getData();
                if (null != uri) {
                    try {
                        // The file name comes from the current time in milliseconds plus ".jpg",
                        // so each pick gets a new crop target.
                        cropFile = new File(DorveTo.imageDir, FileNameUtils.createFileName(String.valueOf(System.currentTimeMillis())) + ".jpg");
                        // The crop reports back with request code 997, which leads to uploadPhoto.
                        // An exception while starting the crop only shows a toast.
                        ActivityNavigator.cropImage(this, uri, Uri.fromFile(cropFile), 997);
                    } catch (Exception ex) {
                        ((BaseActivity) activity).showToast("图片裁剪发生错误!", Toast.LENGTH_SHORT);
                    }
                } else {
                    ((BaseActivity) activity).showToast("图片发生错误!", Toast.LENGTH_SHORT);
                }
            }
        } else if (requestCode == 998 && resultCode == Activity.RESULT_OK && cameraFile != null) {
            //拍照
            cropFile = new File(DorveTo.imageDir, FileNameUtils.createFileName(String.valueOf(System.currentTimeMillis())) + ".jpg");
            // This branch runs only when the camera returned RESULT_OK and onTakePhoto had set
            // cameraFile. A cancelled capture matches no branch and does nothing.
            try {
                ActivityNavigator.cropImage(this, Uri.fromFile(cameraFile), Uri.fromFile(cropFile), 997);
            } catch (Exception ex) {
                ((BaseActivity) activity).showToast("图片裁剪发生错误!", Toast.LENGTH_SHORT);
            }
        } else if (requestCode == 997) {
            // The only guard here is uploadPhoto's check that the file exists: a crop that wrote
            // no file ends in the error toast.
            uploadPhoto();
        }
    }

    @Override
    public void onTakePhoto() {
        // The camera writes its image to this time-named file, and the result comes back with code
        // 998.
        cameraFile = new File(DorveTo.imageDir, FileNameUtils.createFileName(String.valueOf(System.currentTimeMillis())) + ".jpg");
        ActivityNavigator.captureImage(this, Uri.fromFile(cameraFile), 998);
    }

    @Override
    public void onPickAlbum() {
        // The gallery result comes back with code 999.
        ActivityNavigator.pickImage(this, 999);
    }
}
