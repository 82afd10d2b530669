/*
 * Runs one tick of the resend countdown on the bind-phone screen: it lowers secondsLeft by one and
 * shows the new value on the code button.
 */
package com.dorveto.ui.activity;

class BindPhoneCountdownTick implements Runnable {
    BindPhoneCountdownTick(WlBindPhoneActivity.CountdownTask count) {
        task = count;
    }

    final WlBindPhoneActivity.CountdownTask task;

    @Override
    public void run() {
        --task.outer.secondsLeft;
        task.outer.getCodeButton.setText(task.outer.secondsLeft + "s");
        // The reset starts once the count drops below zero. Starting from 60, the button shows 59s
        // down to 0s. Then "-1s" is written and at once replaced by the prompt, and the counter
        // goes back to 60. The timer and task are cancelled, so no further tick runs.
        if (task.outer.secondsLeft < 0) {
            task.outer.getCodeButton.setSelected(false);
            task.outer.getCodeButton.setText("获取验证码");
            task.outer.getCodeButton.setClickable(true);
            task.outer.secondsLeft = 60;
            task.outer.countdownTimer.cancel();
            task.outer.countdownTimer.purge();
            task.outer.countdownTimer = null;
            task.outer.countdownTask.cancel();
        }
    }
}
