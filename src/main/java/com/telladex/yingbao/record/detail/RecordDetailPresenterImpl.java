/*
 * Loads the full Record for the screen by uuid and pushes it to the view. The request runs on a
 * background scheduler and reports on the main thread, and results are drawn only while the
 * fragment is attached. Each subscription is collected so that unsubscribe can dispose all of
 * them.
 */
package com.telladex.yingbao.record.detail;

import com.telladex.xm.net.HttpError;
import com.telladex.yingbao.api.AuthErrorObserver;
import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.Record;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

class RecordDetailPresenterImpl implements RecordDetailContract.RecordDetailPresenter {
    protected RecordDetailContract.RecordDetailView view;
    ServiceApi repository;
    Record record;

    /**
     * onSubscribe adds each request's Disposable here, and unsubscribe calls clear() on it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The view must already be set, because this hands the presenter to the view through setPresenter.
     */
    void attachView() {
        this.view.setPresenter(this);
    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void load() {
        view.showLoading();
        // Uses the uuid of the record given at injection, or of the last loaded record if load
        // runs again.
        repository.getRecord(record.uuid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthErrorObserver<Record>() {

                    @Override
                    protected void onFailure(HttpError httpError) {
                        // Skips view calls once the fragment is detached, so a late error does not
                        // touch a view that is gone.
                        if (view.isFragmentAttached()) {
                            view.showError();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Record record) {
                        handleRecord(record);
                    }

                    public void handleRecord(Record record) {
                        if (view.isFragmentAttached()) {
                            view.hideLoading();
                            // Replaces the stored record, so getRecord and the cover click use the
                            // loaded data.
                            RecordDetailPresenterImpl.this.record = record;
                            view.showRecord(record);
                        }
                    }
                });
    }

    @Override
    public Record getRecord() {
        return record;
    }

    @Override
    public void subscribe() {

    }
}
