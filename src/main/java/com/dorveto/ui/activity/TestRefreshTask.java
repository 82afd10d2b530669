/*
 * Ends the load-more indicator on the TestActivity's list; it is run through runOnUiThread.
 */
package com.dorveto.ui.activity;

class TestRefreshTask implements Runnable {

  final TestLoadTask task;

  TestRefreshTask(TestLoadTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    task.loader.activity.recycleView.loadingComplete();
  }
}
