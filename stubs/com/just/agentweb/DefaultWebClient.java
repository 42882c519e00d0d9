// Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb, not served): the WebViewClient
// AgentWeb puts in front of the caller's. Web links go to the caller's client; links for other
// apps are offered in a dialog (ASK) and, when no app takes them and interceptUnkownUrl was set,
// dropped; a main-frame load error shows AgentWeb's error view.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URISyntaxException;

public class DefaultWebClient extends WebViewClient {

    public enum OpenOtherPageWays {
        /** Ask the user before another app opens the link. */
        ASK
    }

    private final AgentWeb agentWeb;
    private final Activity activity;
    private final WebViewClient client;
    private final boolean interceptUnknownUrl;

    DefaultWebClient(AgentWeb agentWeb, Activity activity, WebViewClient client, boolean interceptUnknownUrl) {
        this.agentWeb = agentWeb;
        this.activity = activity;
        this.client = client;
        this.interceptUnknownUrl = interceptUnknownUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (isWebUrl(url)) {
            return client.shouldOverrideUrlLoading(view, request);
        }
        return openOtherApp(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (isWebUrl(url)) {
            return client.shouldOverrideUrlLoading(view, url);
        }
        return openOtherApp(url);
    }

    private static boolean isWebUrl(String url) {
        String lower = url.toLowerCase();
        return lower.startsWith("http:") || lower.startsWith("https:") || lower.startsWith("about:")
                || lower.startsWith("data:") || lower.startsWith("file:") || lower.startsWith("javascript:");
    }

    /** True when the WebView must not load url itself. */
    private boolean openOtherApp(String url) {
        final Intent intent;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            return interceptUnknownUrl;
        }
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return interceptUnknownUrl;
        }
        new AlertDialog.Builder(activity)
                .setMessage("是否允许打开其他应用?")
                .setNegativeButton("取消", null)
                .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(intent);
                    }
                })
                .show();
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        client.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        client.onPageFinished(view, url);
    }

    /** Main-frame errors only (the newer onReceivedError passes those on to this one). */
    @SuppressWarnings("deprecation")
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        agentWeb.showErrorView();
        client.onReceivedError(view, errorCode, description, failingUrl);
    }
}
