/*
 * Web page screen: the html5_url extra is loaded in a WebView with JavaScript and DOM storage on,
 * and the html5_title extra picks the header. Codes "1" to "4" map to fixed images; any other or
 * missing value shows the text 活动页面 first and then the page's own title once ChromeClient receives
 * it. PageClient keeps link navigation inside the WebView and shows the progress bar, which
 * ChromeClient updates and hides at 100. The back button steps back through WebView history before
 * closing the screen.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import quavilio.six.base.BaseActivity;

import quavilio.six.util.Logger;

import com.dorveto.R;

/**
 * Html5组件容器
 */
public class Html5Activity extends BaseActivity {

    private WebView webView;
    private ProgressBar progressBar;
    private boolean pendingClear;
    private String pageUrl, pageTitle;
    private String logTag = "Html5Activity";

    /**
     * Starts pageUrl as an empty string so it is non-null before the intent is read.
     */
    public Html5Activity() {
        pageUrl = "";
    }

    @Override
    protected void getIntentData(Intent intent) {
        pageUrl = intent.getStringExtra("html5_url");
        pageTitle =  intent.getStringExtra("html5_title");
        // A missing or empty url shows a toast and requests finish.
        if (TextUtils.isEmpty(pageUrl)) {
            showToast("error has occur", Toast.LENGTH_SHORT);
            finish();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_html5);
    }

    @Override
    protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        // Same code-to-image mapping as onReceivedTitle, so the two switches must be changed
        // together; a null title and an unknown code both get the fixed text.
        if (!TextUtils.isEmpty(pageTitle)){
            switch (pageTitle){
                case "1":
                    titleCentterIamgeShow(R.mipmap.about);
                    break;
                case "2":
                    titleCentterIamgeShow(R.mipmap.help);
                    break;
                case "3":
                    titleCentterIamgeShow(R.mipmap.problem);
                    break;
                case "4":
                    titleCentterIamgeShow(R.mipmap.introduce);
                    break;
                default:
                    titleTextShow("活动页面");
                    break;
            }
        } else {
            titleTextShow("活动页面");
        }
    }

    @Override
    protected void initWidget() {
        webView = (WebView) findViewById(R.id.wv_html5);
        progressBar = (ProgressBar) findViewById(R.id.pb_html5);
    }

    @Override
    protected void setWidgetState() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);  //允许使用js
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCacheEnabled(false); // 去掉H5缓存
        webSettings.setDomStorageEnabled(true);// 开启DOM缓存
        // Both clients are set before loadUrl so the first load already reports progress and sends
        // links through PageClient.
        webView.setWebChromeClient(new ChromeClient());
        webView.setWebViewClient(new PageClient());
        webView.loadUrl(pageUrl);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.library_title_return_btn:
                // Back walks the WebView history first; the screen closes only when there is
                // nothing to go back to.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;

            default:
                break;
        }
    }

    class PageClient extends WebViewClient {
        /**
         * 拦截页面跳转，在当前WebView中加载
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Shows the bar for in-page navigation; ChromeClient hides it again when progress
            // reaches 100.
            progressBar.setVisibility(View.VISIBLE);
            view.loadUrl(url);
            // Returning true tells the WebView the app has handled the URL, here by loading it in
            // the same view.
            return true;
        }

        /**
         * 当网页出现错误的时候调用
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        /**
         * 当网页加载完毕后调用
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            // When the flag is set, the next finished page clears cache and history once and the
            // flag is reset.
            if (pendingClear) {
                webView.clearCache(true);
                webView.clearHistory();
                pendingClear = false;
            }

            super.onPageFinished(view, url);
        }

        /**
         * 当接收到SSL认证错误的时候进行处理
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling means a page with a certificate error is not loaded.
            handler.cancel();
        }
    }

    class ChromeClient extends WebChromeClient {
        /**
         * 当加载进度变化的时候
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setProgress(newProgress);
            // The bar is hidden only at exactly 100; any lower value leaves it visible.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            }
        }

        /**
         * 当接收到网页的标题的时候
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // For codes 1 to 4 the fixed image wins over the page title; otherwise the received
            // title replaces the header text.
            if (!TextUtils.isEmpty(pageTitle)){
                switch (pageTitle){
                    case "1":
                        titleCentterIamgeShow(R.mipmap.about);
                        break;
                    case "2":
                        titleCentterIamgeShow(R.mipmap.help);
                        break;
                    case "3":
                        titleCentterIamgeShow(R.mipmap.problem);
                        break;
                    case "4":
                        titleCentterIamgeShow(R.mipmap.introduce);
                        break;
                    default:
                        titleTextShow(title);
                        break;
                }
            } else {
                titleTextShow(title);
            }

            Logger.info(logTag + "->onReceivedTitle->" + title);
            super.onReceivedTitle(view, title);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
