/*
 * When run, passes the letter_msg icon to titleFunctionBtn on the activity held by the
 * ReceiveMessageListener this task was built with.
 */
package com.dorveto.ui.activity;

import com.dorveto.R;

/**
 * 功能描述: 将标题功能按钮切换为私信图标
 */
class RepairTitleTask implements Runnable {

    /** 拥有该线程的Listener */
    final MyRepairActivity.ReceiveMessageListener titleTask;

    RepairTitleTask(MyRepairActivity.ReceiveMessageListener titleTask)  {
        this.titleTask = titleTask;
    }

    @Override
    public void run() {
        titleTask.activity.titleFunctionBtn(R.mipmap.letter_msg);
    }

}
