/*
 * Holds the login user for the profile screen and refreshes it from the server. subscribe first
 * draws the cached user. For a logged-in user it then fetches fresh data off the main thread,
 * merges it into the held user, saves it and redraws. unsubscribe cancels that request. The
 * injected fields must be set from outside before subscribe runs.
 */
package com.telladex.yingbao.me;

import com.google.gson.Gson;
import com.telladex.xm.net.HttpError;
import com.telladex.yingbao.api.AuthErrorObserver;
import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.green.LoginDaoSession;

public class UserPresenter implements UserContract.Presenter {

    /**
     * Collects the Disposable of each request so unsubscribe can cancel it. clear keeps the
     * container usable for the next subscribe.
     */
    private io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();

    UserContract.View view;

    LoginUser user;

    ServiceApi repository;

    LoginDaoSession greenDaoHelper;

    Gson gson;

    UserPresenter() {
    }

    @Override
    public void subscribe() {
        view.showUserInfo();
        loadUserInfo();
    }

    @Override
    public void unsubscribe() {
        compositeDisposable.clear();
    }

    public LoginUser getUser() {
        return user;
    }

    private void loadUserInfo() {
        // A logged-out user keeps the cached data, and no request is made.
        if (!user.isLogin()) {
            return;
        }
        repository.getUser(user.uuid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthErrorObserver<LoginUser>() {

                    @Override
                    protected void onFailure(HttpError error) {
                        if (!view.isFragmentAttached()) {
                            return;
                        }
                    }

                    @Override
                    public void onNext(LoginUser user) {
                        if (!view.isFragmentAttached()) {
                            return;
                        }
                        // Merges into the existing object instead of replacing it, so the
                        // fragment, which reads getUser, sees the same instance updated.
                        // insertOrReplace overwrites any stored row for that user.
                        UserPresenter.this.user.updateUserInfo(user);
                        greenDaoHelper.getLoginUserDao().insertOrReplace(UserPresenter.this.user);
                        view.showUserInfo();
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        compositeDisposable.add(d);
                    }
                });
    }

}
