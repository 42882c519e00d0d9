/*
 * Loads news for the list view from HomeApi with RxJava: each request runs on the IO scheduler,
 * answers on the main thread and registers its disposable so unsubscribe can cancel it. subscribe
 * fetches the news types, refresh the first 15 items and loadPage a later page, both filtered by
 * the current keyword, and results reach the view only while its fragment is attached. Fields are
 * injected after construction, and attach must then run so the view holds this presenter.
 */
package com.telladex.yingbao.news;

import com.google.gson.Gson;
import com.telladex.xm.net.HttpError;
import com.telladex.yingbao.api.AuthErrorObserver;
import com.telladex.yingbao.api.HomeApi;
import com.telladex.yingbao.data.News;
import com.telladex.yingbao.data.NewsType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NewsPresenter implements NewsContract.Presenter {

	NewsContract.NewsView view;
	HomeApi repository;
	Gson gson;

	private CompositeDisposable disposables;
	private List<NewsType> newsTypes = null;
	/**
	 * Null means no filter; set from the type dialog and sent with each list request.
	 */
	private String keyword;

	NewsPresenter() {
		disposables = new CompositeDisposable();
	}

	void attach() {
		view.setPresenter(this);
	}

	@Override public void subscribe() {
		loadNewsTypes();
	}

	private void loadNewsTypes() {
		repository.getNewsTypes()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new AuthErrorObserver<List<NewsType>>() {
					@Override protected void onFailure(HttpError error) {
					}

					@Override public void onNext(List<NewsType> types) {
						setNewsTypes(types);
					}

					@Override public void onSubscribe(Disposable d) {
						disposables.add(d);
					}

					public void setNewsTypes(List<NewsType> newsTypes) {
						// Until this runs newsTypes stays null, which keeps the filter dialog
						// closed; a failed request leaves the previous value.
						NewsPresenter.this.newsTypes = newsTypes;
					}
				});
	}

	@Override public void refresh() {
		// Always offset 0, so a refresh replaces the list with the first 15 items of the current
		// filter.
		repository.getNewsByType(0, 15, keyword)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new AuthErrorObserver<News.NewsResult>() {
					@Override public void onNext(News.NewsResult result) {
						showResults(result);
					}

					@Override protected void onFailure(HttpError error) {
						// The answer can arrive after the fragment is gone, so the view is only
						// touched while attached.
						if (view.isFragmentAttached()) {
							view.showToast(error.content);
							view.showLoadError();
						}
					}

					@Override public void onSubscribe(Disposable d) {
						disposables.add(d);
					}

					public void showResults(News.NewsResult result) {
						if (view.isFragmentAttached()) {
							view.showNews(result.results);
						}
					}
				});
	}

	@Override public void loadPage(int page) {
		// Pages are numbered from 1 at 15 items each: page 2 asks for offset 15, page 3 for offset
		// 30.
		repository.getNewsByType((page - 1) * 15, 15, keyword)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new AuthErrorObserver<News.NewsResult>() {
					@Override public void onNext(News.NewsResult result) {
						appendResults(result);
					}

					@Override protected void onFailure(HttpError error) {
						if (view.isFragmentAttached()) {
							view.showToast(error.content);
							view.showLoadError();
						}
					}

					@Override public void onSubscribe(Disposable d) {
						disposables.add(d);
					}

					public void appendResults(News.NewsResult result) {
						if (view.isFragmentAttached()) {
							view.appendNews(result.results);
						}
					}
				});
	}

	@Override public void unsubscribe() {
		disposables.clear();
	}

	@Override public String getKeyword() {
		return keyword;
	}

	@Override public void setKeyword(String type) {
		keyword = type;
	}

	@Override public List<NewsType> getNewsTypes() {
		return newsTypes;
	}
}
