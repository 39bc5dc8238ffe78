/*
 * Opens a customer-service web page in a WebView with JavaScript and DOM storage on. The URL
 * arrives in the "url" intent extra. The back key goes back through the page history first and
 * leaves the screen only when no earlier page remains. The WebView is destroyed before the
 * activity.
 */
package com.garnetor.mall.module.user.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garnetor.mall.R;
import com.garnetor.mall.base.BasePresenter;
import com.garnetor.mall.base.KBaseActivity;

/**
 * 在线客服网页 (url 由服务端下发)
 */
public class V5ClientWebActivity extends KBaseActivity {
    private WebView webView;

    public static void jumpV5ClientWebActivity(Context context, String url) {
        Intent intent = new Intent(context, V5ClientWebActivity.class);
        // The URL travels as an extra and is read again in initData.
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        initToolBar(true, "在线客服");
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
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
        // No presenter is created; this screen makes no requests of its own.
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
        webView.destroy();
        super.onDestroy();
    }
}
