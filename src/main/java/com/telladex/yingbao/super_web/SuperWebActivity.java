/*
 * Shows one web page full-screen. start puts the address into the Intent under EXTRA_URL, and
 * readIntentExtras or restoreState copies it into url. onCreate then builds a WebView with
 * JavaScript on and loads that url, and onSaveInstanceState writes url back under the same key.
 */
package com.telladex.yingbao.super_web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telladex.xm.common.BaseActivity;

/**
 * In-app web page for one URL (ads, coupons, sign-in pages); links open inside it too.
 */
public class SuperWebActivity extends BaseActivity {
    private static final String EXTRA_URL = "url";

    private String url;

    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, SuperWebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // url is set only by readIntentExtras or restoreState, so one of them must have run before
        // this line.
        webView.loadUrl(url);
    }

    @Override
    protected void readIntentExtras() {
        url = getIntent().getStringExtra(EXTRA_URL);
    }

    @Override
    protected void restoreState(Bundle state) {
        url = state.getString(EXTRA_URL);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This is the key that restoreState reads, so a recreated activity reloads the same page.
        outState.putString(EXTRA_URL, url);
    }
}
