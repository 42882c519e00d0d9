/*
 * Fetches the logged-in user's service records fifteen at a time through ServiceApi and hands them
 * to the view. Requests run on the io scheduler and deliver results on Android's main thread.
 * Every subscription goes into one CompositeDisposable, so unsubscribe can cancel them all.
 * Results and failures reach the view only while its fragment is still attached. The view, API and
 * user are set by YServicePresenterInjector before use, and subscribe and afterInject do no work.
 */
package com.telladex.yingbao.ys_page.service;

import com.telladex.xm.net.HttpError;
import com.telladex.yingbao.api.AuthErrorObserver;
import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.data.YService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class YServicePresenter implements YServiceContract.ServicePresenter {
    YServiceContract.ServiceView view;
    ServiceApi api;
    LoginUser loginUser;
    private CompositeDisposable disposables = new CompositeDisposable();

    YServicePresenter() {
    }

    @Override
    public void subscribe() {
        initialize();
    }

    private void initialize() {

    }

    /**
     * The first page always starts at offset 0, and its results replace the list rather than add
     * to it.
     */
    public void loadFirstPage() {
        api.getYuesaoServices(0, 15, loginUser.yuesaoUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthErrorObserver<YService.YServiceResult>() {
                    @Override
                    public void onNext(YService.YServiceResult serviceResult) {
                        // The attachment check keeps a late response from touching a fragment that
                        // has gone.
                        if (view.isFragmentAttached()) {
                            view.showServices(serviceResult.results);
                        }
                    }

                    @Override
                    protected void onFailure(HttpError error) {
                        if (view.isFragmentAttached()) {
                            view.showToast(error.content);
                            view.showLoadError();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Every request is tracked, so unsubscribe can cancel it while it is in
                        // flight.
                        disposables.add(d);
                    }
                });
    }

    public void loadPage(int page) {
        // Pages count from 1: page 2 gives offset (2-1)*15 = 15, which fetches records 15 to 29,
        // while page 1 reuses offset 0 but appends its results.
        api.getYuesaoServices((page - 1) * 15, 15, loginUser.yuesaoUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthErrorObserver<YService.YServiceResult>() {
                    @Override
                    public void onNext(YService.YServiceResult serviceResult) {
                        if (view.isFragmentAttached()) {
                            view.appendServices(serviceResult.results);
                        }
                    }

                    @Override
                    protected void onFailure(HttpError error) {
                        if (view.isFragmentAttached()) {
                            view.showToast(error.content);
                            view.showLoadError();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void unsubscribe() {
        // clear disposes every tracked request and still accepts new ones, so the presenter can be
        // subscribed again after this call.
        disposables.clear();
    }

    void afterInject() {
    }
}
