/*
 * Loads data for the profile page. subscribe shows the stored login user at once. If the user is
 * logged in, it then fetches the user from ServiceApi, merges and saves the result, and shows it
 * again. It uses that user's yuesaoUuid to fetch the service record. The record is cached for the
 * fragment's click handlers, and every subscription goes to disposables so that unsubscribe can
 * reach it.
 */
package com.telladex.yingbao.ys_page;

import com.google.gson.Gson;
import com.telladex.xm.net.HttpError;
import com.telladex.yingbao.api.AuthErrorObserver;
import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.data.YueSaoService;
import com.telladex.yingbao.green.LoginDaoSession;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class YsUserPresenter implements YsUserContract.Presenter {
    YsUserContract.YsUserView view;
    LoginUser user;
    ServiceApi yueSaoApi;
    LoginDaoSession loginDaoSession;
    Gson gson;
    /**
     * Null until the first fetch succeeds; the fragment treats null as not loaded yet.
     */
    private YueSaoService service;

    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    YsUserPresenter() {
    }

    @Override
    public void subscribe() {
        // The stored user is shown first so the page is filled before the network answers.
        view.loadUser();
        fetchService();
    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }

    public LoginUser getUser() {
        return user;
    }

    private void fetchService() {
        // With no logged-in user nothing is requested, so service stays null.
        if (!user.isLogin()) {
            return;
        }
        yueSaoApi.getUser(user.uuid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(new io.reactivex.functions.Consumer<LoginUser>() {
                    @Override
                    public void accept(LoginUser user) {
                        if (view.isFragmentAttached()) {
                            // Merging and saving happen only while the fragment is attached, so a
                            // late reply to a detached fragment also skips the database write.
                            YsUserPresenter.this.user.updateUserInfo(user);
                            loginDaoSession.getLoginUserDao().insertOrReplace(YsUserPresenter.this.user);
                            view.loadUser();
                        }
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new io.reactivex.functions.Function<LoginUser, Observable<YueSaoService>>() {
                    @Override
                    public Observable<YueSaoService> apply(LoginUser login) {
                        // The second request uses the newly fetched user's yuesaoUuid, not the
                        // stored one.
                        return yueSaoApi.getYueSaoRetrieve(login.yuesaoUuid);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthErrorObserver<YueSaoService>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(YueSaoService service) {
                        // Caching the service here is what lets getService return a value to the
                        // fragment's click handlers.
                        YsUserPresenter.this.service = service;
                        view.showService(service);
                    }

                    @Override
                    protected void onFailure(HttpError error) {
                        if (view.isFragmentAttached()) {
                            view.showToast(error.content);
                        }
                    }
                });
    }

    public YueSaoService getService() {
        return service;
    }
}
