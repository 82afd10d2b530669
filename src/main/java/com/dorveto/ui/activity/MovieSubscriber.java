/*
 * Toasts the title of each MovieEntry on the TestActivity and toasts the error message if the
 * stream fails. Completion does nothing.
 */
package com.dorveto.ui.activity;

import android.widget.Toast;

import com.dorveto.model.bean.MovieEntry;

import rx.Subscriber;

class MovieSubscriber extends Subscriber<MovieEntry> {

  final TestActivity activity;

  MovieSubscriber(TestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable e) {
    activity.showToast(e.getMessage(), Toast.LENGTH_SHORT);
  }

  @Override
  public void onNext(MovieEntry movieEntry) {
    activity.showToast(movieEntry.getTitle(), Toast.LENGTH_SHORT);
  }
}
