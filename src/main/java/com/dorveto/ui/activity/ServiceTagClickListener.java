/*
 * Makes the tag views in the SellServiceAreaActivity's tagLayout behave as a single choice. A
 * click highlights the clicked tag's background and text color, greys every other tag, and records
 * the chosen tag's id in tagId.
 */
package com.dorveto.ui.activity;

import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dorveto.R;
import com.dorveto.model.bean.TagBean;

import java.util.List;

/**
 * tags 点击事件
 */
class ServiceTagClickListener implements View.OnClickListener {

  final SellServiceAreaActivity activity;
  final List         tags;

  ServiceTagClickListener(SellServiceAreaActivity activity, List tags) {
    this.activity = activity;
    this.tags = tags;
  }

  @Override
  public void onClick(View v) {

    Integer position = (Integer) v.getTag();
    for (int j = 0; j < activity.tagLayout.getChildCount(); j++) {
      TextView tagView = (TextView) activity.tagLayout.getChildAt(j);

      // Views are matched by their Integer tag, but the id is read from tags at the child index j.
      // Child order in tagLayout must therefore match the order of the tags list.
      if (((Integer) tagView.getTag()).intValue() == position.intValue()) {
        activity.tagId= ((TagBean) tags.get(j)).getTag_id();
        Log.e("DORVETO", "tag_id==========点击 "+activity.tagId);
        tagView.setBackgroundResource(R.drawable.shape_huangse);
        tagView.setTextColor(ContextCompat.getColor(activity.mContext, R.color.upload_zizhi_zhengshu_hint));
      } else {
        tagView.setBackgroundResource(R.drawable.shape_huise);
        tagView.setTextColor(ContextCompat.getColor(activity.mContext, R.color.apply_data_hint));
      }
    }
  }
}
