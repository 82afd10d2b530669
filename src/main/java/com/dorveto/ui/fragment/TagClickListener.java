/*
 * Toggles one tag view in DorveToLiveRoomSettingFragment's tagLayout as the single selected label.
 * The chosen label text goes into the fragment's selectedLabel and its tag_value into
 * selectedTagId. Each view is identified by its getTag() string. After the clicked view is styled,
 * the other views are reset to the grey style.
 */
package com.dorveto.ui.fragment;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorveto.R;
import com.dorveto.model.bean.TagBean;

class TagClickListener implements View.OnClickListener {
    final DorveToLiveRoomSettingFragment fragment;
    final TagBean tagBean;

    TagClickListener(DorveToLiveRoomSettingFragment fragment, TagBean tagBean) {
        this.fragment = fragment;
        this.tagBean = tagBean;
    }

    @Override
    public void onClick(View view) {
        final String tag = (String) view.getTag();
        // Tapping the label that is already selected clears both fields to empty strings, so no
        // label remains selected.
        if (TextUtils.equals(fragment.selectedLabel, tag)) {
            fragment.selectedLabel = "";
            fragment.selectedTagId = "";
            view.setBackgroundResource(R.drawable.shape_huise);
            ((TextView) view).setTextColor(ContextCompat.getColor(fragment.activity, R.color.apply_data_hint));
        } else {
            fragment.selectedLabel = tag;
            fragment.selectedTagId = tagBean.getTag_value();
            view.setBackgroundResource(R.drawable.shape_rectstroke_makelive);
            ((TextView) view).setTextColor(ContextCompat.getColor(fragment.activity, R.color.live_find_make_live_color));

        }
        for (int i = 0; i < fragment.tagLayout.getChildCount(); i++) {
            final View childItem = fragment.tagLayout.getChildAt(i);
            final String childValue = (String) childItem.getTag();
            // Skips the clicked view, which was already styled above; the second check also spares
            // any child whose tag equals the new selectedLabel.
            if (!TextUtils.equals(tag, childValue) && !TextUtils.equals(childValue, fragment.selectedLabel)) {
                childItem.setBackgroundResource(R.drawable.shape_huise);
                ((TextView) childItem).setTextColor(ContextCompat.getColor(fragment.activity, R.color.apply_data_hint));
            }
        }
    }
}
