/*
 * Decides where the app goes after the splash screen. proceed navigates at once, while
 * startCountdown navigates from the callback of the timer stream created with 500 ms. Either way,
 * navigateNext checks clearToken. When it is set, the token on loginUser and in the interceptor is
 * nulled, the user is stored by the DAO, and the view goes to login; otherwise the view goes to the main
 * screen. clearToken starts false and is set by SplashActivity after injection.
 */
package com.telladex.yingbao.splash;

import com.telladex.xm.util.TokenInterceptor;
import com.telladex.yingbao.api.AccountApi;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.green.LoginDaoSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

class SplashPresenter implements SplashContract.SplashContractPresenter {
    AccountApi api;
    TokenInterceptor tokenStore;
    protected SplashContract.SplashContractView view;
    LoginUser loginUser;
    LoginDaoSession daoSession;
    private Disposable countdownDisposable;
    private boolean clearToken;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    SplashPresenter() {
    }

    void attachView() {
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        compositeDisposable.clear();
    }

    @Override
    public void proceed() {
        navigateNext();
    }

    @Override
    public void startCountdown() {
        countdownDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        compositeDisposable.clear();
                        navigateNext();
                    }
                });
        // The subscription is kept in countdownDisposable and also added to compositeDisposable.
        compositeDisposable.add(countdownDisposable);
    }

    private void clearTokenAndLogin(){
        loginUser.setToken(null);
        tokenStore.setToken(null);
        daoSession.getLoginUserDao().insertOrReplace(loginUser);
        view.navigateToLogin();
    }

    private void navigateNext() {
        // Example: with clear_token=true in the intent, the token is cleared and login opens
        // instead of the main screen.
        if (clearToken){
            clearTokenAndLogin();
        } else {
            view.navigateToMain();
        }
    }

    public void setClearToken(boolean clearToken) {
        this.clearToken = clearToken;
    }

}
