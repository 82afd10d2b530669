/*
 * Runs one tick of the verification-code countdown on the find-password screen, lowering countdown
 * and showing it on codeButton. Once the count falls below zero, the button is reset and made
 * clickable. The counter then returns to 60, and the timer and task are stopped.
 */
package com.dorveto.ui.activity;

class FindPwdCountdownTick implements Runnable {
    FindPwdCountdownTick(FindPwdActivity.CountdownTask count) {
        task = count;
    }

    final FindPwdActivity.CountdownTask task;

    @Override
    public void run() {
        --task.outer.countdown;
        task.outer.codeButton.setText(task.outer.countdown + "s");
        if (task.outer.countdown < 0) {
            task.outer.codeButton.setSelected(false);
            task.outer.codeButton.setText("获取验证码");
            task.outer.codeButton.setClickable(true);
            task.outer.countdown = 60;
            task.outer.timer.cancel();
            task.outer.timer.purge();
            task.outer.timer = null;
            task.outer.countdownTask.cancel();
        }
    }
}
