/*
 * Loads the home page data for the view. Each loadHomePage call starts one request off the main
 * thread and delivers its result to the view on the main thread. Every request's disposable goes
 * into one shared CompositeDisposable, which unsubscribe clears.
 */
package com.telladex.yingbao.home;

import com.google.gson.Gson;
import com.telladex.xm.net.HttpError;
import com.telladex.yingbao.api.AuthErrorObserver;
import com.telladex.yingbao.api.HomeApi;
import com.telladex.yingbao.data.HomePageData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HomePresenter implements HomeContract.Presenter {
  HomeContract.View view;

  Gson gson;

  HomeApi repository;

  private CompositeDisposable disposables = new CompositeDisposable();

  HomePresenter() {
  }

  @Override public void unsubscribe() {
    disposables.clear();
  }

  @Override
  public void subscribe() {

  }

  /**
   * needLoading is false for pull-to-refresh, where the spinner already shows progress.
   */
  public void loadHomePage(boolean needLoading) {
    if (needLoading) {
      view.showLoading();
    }
    // The request runs on an IO thread and its results return on Android's main thread, since the
    // callbacks touch views.
    repository.getHomePageData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new AuthErrorObserver<HomePageData>() {
                           @Override public void onNext(HomePageData data) {
                               onHomePageData(data);
                           }

                           @Override public void onSubscribe(Disposable d) {
                               // Collected so unsubscribe can dispose in-flight requests; clear
                               // leaves the composite usable for later loads.
                               disposables.add(d);
                           }

                           public void onHomePageData(HomePageData data) {
                               view.showHomePage(data);
                               // hideLoading follows showHomePage on success; a failed load goes
                               // to showError instead and does not call hideLoading.
                               view.hideLoading();
                           }

                           // A failed load switches the view to its error state, which also stops
                           // the refresh spinner.
                           @Override protected void onFailure(HttpError httpError) {
                               view.showError();
                           }
                       });
  }
}
