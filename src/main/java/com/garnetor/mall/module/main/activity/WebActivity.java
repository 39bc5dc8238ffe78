/*
 * Shows a web page inside the app, with the title and URL taken from the launching intent.
 * Settings are applied in initView and the page is loaded in initData, so initView must run first.
 * Back presses walk the page history before closing the screen, and the WebView is destroyed with
 * the activity.
 */
package com.garnetor.mall.module.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garnetor.mall.R;
import com.garnetor.mall.base.BasePresenter;
import com.garnetor.mall.base.KBaseActivity;

/**
 * 应用内网页：隐私政策、用户协议等
 */
public class WebActivity extends KBaseActivity {
    private WebView webView;

    /**
     * Zoom stays enabled unless a caller uses the overload below and passes false.
     */
    public static void jumpWebActivity(Activity activity, String title, String url) {
        jumpWebActivity(activity, title, url, true);
    }

    /**
     * @param zoomFlag 是否支持缩放
     */
    public static void jumpWebActivity(Activity activity, String title, String url, boolean zoomFlag) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("zoomFlag", zoomFlag);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        initToolBar(true, getIntent().getStringExtra("title"));
        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are switched on so scripted pages can run and keep local
        // storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The default of true matches the two-argument launcher.
        boolean zoomFlag = getIntent().getBooleanExtra("zoomFlag", true);
        settings.setSupportZoom(zoomFlag);
        settings.setBuiltInZoomControls(zoomFlag);
        // When zoomFlag is true, pinch zoom works but the on-screen zoom buttons stay hidden.
        settings.setDisplayZoomControls(false);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before the base cleanup so it releases its resources.
        webView.destroy();
        super.onDestroy();
    }
}
