/*
 * Loads pages of service offers from the service API on an IO thread and delivers them on the main
 * thread to the view, replacing the list for the first page and appending for later ones. Each
 * request's disposable goes into one CompositeDisposable, which unsubscribe clears. The view and
 * data source must be set, then attach called, before any load runs.
 */
package com.telladex.yingbao.yuesao.service2;

import android.support.annotation.NonNull;

import com.telladex.xm.net.HttpError;
import com.telladex.yingbao.api.AuthErrorObserver;
import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.YService;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A presenter can control {@link YContract.View}.
 */
public class YPresenter implements YContract.Presenter {
    YContract.View view;
    ServiceApi dataSource;
    private CompositeDisposable subscriptions = new CompositeDisposable();

    @Inject
    YPresenter() {
    }

    @Override
    public void unsubscribe() {
        // Clear rather than dispose keeps this container usable, so loads started after
        // unsubscribe are still tracked.
        subscriptions.clear();
    }

    void attach() {
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        hideLoading();
    }

    @Override
    public void loadFirstPage() {
        // The first page always starts at offset 0 and asks for 15 items.
        int pageCount = 15;
        Observable<YService.YServiceResult> observable = dataSource.
                getServices(0, pageCount);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthErrorObserver<YService.YServiceResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        // Keeping the disposable lets unsubscribe cancel a request that is still
                        // in flight.
                        subscriptions.add(disposable);
                    }

                    @Override
                    public void onNext(YService.YServiceResult result) {
                        handleResult(result);
                    }

                    public void handleResult(YService.YServiceResult result) {
                        // Results that arrive after the fragment detached are dropped instead of
                        // touching its views.
                        if (view.isFragmentAttached()) {
                            view.setData(result.results);
                        }
                    }

                    @Override
                    protected void onFailure(HttpError error) {
                        if (view.isFragmentAttached()) {
                            view.showToast(error.content);
                            // The call to showLoadError on failure comes after the toast message.
                            view.showLoadError();
                        }
                    }
                });
    }

    @Override
    public void loadPage(int currentPage) {
        int pageCount = 15;
        // The offset is (currentPage - 1) * 15: page 2 starts at 15 and page 3 at 30, each asking
        // for 15 items; page 1 gives offset 0, the same as loadFirstPage.
        dataSource.getServices((currentPage - 1) * 15, pageCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthErrorObserver<YService.YServiceResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        subscriptions.add(disposable);
                    }

                    @Override
                    public void onNext(YService.YServiceResult result) {
                        handleResult(result);
                    }

                    public void handleResult(YService.YServiceResult result) {
                        // Later pages are appended instead of replacing what the first page set.
                        if (view.isFragmentAttached()) {
                            view.appendData(result.results);
                        }
                    }

                    @Override
                    protected void onFailure(HttpError error) {
                        // The toast shows the error text and then the view switches to its load
                        // error state, only while attached.
                        if (view.isFragmentAttached()) {
                            view.showToast(error.content);
                            view.showLoadError();
                        }
                    }
                });
    }

    private void hideLoading() {
    }

}
