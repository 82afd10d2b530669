/*
 * Answers a load-more request on the TestActivity by posting a TestLoadTask to a Handler on the
 * calling thread's Looper, to run after two seconds.
 */
package com.dorveto.ui.activity;

import android.os.Handler;

import com.dorveto.ui.adapter.TestAdapter;
import com.dorveto.ui.listener.LoadMoreListener;

class TestLoadMoreListener implements LoadMoreListener {

  final TestActivity activity;
  final TestAdapter  adapter;

  TestLoadMoreListener(TestActivity activity, TestAdapter adapter) {
    this.activity = activity;
    this.adapter = adapter;
  }

  @Override
  public void onLoading() {
    new Handler().postDelayed(new TestLoadTask(this), 2000L);
  }
}
