/*
 * Receives item clicks on the UserRecommendActivity's list and takes no action, so a click leaves
 * the screen unchanged.
 */
package com.dorveto.ui.activity;

import android.view.View;

import com.dorveto.ui.listener.ItemClickListener;

class UserRecommendItemClickListener implements ItemClickListener {

  final UserRecommendActivity activity;

  UserRecommendItemClickListener(UserRecommendActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view, int position) {

  }
}
