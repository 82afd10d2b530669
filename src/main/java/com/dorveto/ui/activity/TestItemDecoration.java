/*
 * Defines a RecyclerView item decoration for the TestActivity whose three overrides only call the
 * superclass. Items therefore get the default zero offsets, and no extra drawing occurs before or
 * after them.
 */
package com.dorveto.ui.activity;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class TestItemDecoration extends RecyclerView.ItemDecoration {

  final TestActivity activity;

  TestItemDecoration(TestActivity activity) {
    this.activity = activity;
  }


  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    super.onDraw(c, parent, state);
  }

  @Override
  public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    super.onDrawOver(c, parent, state);
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
  }
}
