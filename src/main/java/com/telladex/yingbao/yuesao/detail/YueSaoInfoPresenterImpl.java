package com.telladex.yingbao.yuesao.detail;

import com.telladex.xm.net.HttpError;
import com.telladex.yingbao.api.AuthErrorObserver;
import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.data.YueSaoService;
import com.telladex.yingbao.yuesao.AppointmentManagement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches the service by uuid off the main thread and hands the result to view on the main
 * thread, skipping callbacks once the fragment has detached.
 */
class YueSaoInfoPresenterImpl implements YueSaoInfoContract.Presenter {

    protected YueSaoInfoContract.View view;
    ServiceApi apiService;
    LoginUser loginUser;
    YueSaoService service;
    AppointmentManagement appointmentManagement;

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void subscribe() {
        //不需要实现
    }

    /**
     * Called from initialize after all fields are set, so view must not be null here.
     */
    void attachView() {
        view.setPresenter(this);
    }

    /**
     * Disposes every request started by loadService; call it on teardown so late results are not
     * delivered.
     */
    @Override
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void loadService() {
        view.showLoading();
        // service must already hold a uuid; it starts as the injected value and is replaced by
        // each successful result.
        apiService.getYueSao(service.uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthErrorObserver() {
                    @Override
                    public void onNext(Object result) {
                        handleService((YueSaoService) result);
                    }

                    @Override
                    protected void onFailure(HttpError error) {
                        // On failure the error view is shown, and only while the fragment is
                        // still attached.
                        if (view.isFragmentAttached())
                            view.showError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering each subscription lets unsubscribe cancel it.
                        disposables.add(d);
                    }

                    public void handleService(YueSaoService data) {
                        // A result arriving after detach is dropped entirely, and service keeps
                        // its old value.
                        if (view.isFragmentAttached()) {
                            view.hideLoading();
                            YueSaoInfoPresenterImpl.this.service = data;
                            view.renderService(data);
                        }
                    }
                });
    }

    @Override
    public AppointmentManagement getAppointmentManagement() {
        return appointmentManagement;
    }

    @Override
    public YueSaoService getService() {
        return service;
    }

    @Override
    public LoginUser getLoginUser() {
        return loginUser;
    }
}
