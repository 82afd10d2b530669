package com.dorveto.ui.activity;

import android.view.View;

import com.dorveto.ui.listener.ItemClickListener;

// Referenced classes of package com.dorveto.ui.activity:
//            LiveManagerWheatListActivity

class LiveManagerWheatItemClickListener implements ItemClickListener {
    final LiveManagerWheatListActivity wheatActivity;

    LiveManagerWheatItemClickListener(LiveManagerWheatListActivity livemanagerwheatlistactivity) {
        wheatActivity = livemanagerwheatlistactivity;
    }

    @Override
    public void onClick(View view, int i) {
    }
}
