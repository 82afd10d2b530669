/*
 * Grows the TestActivity's pageSize by 10 and sets it as the adapter's item count, so 20 becomes
 * 30. It then ends loading on the UI thread.
 */
package com.dorveto.ui.activity;

class TestLoadTask implements Runnable {

  final TestLoadMoreListener loader;

  TestLoadTask(TestLoadMoreListener loader) {
    this.loader = loader;
  }

  @Override
  public void run() {

    loader.activity.pageSize = loader.activity.pageSize +10;
    loader.adapter.setItemCount(loader.activity.pageSize);

    loader.activity.runOnUiThread(new TestRefreshTask(this));

  }
}
