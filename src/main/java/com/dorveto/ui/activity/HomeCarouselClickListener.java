/*
 * Serves a carousel of notices on HomeActivity. Images are set from their URL strings, and a tap
 * opens either a web page or a live room, depending on the tapped notice. The list is stored raw,
 * and each element is cast to NoticeActivityListBean when used.
 */
package com.dorveto.ui.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dorveto.model.bean.NoticeActivityListBean;
import com.dorveto.ui.navigation.ActivityNavigator;
import com.dorveto.ui.widget.CarouselView;

import java.util.HashMap;
import java.util.List;

import lannerix.utils.EnterLiveRoomUtils;

class HomeCarouselClickListener implements CarouselView.CarouselCallback {
    final HomeActivity homeActivity;
    final List noticeList;

    HomeCarouselClickListener(HomeActivity homeActivity, List list) {
        this.homeActivity = homeActivity;
        this.noticeList = list;
    }

    @Override
    public void displayImage(String url, ImageView imageView) {
        imageView.setImageURI(Uri.parse(url));
    }

    @Override
    public void onImageClick(int index, View view) {
        NoticeActivityListBean bean = (NoticeActivityListBean) this.noticeList.get(index);
        String news_title = bean.getNews_title();
        String news_content = bean.getNews_content();
        String news_url = bean.getNews_url();
        // entries without a URL point to a live room
        if (TextUtils.isEmpty(news_url)) {
            // The notice id is turned into a string and passed, with the activity, to
            // EnterLiveRoomUtils, which takes over from here.
            EnterLiveRoomUtils.getCurrentLiveInfo(homeActivity, bean.getNews_id() + "");
            return;
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        // A notice with a URL opens the web screen with its title and URL under the html5_title
        // and html5_url keys.
        map.put("html5_title", news_title);
        map.put("html5_url", news_url);
        ActivityNavigator.openHtml5Activity(homeActivity.mContext, map, false);
    }

    /**
     * Position changes are ignored by this carousel.
     */
    @Override
    public void currentPositon(int position) {
    }
}
