/*
 * Steps MyRepairActivity's splash image through splashImageIds, one per click, then hides
 * splashLayout.
 */
package com.dorveto.ui.activity;

import android.view.View;

/**
 * 点击依次切换图片，全部显示完后隐藏图片区域
 *
 */
class RepairImageSwitchListener implements View.OnClickListener {
	/** 拥有该回调的Activity */
	final MyRepairActivity activity;

	RepairImageSwitchListener(MyRepairActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// With three ids, clicks 1 to 3 show ids 0 to 2 and click 4 hides the layout; splashIndex
		// is not reset here.
		if (activity.splashIndex<activity.splashImageIds.length){
			activity.splashImage.setImageResource(activity.splashImageIds[activity.splashIndex]);
			activity.splashIndex++;
		}else {
			activity.splashLayout.setVisibility(View.GONE);
		}

	}
}
