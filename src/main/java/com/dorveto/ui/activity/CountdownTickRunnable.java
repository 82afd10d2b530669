/*
 * Runs one tick of the RegisterActivity's verification-code countdown. It lowers the seconds
 * counter and shows it on the code button. Once the counter falls below zero, it restores the
 * button.
 */
package com.dorveto.ui.activity;

class CountdownTickRunnable implements Runnable {

  final RegisterActivity.CountdownTask countdown;

  CountdownTickRunnable(RegisterActivity.CountdownTask countdown) {
    this.countdown = countdown;
  }

  @Override
  public void run() {

    countdown.registerActivity.countdownSeconds --;
    countdown.registerActivity.vcodeButton.setText(countdown.registerActivity.countdownSeconds +"s");

    // The reset fires at -1, so "0s" is the last count the user sees. The counter returns to 60,
    // and the cancelled timer is cleared, so the activity must create a new one for the next
    // countdown.
    if(countdown.registerActivity.countdownSeconds<0){
      countdown.registerActivity.vcodeButton.setSelected(false);
      countdown.registerActivity.vcodeButton.setText("获取验证码");
      countdown.registerActivity.vcodeButton.setClickable(true);
      countdown.registerActivity.countdownSeconds=60;
      countdown.registerActivity.countdownTimer.cancel();
      countdown.registerActivity.countdownTimer.purge();
      countdown.registerActivity.countdownTimer = null;
      countdown.registerActivity.countdownTask.cancel();

    }
  }
}
