/*
 * Handles the reply to one picture upload on the apply screen, using the slot index given at
 * construction. On data it stores the returned path in one activity field and shows the returned
 * image in the matching view. On failure it clears that same field to an empty string. An index
 * outside 0 to 4 changes nothing.
 */
package com.dorveto.ui.activity;

import android.net.Uri;
import android.text.TextUtils;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.PictureBean;

class ApplyPictureCallback extends BaseDataCallback<PictureBean> {
    ApplyPictureCallback(ApplyDataActivity act, BaseActivity base, String url, boolean showLd, int x) {
        super(base, url, showLd);
        activity = act;
        index = x;
    }

    final ApplyDataActivity activity;
    /**
     * Selects the slot: 0 is provinceCode/handImage, 1 is cityCode/idCardFrontImage, 2 is
     * districtCode/idCardBackImage, 3 is addressDetail/addImage, and 4 is
     * postalCode/addOtherImage.
     */
    final int index;

    @Override
    public void onLoadingCompleted() {
    }

    @Override
    public void onBindData(PictureBean data) {
        if (index == 0) {
            activity.provinceCode = data.getPic_path();
            // A null or empty image string becomes "" before parsing, so Uri.parse always receives
            // a non-null string.
            activity.handImage.setImageURI(Uri.parse(TextUtils.isEmpty(data.getPic_img()) ? "" : data.getPic_img()));
        } else if (index == 1) {
            activity.cityCode = data.getPic_path();
            activity.idCardFrontImage.setImageURI(Uri.parse(TextUtils.isEmpty(data.getPic_img()) ? "" : data.getPic_img()));
        } else if (index == 2) {
            activity.districtCode = data.getPic_path();
            activity.idCardBackImage.setImageURI(Uri.parse(TextUtils.isEmpty(data.getPic_img()) ? "" : data.getPic_img()));
        } else if (index == 3) {
            activity.addressDetail = data.getPic_path();
            activity.addImage.setImageURI(Uri.parse(TextUtils.isEmpty(data.getPic_img()) ? "" : data.getPic_img()));
        } else if (index == 4) {
            activity.postalCode = data.getPic_path();
            activity.addOtherImage.setImageURI(Uri.parse(TextUtils.isEmpty(data.getPic_img()) ? "" : data.getPic_img()));
        }
    }

    @Override
    public void onErrorStatus(int status) {
    }

    @Override
    public void onFailture(Throwable throwable) {
        // Only the stored path is reset; the image view keeps whatever it showed before.
        if (index == 0) {
            activity.provinceCode = "";
        } else if (index == 1) {
            activity.cityCode = "";
        } else if (index == 2) {
            activity.districtCode = "";
        } else if (index == 3) {
            activity.addressDetail = "";
        } else if (index == 4) {
            activity.postalCode = "";
        }
    }
}
