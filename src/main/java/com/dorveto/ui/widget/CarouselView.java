/*
 * Shows a row of images in a LoopViewPager with optional page dots and a timed runnable. setImages
 * builds the dots and a recycling adapter that hands each image view to the caller's
 * CarouselCallback for loading. PageChangeListener moves the dot highlight and reports the page.
 * When paging goes idle, it posts autoPlayRunnable again after 3 seconds and enables an optional
 * SwipeRefreshLayout, which stays disabled while a page moves. The post is cancelled on detach and
 * restored on attach when there is more than one image.
 */
package com.dorveto.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;

import java.util.ArrayList;

/**
 * 描述： 轮播组件
 */
public class CarouselView extends LinearLayout {

    /**
     * Package-private, like dots and currentPosition, so other classes in this package can reach
     * it.
     */
    LoopViewPager viewPager = null;

    private CarouselPagerAdapter pagerAdapter;

    private Context context;

    /**
     * Set to each new dot in turn, so after setImages it holds the last one.
     */
    private ImageView lastDot = null;

    /**
     * One entry per image, created only when showDots is on; onPageSelected checks it for null.
     */
    ImageView[] dots = null;
    /**
     * The page shown, as the last onPageSelected gave it.
     */
    int currentPosition = 0;

    /**
     * 是否自动滚动
     */
    private boolean isAutoPlay = true;

    /**
     * 是否显示分页小圆点
     */
    private boolean showDots = true;

    /**
     * 小点高亮属性
     */
    private int highlightPointer;

    /**
     * startAutoPlay removes any pending copy before posting, so repeated starts do not stack up
     * posts.
     */
    private Runnable autoPlayRunnable = new CarouselAutoScrollTask(this);

    private ViewGroup dotContainer;

    /**
     * Created while the view is constructed, so it posts to that thread's looper.
     */
    private Handler handler = new Handler();
    private SwipeRefreshLayout refreshLayout;

    public CarouselView(Context context) {
        super(context);
    }

    public CarouselView(Context context,AttributeSet attr){
        super(context, attr);
        this.context = context;
        // The inflated layout must provide the adv_pager LoopViewPager and the viewGroup dot
        // container looked up below.
        LayoutInflater.from(context).inflate(R.layout.carouse_view, this);

        // 轮播组件
        viewPager = (LoopViewPager) findViewById(R.id.adv_pager);

        // 监听滚动操作
        viewPager.setBoundaryCaching(true);
        viewPager.setOnPageChangeListener(new PageChangeListener());
        viewPager.setOnTouchListener(new CarouselTouchListener(this));

        // 小点容器
        dotContainer = (ViewGroup) findViewById(R.id.viewGroup);
    }

    /**
     * 填充图片
     */
    public void setImages(ArrayList<String> imageUrls,
                          CarouselCallback callback, int highlightPointer, boolean isShoDots) {

        // Every call rebuilds all dots from scratch. It needs the pager and dot container set up
        // by the two-argument constructor.
        this.showDots = isShoDots;
        this.highlightPointer = highlightPointer;

        // Old dots are removed even for an empty list. In that case no adapter is set, and the
        // previous adapter stays on the pager.
        dotContainer.removeAllViews();
        int imageCount = imageUrls.size();
        if (showDots) {
            dots= new ImageView[imageCount];
            for (int i=0; i<imageCount; i++) {
                lastDot = new ImageView(context);
                dots[i] = lastDot;
                // The first dot starts with the caller's highlight resource, matching page 0
                // before any onPageSelected call.
                if (i == 0) {
                    dots[i].setBackgroundResource(this.highlightPointer);
                } else {
                    dots[i].setBackgroundResource(R.mipmap.activity_home_dote_no_select);
                }
                dotContainer.addView(dots[i]);
            }
        }

        if (imageCount > 0) {
            // A new adapter is built on each call, so views recycled by the old adapter are not
            // reused.
            pagerAdapter = new CarouselPagerAdapter(context, imageUrls, callback);
            viewPager.setAdapter(pagerAdapter);
        } else {
            return;
        }


        // One image turns off swiping and cancels the timer. Two or more turn swiping on and start
        // the timer, which still depends on isAutoPlay.
        if (imageCount == 1) {
            viewPager.setScrollable(false);
            stopAutoPlay();
        } else {
            viewPager.setScrollable(true);
            startAutoPlay();
        }
    }

    /**
     * 设置是否自动滚动
     */
    public void setIsCarouseAutoPlay(boolean isAutoPlay) {
        // Only startAutoPlay reads this. Turning it off does not cancel a pending post, and
        // turning it on posts nothing until the next startAutoPlay.
        this.isAutoPlay = isAutoPlay;
    }

    /**
     * 开始自动滚动
     */
    final void startAutoPlay() {

        // Removing first lets repeated calls, such as one per idle page state, leave a single
        // pending post.
        stopAutoPlay();
        if (isAutoPlay) {
            handler.postDelayed(autoPlayRunnable, 3000L);
        }
    }

    /**
     * 停止自动滚动
     */
    final void stopAutoPlay() {
        handler.removeCallbacks(autoPlayRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Same count rule as setImages: no timer for zero or one image.
        if (pagerAdapter != null && pagerAdapter.getCount() > 1) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops any pending post while the view is off screen.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }
    public void setmSwipeRefreshLayout(SwipeRefreshLayout mSwipeRefreshLayout) {
        this.refreshLayout = mSwipeRefreshLayout;
    }

    /**
     * Does nothing until setmSwipeRefreshLayout has supplied a layout.
     */
    protected void setSwipeEnabled(boolean enabled) {

        if (refreshLayout != null) {
            refreshLayout.setEnabled(enabled);
        }
    }

    public void setHighLightPointer(int highLightPointer) {
        this.highlightPointer = highLightPointer;
    }

    /**
     * Recycles page views. destroyItem parks removed pages in recycledViews, and instantiateItem
     * reuses the oldest parked view before creating a new full-size SimpleDraweeView.
     */
    class CarouselPagerAdapter extends PagerAdapter {

        private Context context;
        private ArrayList<String> imageUrls = new ArrayList<>();
        CarouselCallback callback;
        private ArrayList<ImageView> recycledViews;
        final CarouselView carousel = CarouselView.this;

        public CarouselPagerAdapter(Context context,
                                    ArrayList<String> imageUrls, CarouselCallback callback) {

            this.context = context;
            this.imageUrls = imageUrls;
            this.callback = callback;
            recycledViews = new ArrayList<ImageView>();
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // position is used directly as an index into imageUrls, so it must lie between 0 and
            // size minus 1.
            String imageUrl = imageUrls.get(position);

            SimpleDraweeView imageView;
            if (recycledViews.isEmpty()) {

                imageView = new SimpleDraweeView(context);
                LayoutParams params = new LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            } else {

                // The cast holds because only views returned by instantiateItem come back through
                // destroyItem.
                imageView = (SimpleDraweeView) recycledViews.remove(0);
            }

            // 图片点击监听
            imageView.setOnClickListener(new CarouselItemClickListener(this));

            container.addView(imageView);

            // Loading is left to the caller; the view is already attached when displayImage runs.
            callback.displayImage(imageUrl, imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {

            // The view is removed from the container before it is parked, so a reused view has no
            // parent when it is added again.
            ImageView view = (ImageView) object;
            container.removeView(view);
            recycledViews.add(view);
        }
    }

    // 滚动事件监听器
    private final class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

            switch (state) {

                // State 0 is SCROLL_STATE_IDLE. Each time paging settles, autoPlayRunnable is
                // posted again 3 seconds later.
                case 0:

                    // 自动滚动
                    startAutoPlay();
                    break;

                default:
                    break;
            }

            // The refresh layout is enabled only while idle, so it cannot react while a page is
            // dragged or settling.
            setSwipeEnabled(state == 0);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            // The callback is read from the current adapter, so it is the one passed to the latest
            // setImages with images.
            currentPosition = position;
            pagerAdapter.callback.currentPositon(position);
            if (showDots) {

                if (dots != null) {
                    // position indexes dots directly, so the dot count must match the pages the
                    // pager reports. The highlight goes on first, and then every other dot is
                    // reset.
                    dots[position].setBackgroundResource(highlightPointer);
                    for (int i = 0; i < dots.length; i++) {
                        if (position != i) {
                            dots[i].setBackgroundResource(R.mipmap.activity_home_dote_no_select);
                        }
                    }
                }
            }
        }
    }

    /**
     * 图片监听
     */
    public interface CarouselCallback {

        public void displayImage(String imageUrl ,ImageView imageView);
        public void onImageClick(int pagerPosition, View view);
        public void currentPositon(int currentPosition);
    }

    /**
     * position is the page's offset from centre in page widths. Between -1 and 1 the page shrinks
     * to no less than minScale, shifts toward centre and fades linearly from 1 at full size to
     * minAlpha at minScale. Outside that range it is hidden. With minScale 0.85 and minAlpha 0.5,
     * position 0.1 gives scale 0.9 and alpha 0.5 + (0.05 / 0.15) × 0.5 ≈ 0.67.
     */
    public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

        private float minScale;
        private float minAlpha;

        @Override
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();

            if (position < -1) {
                view.setAlpha(0);
            } else if (position <= 1) {
                float scaleFactor = Math.max(minScale, 1 - Math.abs(position));
                float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                // A page left of centre moves right and a page right of centre moves left, each by
                // the horizontal margin minus half the vertical one.
                if (position < 0) {
                    view.setTranslationX(horzMargin - vertMargin / 2);
                } else {
                    view.setTranslationX(-horzMargin + vertMargin / 2);
                }

                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

                view.setAlpha(minAlpha +
                        (scaleFactor - minScale) /
                                (1 - minScale) * (1 - minAlpha));

            } else {
                view.setAlpha(0);
            }
        }
    }

    /**
     * Pages at or left of centre stay full size and in place. A page between 0 and 1 has its slide
     * countered by -position page widths, fades as 1 minus position and scales from minScale up to
     * 1. With minScale 0.75, position 0.5 gives alpha 0.5 and scale 0.875.
     */
    public class DepthPageTransformer implements ViewPager.PageTransformer {

        private float minScale;

        @SuppressLint("NewApi")
        @Override
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();

            if (position < -1) {
                view.setAlpha(0);

            } else if (position <= 0) {
                view.setAlpha(1);
                view.setTranslationX(0);
                view.setScaleX(1);
                view.setScaleY(1);

            } else if (position <= 1) {
                view.setAlpha(1 - position);

                view.setTranslationX(pageWidth * -position);
                float scaleFactor = minScale
                        + (1 - minScale) * (1 - Math.abs(position));
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

            } else {
                view.setAlpha(0);
            }
        }
    }
}
