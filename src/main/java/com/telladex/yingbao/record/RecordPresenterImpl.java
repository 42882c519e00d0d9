/*
 * Loads records from the service API in pages of 15 and passes them to the view. Both loaders run
 * the request on the IO scheduler and deliver results on the main thread. Each subscription goes
 * into one CompositeDisposable, so unsubscribe can drop pending requests. The view, the API and
 * the other fields are set after construction by RecordPresenterInjector.
 */
package com.telladex.yingbao.record;

import com.google.gson.Gson;
import com.telladex.xm.net.HttpError;
import com.telladex.yingbao.LoginGuard;
import com.telladex.yingbao.api.AuthErrorObserver;
import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.Record;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RecordPresenterImpl implements RecordContract.Presenter {
    RecordContract.View view;

    ServiceApi api;
    Gson gson;
    LoginGuard router;

    private CompositeDisposable disposables = new CompositeDisposable();

    RecordPresenterImpl() {}

    @Override
    public void subscribe() {}

    @Override
    public void unsubscribe() {
        // clear disposes every pending request but leaves the container usable for later loads.
        disposables.clear();
    }

    @Override
    public void loadFirstPage() {
        api.getRecords(0, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthErrorObserver<Record.Result>() {
                    @Override
                    protected void onFailure(HttpError e) {
                        // A response can arrive after the fragment has gone, and the attached
                        // check stops the callback from touching its views in that case.
                        if (view.isFragmentAttached()) {
                            view.showToast(e.content);
                            view.showLoadError();
                        }
                    }

                    @Override
                    public void onNext(Record.Result result) {
                        if (view.isFragmentAttached()) {
                            view.showRecords(result.results);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void loadPage(int lastPage) {
        // The first argument is (lastPage - 1) * 15. For example, lastPage 3 passes 30 and 15, and
        // lastPage 1 would pass 0 and 15, the same as loadFirstPage.
        api.getRecords((lastPage - 1) * 15, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthErrorObserver<Record.Result>() {
                    @Override
                    protected void onFailure(HttpError e) {
                        if (view.isFragmentAttached()) {
                            view.showToast(e.content);
                            view.showLoadError();
                        }
                    }

                    @Override
                    public void onNext(Record.Result result) {
                        if (view.isFragmentAttached()) {
                            // Unlike the first page, a later page is appended instead of replacing
                            // the list.
                            view.appendRecords(result.results);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }
}
