/*
 * Fills the booking-detail views of an OrderNowActivity from the single BespeakBean that a
 * BaseDataCallback request delivers. onBindData reads the bean's fields into locals, then writes
 * them directly into view fields the activity exposes. Those views must therefore be bound before
 * the reply arrives. The error-status, failure and loading-complete hooks are empty, so they add
 * nothing to the superclass's handling of errorDefaultMsg and toastError.
 */
package com.dorveto.ui.activity;

import android.net.Uri;
import android.text.TextUtils;

import quavilio.six.base.BaseActivity;

import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.model.bean.BespeakBean;

class BespeakDetailCallback extends BaseDataCallback<BespeakBean> {

  final OrderNowActivity activity;

  BespeakDetailCallback(OrderNowActivity activity, BaseActivity ctx, String errorDefaultMsg, boolean toastError) {
    super(ctx, errorDefaultMsg, toastError);
    this.activity = activity;
  }

  @Override
  public void onErrorStatus(int errStatus) {

  }

  @Override
  public void onBindData(BespeakBean bean) {
    // The user id and attestation getters are called, but their results are discarded, so neither
    // value reaches a view.
    bean.getUser_id();
    String user_head = bean.getUser_head();
    String user_name = bean.getUser_name();
    String user_grade = bean.getUser_grade();
    String user_fire = bean.getUser_fire();
    String user_fans = bean.getUser_fans();
    bean.getUser_attestation();
    String wl_about = bean.getWl_about();
    String wl_money = bean.getWl_money();
    String wl_title = bean.getWl_title();
    String wl_scope = bean.getWl_scope();
    String wl_scope_detailed = bean.getWl_scope_detailed();
    String wl_org = bean.getWl_org();
    String wl_job = bean.getWl_job();
    String wl_year = bean.getWl_year();
    String wl_begin = bean.getWl_begin();
    String wl_province = bean.getWl_province();
    String wl_city = bean.getWl_city();
    String wl_see = bean.getWl_see();
    String wl_want = bean.getWl_want();

    // A null or empty head URL is replaced with an empty string before parsing, so Uri.parse never
    // receives null.
    activity.avatarView.setImageURI(Uri.parse(TextUtils.isEmpty(user_head) ? "" : user_head));
    activity.nameText.setText(user_name);
    activity.levelView.setViewMode(user_grade);
    // String concatenation turns a null count into the text "null", so a missing user_fire shows
    // as the label followed by null.
    activity.fireText.setText(String.valueOf("火值 "+user_fire));
    activity.fansText.setText(String.valueOf("粉丝 "+user_fans));
    activity.wantMeetText.setText(String.valueOf("想见人数 "+wl_want));
    activity.haveMeetText.setText(String.valueOf("见过人数 "+wl_see));
    activity.haveTimeText.setText(wl_begin);
    // Province and city are joined with a single space, so "A" and "B" display as "A B".
    activity.meetPlaceText.setText(String.valueOf(wl_province+" "+wl_city));
    activity.priceText.setText(String.valueOf(wl_money+"火币"));

    activity.courseNameText.setText(wl_title);
    // The scope gets a trailing colon and serves as a heading for the detailed scope text set on
    // the next line.
    activity.courseContentText.setText(String.valueOf(wl_scope+":"));
    activity.courseContent2Text.setText(wl_scope_detailed);
    activity.orgText.setText(wl_org);
    activity.jobText.setText(wl_job);
    activity.introText.setText(wl_about);
    activity.workYearsText.setText(wl_year);


  }

  @Override
  public void onFailture(Throwable e) {

  }

  @Override
  public void onLoadingCompleted() {

  }
}
