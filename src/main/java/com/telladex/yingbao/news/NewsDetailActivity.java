/*
 * Shows one news article in an AgentWeb browser. The item passed in the intent supplies a uuid,
 * the detail is fetched through HomeApi, its content is spliced into an HTML template read from
 * assets, and the page is loaded into the web view on the main thread. ARouter fills news,
 * ButterKnife binds the container, the app component injects the activity, and pause, resume,
 * destroy and key events go on to AgentWeb.
 */
package com.telladex.yingbao.news;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.telladex.xm.net.HttpError;
import com.telladex.xm.theme.ThemeActivity;
import com.telladex.xm.util.FileUtils;
import com.telladex.yingbao.App;
import com.telladex.yingbao.R;
import com.telladex.yingbao.api.AuthErrorObserver;
import com.telladex.yingbao.api.HomeApi;
import com.telladex.yingbao.data.News;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

public class NewsDetailActivity extends ThemeActivity {

	@BindView(R.id.ej) FrameLayout fragmentLayout;

	HomeApi repository;
	private CompositeDisposable disposables;
	private AgentWeb agentWeb;
	News news;

	@Override protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate so news already holds the intent's item.
		ARouter.getInstance().inject(this);
		super.onCreate(savedInstanceState);
		disposables = new CompositeDisposable();
		setContentView(R.layout.a9);
		// Views must be bound before initWebView, which hangs the web view on fragmentLayout.
		ButterKnife.bind(this);
		initWebView();
		((App) getApplication()).getAppComponent().inject(this);
	}

	/**
	 * Runs on every start, so returning to the screen fetches and renders the article again.
	 */
	@Override protected void onStart() {
		super.onStart();
		loadNewsDetail();
	}

	public void initWebView() {
		// Fills fragmentLayout both ways (-1 is MATCH_PARENT); go(null) readies the browser
		// without a page, which arrives later through loadDataWithBaseURL.
		agentWeb = AgentWeb.with(this)
				.setAgentWebParent(fragmentLayout, new LinearLayout.LayoutParams(-1, -1))
				.useDefaultIndicator()
				.setWebChromeClient(webChromeClient)
				.setWebViewClient(webViewClient)
				.setMainFrameErrorView(R.layout.af,
						-1)//父布局，子布局
				.setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
				.setOpenOtherPageWays(
						DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
				.interceptUnkownUrl() //拦截找不到相关页面的Scheme
				.createAgentWeb()
				.ready()
				.go(null);
	}

	private WebViewClient webViewClient = new WebViewClient() {
		/** 多页面在同一个WebView中打开，就是不新建activity或者调用系统浏览器打开 */
		@Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			return super.shouldOverrideUrlLoading(view, request);
		}

		@Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
			Log.i("Info", "BaseWebActivity onPageStarted");
		}
	};

	private WebChromeClient webChromeClient = new WebChromeClient() {
		@Override public void onProgressChanged(WebView view, int newProgress) {

		}

		@Override public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
		}
	};

	/**
	 * Saved under the intent's key so restoreState reads it back after recreation; a bundle
	 * without it gives null.
	 */
	@Override protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("news_object", news);
	}

	@Override protected void restoreState(Bundle state) {
		super.restoreState(state);
		news = state.getParcelable("news_object");
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		// Clearing drops a pending detail request so its callbacks stop reaching this activity,
		// then AgentWeb releases its web view.
		disposables.clear();
		agentWeb.getWebLifeCycle().onDestroy();
	}

	/**
	 * doOnNext sits before observeOn, so the template work is done before results switch to the
	 * main thread; only the finished News reaches onNext.
	 */
	private void loadNewsDetail() {
		repository.getNewsDetail(news.uuid)
				.doOnNext(new Consumer<News>() {
					@Override public void accept(News news) throws IOException {
						// The parameter shadows the field, so this edits the fetched detail. The
						// article body replaces the ${webview_content} marker in the asset
						// template; a failed read throws IOException, ending the stream with an
						// error instead of onNext.
						news.content =
								FileUtils.readStream(getAssets().open("web_static"))
										.replace("${webview_content}", news.content);
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new AuthErrorObserver<News>() {
					@Override protected void onFailure(HttpError error) {

					}


					@Override public void onNext(News detail) {
						loadContent(detail);
					}

					@Override public void onSubscribe(Disposable d) {
						disposables.add(d);
					}

					public void loadContent(News detail) {
						agentWeb.getUrlLoader()
								.loadDataWithBaseURL(null, detail.content, "text/html", "UTF-8", null);
						setTitle(detail.title);
					}
				});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Keys AgentWeb consumes stop here, so the web view gets Back before the activity's
		// default handling.
		if (agentWeb.handleKeyEvent(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override protected void onPause() {
		agentWeb.getWebLifeCycle().onPause();
		super.onPause();
	}

	@Override protected void onResume() {
		agentWeb.getWebLifeCycle().onResume();
		super.onResume();
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("Info", "onResult:" + requestCode + " onResult:" + resultCode);
		super.onActivityResult(requestCode, resultCode, data);
	}
}
