/*
 * Settings presenter that performs logout. It clears the stored token, resets the logged-in user,
 * passes that user to the DAO's save method, and then tells the view, which restarts the app at the
 * splash screen. All fields are filled by injection before attachView registers the presenter with
 * the view.
 */
package com.telladex.yingbao.setting;

import com.telladex.xm.util.TokenInterceptor;
import com.telladex.yingbao.api.AccountApi;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.green.LoginDaoSession;

import io.reactivex.disposables.CompositeDisposable;

class SettingPresenter implements SettingContract.SettingContractPresenter {
    protected AccountApi api;
    protected TokenInterceptor tokenInterceptor;
    protected SettingContract.SettingContractView view;
    LoginDaoSession daoSession;
    LoginUser loginUser;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    SettingPresenter() {
    }

    void attachView() {
        view.setPresenter(this);
    }

    @Override
    public void unsubscribe() {
        compositeDisposable.clear();
    }

    @Override
    public void logout() {
        // remove saved token
        tokenInterceptor.setToken(null);
        // The token is cleared on both the interceptor and the user object before
        // view.onLoggedOut, so navigation only follows the state change.
        loginUser.setToken(null);
        loginUser.is_yuesao = false;
        daoSession.getLoginUserDao().save(loginUser);
        view.onLoggedOut();
    }

    @Override
    public void subscribe() {
    }
}
