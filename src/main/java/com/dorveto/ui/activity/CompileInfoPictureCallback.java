/*
 * Handles the reply to one picture upload on the information screen, for the slot index given at
 * construction. On data it keeps the returned path in one URL field and shows the returned image
 * in the paired view. On failure it sets that field to "". Indexes other than 0 to 4 do nothing.
 */
package com.dorveto.ui.activity;

import android.net.Uri;
import android.text.TextUtils;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.PictureBean;

class CompileInfoPictureCallback extends BaseDataCallback<PictureBean> {
    CompileInfoPictureCallback(CompileInformationActivity act, BaseActivity base, String url, boolean showLd, int x) {
        super(base, url, showLd);
        activity = act;
        index = x;
    }

    final CompileInformationActivity activity;
    /**
     * Slot mapping: 0 is idCardFrontUrl/handImage, 1 is idCardBackUrl/idCardFrontImage, 2 is
     * handUrl/idCardBackImage, 3 is addUrl/addImage, and 4 is addOtherUrl/addOtherImage.
     */
    final int index;

    @Override
    public void onLoadingCompleted() {
    }

    @Override
    public void onBindData(PictureBean data) {
        if (index == 0) {
            activity.idCardFrontUrl = data.getPic_path();
            // The image string is swapped for "" when null or empty, so Uri.parse is never given
            // null.
            activity.handImage.setImageURI(Uri.parse(TextUtils.isEmpty(data.getPic_img()) ? "" : data.getPic_img()));
        } else if (index == 1) {
            activity.idCardBackUrl = data.getPic_path();
            activity.idCardFrontImage.setImageURI(Uri.parse(TextUtils.isEmpty(data.getPic_img()) ? "" : data.getPic_img()));
        } else if (index == 2) {
            activity.handUrl = data.getPic_path();
            activity.idCardBackImage.setImageURI(Uri.parse(TextUtils.isEmpty(data.getPic_img()) ? "" : data.getPic_img()));
        } else if (index == 3) {
            activity.addUrl = data.getPic_path();
            activity.addImage.setImageURI(Uri.parse(TextUtils.isEmpty(data.getPic_img()) ? "" : data.getPic_img()));
        } else if (index == 4) {
            activity.addOtherUrl = data.getPic_path();
            activity.addOtherImage.setImageURI(Uri.parse(TextUtils.isEmpty(data.getPic_img()) ? "" : data.getPic_img()));
        }
    }

    @Override
    public void onErrorStatus(int status) {
    }

    @Override
    public void onFailture(Throwable throwable) {
        // The view keeps its last image; only the stored URL goes back to "".
        if (index == 0) {
            activity.idCardFrontUrl = "";
        } else if (index == 1) {
            activity.idCardBackUrl = "";
        } else if (index == 2) {
            activity.handUrl = "";
        } else if (index == 3) {
            activity.addUrl = "";
        } else if (index == 4) {
            activity.addOtherUrl = "";
        }
    }
}
