/*
 * Answers every item click on the TestActivity's list with the same fixed toast and ignores the
 * clicked view and its position.
 */
package com.dorveto.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.dorveto.ui.listener.ItemClickListener;

class TestItemClickListener implements ItemClickListener {

  final TestActivity activity;

  TestItemClickListener(TestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view, int position) {
    activity.showToast("你们这群sb", Toast.LENGTH_SHORT);
  }
}
