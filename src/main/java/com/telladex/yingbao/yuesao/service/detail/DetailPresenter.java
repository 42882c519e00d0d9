/*
 * Loads and cancels one service over the API and pushes each result to the view. It starts with
 * the injected service and uses its uuid for both requests. Each response that reaches an attached
 * view replaces the stored service. Requests run on the IO scheduler and report on the main
 * thread, and each subscription is tracked so that unsubscribe can drop pending ones.
 */
package com.telladex.yingbao.yuesao.service.detail;

import com.telladex.xm.net.HttpError;
import com.telladex.yingbao.api.AuthErrorObserver;
import com.telladex.yingbao.api.ServiceApi;
import com.telladex.xm.util.GsonHolder;
import com.telladex.yingbao.data.YService;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

class DetailPresenter implements DetailContract.Presenter {

    ServiceApi apiService;

    protected DetailContract.View view;

    /**
     * Starts as the service from the module; each successful response that arrives while the
     * fragment is attached replaces it, and its uuid keys the next request.
     */
    YService service;

    /**
     * Holds every request's subscription; it is cleared rather than disposed, so the presenter can
     * still start new requests afterwards.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Must run after view is set, or the call fails on a null view.
     */
    void attachView() {
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void loadService() {
        // Shows the loading view at the start and the content on success.
        view.showLoading();
        apiService.getService(service.uuid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthErrorObserver<YService>() {
                    @Override
                    public void onNext(YService service) {
                        handleService(service);
                    }

                    @Override
                    protected void onFailure(HttpError error) {
                        // Skips the view update once the fragment has detached, since the callback
                        // can arrive later on the main thread.
                        if (view.isFragmentAttached()) {
                            view.showError();
                            view.showToast(error.content);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    public void handleService(YService service) {
                        if (view.isFragmentAttached()) {
                            view.hideLoading();
                            DetailPresenter.this.service = service;
                            view.showService(service);
                            b.a.Logger.d(GsonHolder.GSON.toJson(service));
                        }
                    }
                });
    }

    @Override
    public void cancelService() {
        // The progress dialog shown here is closed by doFinally below, on success or error.
        view.showProgress();
        apiService.cancelService(service.uuid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .doFinally(new io.reactivex.functions.Action() {
            @Override
            public void run() {
                view.dismissDialog();
            }
        })
                .subscribe(new AuthErrorObserver<YService>() {
                    @Override
                    public void onNext(YService service) {
                        handleService(service);
                    }

                    @Override
                    protected void onFailure(HttpError error) {
                        // A failure here only shows a toast; unlike a failed load, it keeps the
                        // current content instead of showing the error view.
                        if (view.isFragmentAttached()) {
                            view.showToast(error.content);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    // Unlike the load path, there is no loading view to hide; the returned service
                    // replaces the stored one and the screen is re-rendered.
                    public void handleService(YService service) {
                        if (view.isFragmentAttached()) {
                            DetailPresenter.this.service = service;
                            view.showService(service);
                            b.a.Logger.d(GsonHolder.GSON.toJson(service));
                        }
                    }
                });
    }

    @Override
    public YService getService() {
        return service;
    }
}
