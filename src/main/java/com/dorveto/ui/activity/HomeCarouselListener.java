/*
 * Backs HomeActivity's notice carousel. Images load from their URL strings, and every tap opens
 * the tapped notice in the web screen. Each position change writes that notice's title into
 * noticeTitle.
 */
package com.dorveto.ui.activity;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.dorveto.model.bean.NoticeActivityListBean;
import com.dorveto.ui.navigation.ActivityNavigator;
import com.dorveto.ui.widget.CarouselView;

import java.util.HashMap;
import java.util.List;

class HomeCarouselListener implements CarouselView.CarouselCallback {
    final HomeActivity homeActivity;
    final List banners;

    HomeCarouselListener(HomeActivity homeActivity, List list) {
        this.homeActivity = homeActivity;
        this.banners = list;
    }

    @Override
    public void displayImage(String url, ImageView imageView) {
        imageView.setImageURI(Uri.parse(url));
    }

    @Override
    public void onImageClick(int index, View view) {
        NoticeActivityListBean bean = (NoticeActivityListBean) this.banners.get(index);
        String news_title = bean.getNews_title();
        String news_content = bean.getNews_content();
        String news_url = bean.getNews_url();
        // There is no live-room branch here, so an entry with an empty URL still opens the web
        // screen with that URL.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("html5_title", news_title);
        map.put("html5_url", news_url);
        ActivityNavigator.openHtml5Activity(homeActivity.mContext, map, false);
    }

    @Override
    public void currentPositon(int position) {
        // Both index and position are used directly against banners, so the carousel must report
        // positions within that list's bounds.
        String title = ((NoticeActivityListBean) this.banners.get(position)).getNews_title();
        homeActivity.noticeTitle.setText(title);
    }
}
