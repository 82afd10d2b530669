package com.dorveto.ui.activity;

import android.text.TextUtils;
import android.view.View;

// Referenced classes of package com.dorveto.ui.activity:
//            DorvetoBookLibsDetailActivity

class BookLibsSearchClickListener implements android.view.View.OnClickListener {
    final DorvetoBookLibsDetailActivity detailActivity;

    BookLibsSearchClickListener(DorvetoBookLibsDetailActivity huobabooklibsdetailactivity) {
        detailActivity = huobabooklibsdetailactivity;
    }

    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(detailActivity.commentEdit.getText().toString())) {
            detailActivity.submitComment(detailActivity.commentEdit.getText().toString());
        }
    }
}
