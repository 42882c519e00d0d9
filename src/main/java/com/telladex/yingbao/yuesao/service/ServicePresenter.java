/*
 * Presenter that loads lists of YueSaoService items through HomeApi and pushes them to the view.
 * Requests run on the io scheduler and deliver on the Android main thread. Each subscription is
 * stored in a CompositeDisposable that unsubscribe clears. Results and errors reach the view only
 * while it reports the fragment as attached.
 */
package com.telladex.yingbao.yuesao.service;

import com.google.gson.Gson;
import com.telladex.xm.net.HttpError;
import com.telladex.yingbao.api.AuthErrorObserver;
import com.telladex.yingbao.api.HomeApi;
import com.telladex.yingbao.data.YueSaoService;
import com.telladex.yingbao.yuesao.AppointmentManagement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ServicePresenter implements ServiceContract.Presenter {
    AppointmentManagement management;
    ServiceContract.View view;
    HomeApi repository;
    Gson gson;

    /**
     * Collects each request's Disposable as it subscribes, so unsubscribe can dispose all
     * in-flight requests together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    ServicePresenter() {
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        // clear, unlike dispose, leaves the container able to accept requests made after
        // unsubscribe.
        disposables.clear();
    }

    @Override
    public void loadFirstPage() {
        // The first page always sends 0 and 15 and replaces the view's list through showServices;
        // an error shows a toast and the load-error state.
        repository.getYueSaoServiceList(0, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthErrorObserver() {
                    @Override
                    public void onNext(Object o) {
                        // The emitted value is cast to YueSaoServiceResult, so any other type
                        // throws ClassCastException.
                        handleResult((YueSaoService.YueSaoServiceResult) o);
                    }

                    @Override
                    protected void onFailure(HttpError error) {
                        // The attachment check keeps callbacks that arrive after the fragment
                        // detaches from touching its views.
                        if (view.isFragmentAttached()) {
                            view.showToast(error.content);
                            view.showLoadError();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    public void handleResult(YueSaoService.YueSaoServiceResult result) {
                        if(view.isFragmentAttached()) {
                            view.showServices(result.results);
                        }
                    }
                });
    }

    @Override
    public void loadPage(int page) {
        // Pages are 1-based: page 3 sends (3 - 1) * 15 = 30 and 15, and page 1 sends 0 like
        // loadFirstPage, but these results are appended rather than replaced.
        repository.getYueSaoServiceList((page - 1) * 15, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthErrorObserver() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((YueSaoService.YueSaoServiceResult) o);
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

                    public void handleResult(YueSaoService.YueSaoServiceResult result) {
                        if(view.isFragmentAttached()) {
                            view.appendServices(result.results);
                        }
                    }
                });
    }

    /**
     * enable 预约管理
     */
    public AppointmentManagement getManagement() {
        // Shared with the fragment, which reads the appointment count and icon and opens the
        // appointment sheet through it.
        return management;
    }
}
