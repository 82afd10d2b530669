package com.dorveto.ui.activity;

import com.dorveto.R;

// Referenced classes of package com.dorveto.ui.activity:
//            DorveToLiveListActivity

class LiveListTitleRunnable implements Runnable {
    final DorveToLiveListActivity.qMessageListener titleTask;

    LiveListTitleRunnable(DorveToLiveListActivity.qMessageListener qmessagelistener) {
        titleTask = qmessagelistener;
    }

    @Override
    public void run() {
        titleTask.listActivity.titleFunctionBtn(R.mipmap.letter_msg);
    }
}
