package com.dorveto.ui.activity;

import android.view.View;

// Referenced classes of package com.dorveto.ui.activity:
//            DorveToLiveListActivity

class LiveListMoreClickListener implements android.view.View.OnClickListener {
    final DorveToLiveListActivity listActivity;

    LiveListMoreClickListener(DorveToLiveListActivity huobalivelistactivity) {
        listActivity = huobalivelistactivity;
    }

    @Override
    public void onClick(View view) {
        if (listActivity.imageIndex < listActivity.imageResIds.length) {
            listActivity.imageView.setImageResource(listActivity.imageResIds[listActivity.imageIndex]);
            listActivity.imageIndex++;
            return;
        } else {
            listActivity.imageContainer.setVisibility(8);
            return;
        }
    }
}
