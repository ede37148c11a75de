/*
 * Screen whose WebView loads a local HTML page from the app's assets. initView runs after binding,
 * so mWebView is already set.
 */
package com.fentanix.app.lzcxtestdemo.ui;

import android.webkit.WebView;

import butterknife.BindView;

import com.fentanix.app.lzcxtestdemo.R;
import com.fentanix.app.lzcxtestdemo.baseui.BaseActivity;

/**
 * 客服页面
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.mWebView)
    WebView mWebView;

    @Override
    public int getContentViewId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        mWebView.loadUrl("file:///android_asset/kefu.html");
    }
}
