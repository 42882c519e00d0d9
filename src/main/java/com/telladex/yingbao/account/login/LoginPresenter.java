/*
 * Handles login: it checks both inputs, shows loading and calls AccountApi on the io scheduler. It
 * replaces the stored user in the DAO session with the result, then on the main thread updates the
 * shared LoginUser and token and tells the view. Failures and unauthorized responses close the
 * dialog and show a message. Every field except disposables is injected after construction.
 */
package com.telladex.yingbao.account.login;

import android.content.Context;
import android.text.TextUtils;

import com.telladex.xm.net.HttpError;
import com.telladex.xm.util.TokenInterceptor;
import com.telladex.yingbao.api.AccountApi;
import com.telladex.yingbao.api.AuthErrorObserver;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.green.LoginDaoSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

class LoginPresenter implements LoginContract.Presenter {
    protected LoginContract.View view;
    protected TokenInterceptor tokenStore;
    protected AccountApi userApi;

    /**
     * Shared LoginUser instance, updated in place on success and returned by getUser;
     * LoginFragment checks its isLogin on start.
     */
    LoginUser user;

    LoginDaoSession userDaoManager;

    Context context;
    private CompositeDisposable disposables = new CompositeDisposable();

    LoginPresenter() {
    }

    void attachView() {
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void login(String mobile, String password) {
        // Mobile is checked first, so with both fields empty only the account error appears.
        if (TextUtils.isEmpty(mobile)) {
            view.showAccountEmptyError();
            return;
        }

        if (TextUtils.isEmpty(password)) {
            view.showPasswordEmptyError();
            return;
        }

        view.showLoadingDialog();
        userApi.login(mobile, password)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<LoginUser>() {
                    @Override
                    public void accept(LoginUser loginUser) {
                        // Runs on the io thread before observeOn: old rows are deleted before the
                        // new user is saved, and this write happens even if the fragment detaches
                        // before onNext.
                        userDaoManager.getLoginUserDao().deleteAll();
                        userDaoManager.saveUser(loginUser);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthErrorObserver<LoginUser>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LoginUser response) {
                        // Unlike the database write above, the in-memory user and token change
                        // only while the fragment is attached.
                        if (view.isFragmentAttached()) {
                            user.updateUser(response);
                            tokenStore.setToken(response.token);
                            view.dismissDialog();
                            handleLoginSuccess(response);
                        }
                    }

                    @Override
                    protected void onFailure(HttpError error) {
                        if (view.isFragmentAttached()) {
                            view.dismissDialog();
                            view.showToast(error.content);
                        }
                    }

                    // An unauthorized response shows the network error message instead of server
                    // text.
                    @Override
                    protected void onUnauthorized(HttpException exception) {
                        if (view.isFragmentAttached()) {
                            view.dismissDialog();
                            view.showNetworkError();
                        }
                    }
                });
    }

    private void handleLoginSuccess(LoginUser user) {
        view.onLoginSuccess();
    }

    @Override
    public void unsubscribe() {
        // Cancels any login still in flight; the composite accepts new requests afterwards.
        disposables.clear();
    }

    @Override
    public LoginUser getUser() {
        return user;
    }
}
