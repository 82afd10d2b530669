/*
 * Runs one tick of the verification-code countdown in MyPersonSettingBindPhoneActivity. Each run
 * lowers countdownSeconds and shows it on getCodeView. Once the count drops below zero, the button
 * is restored and the timer is torn down.
 */
package com.dorveto.ui.activity;

class BindPhoneCountdownTask implements Runnable {
	/** 拥有该线程的倒计时任务 */
	final MyPersonSettingBindPhoneActivity.CountdownTask countdownTask;

	BindPhoneCountdownTask(MyPersonSettingBindPhoneActivity.CountdownTask  task) {
		this.countdownTask = task;
	}

	@Override
	public void run() {
		countdownTask.activity.countdownSeconds--;
		countdownTask.activity.getCodeView.setText(countdownTask.activity.countdownSeconds + "s");
		// Starting from 60, ticks show 59s down to 0s; the 61st run reaches -1, and that text is
		// replaced at once.
		if (countdownTask.activity.countdownSeconds < 0) {
			countdownTask.activity.getCodeView.setSelected(false);
			countdownTask.activity.getCodeView.setText("获取验证码");
			countdownTask.activity.getCodeView.setClickable(true);
			countdownTask.activity.countdownSeconds = 60;
			countdownTask.activity.countdownTimer.cancel();
			countdownTask.activity.countdownTimer.purge();
			// With the Timer reference dropped and the count back at 60, the next countdown needs
			// a new Timer and starts again from 60s.
			countdownTask.activity.countdownTimer = null;
			countdownTask.activity.countdownTask.cancel();
		}
	}
}
