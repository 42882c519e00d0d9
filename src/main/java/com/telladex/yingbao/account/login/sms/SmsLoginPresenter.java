/*
 * Runs SMS login and code requests against the account api using RxJava. A login shows the loading
 * dialog and calls loginBySms on an io thread, where it replaces the stored login user in the DAO
 * session. Then, on the main thread, it updates the injected user, sets the token and tells the
 * view. A code request starts a 60-second countdown at once and calls sendSmsCode; a failure stops
 * the countdown and shows the error. Subscriptions go into one CompositeDisposable that
 * unsubscribe clears, and the login and countdown callbacks check isFragmentAttached before
 * touching the view.
 */
package com.telladex.yingbao.account.login.sms;

import com.google.gson.Gson;
import com.telladex.xm.net.ErrorObserver;
import com.telladex.xm.net.HttpError;
import com.telladex.xm.util.RR;
import com.telladex.xm.util.TokenInterceptor;
import com.telladex.yingbao.api.AccountApi;
import com.telladex.yingbao.api.AuthErrorObserver;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.green.LoginDaoSession;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

class SmsLoginPresenter implements SmsLoginContract.Presenter {
    Gson gson;
    LoginDaoSession userManager;
    LoginUser user;
    AccountApi loginApi;
    TokenInterceptor tokenStore;
    protected SmsLoginContract.View view;
    private CompositeDisposable disposables;
    /**
     * Length of the resend countdown in seconds; startCountdown takes countdownSeconds + 1 ticks,
     * so both 60 and 0 are shown.
     */
    private final int countdownSeconds = 60;
    /**
     * Kept apart from disposables so a new countdown or a failed code request can stop just the
     * timer.
     */
    private Disposable countdownDisposable;

    SmsLoginPresenter() {
        this.disposables = new CompositeDisposable();
    }

    void attach() {
        // Runs after injectView in both creation paths; the view receives this presenter through
        // setPresenter.
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // clear disposes every tracked subscription, including pending logins, code requests and
        // the countdown. It keeps the container usable for subscriptions made later.
        this.disposables.clear();
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }

    @Override
    public void login(String account, String code) {
        view.showLoadingDialog();
        loginApi.loginBySms(account, code)
            .subscribeOn(Schedulers.io())
            .doOnNext(new Consumer<LoginUser>() {// 下面可直接使用user
                @Override
                public void accept(LoginUser user) {
                    // Runs on the io thread before the result reaches the main thread. Deleting
                    // all stored login users first makes the insert replace the stored record
                    // rather than add a second one.
                    userManager.getLoginUserDao().deleteAll();
                    userManager.insert(user);
                }
            }).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new AuthErrorObserver<LoginUser>() {
                @Override
                public void onNext(LoginUser user) {
                    handleLoginSuccess(user);
                }

                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                protected void onFailure(HttpError error) {
                    // Errors that arrive after the fragment is detached are dropped, together with
                    // the dialog dismissal.
                    if (view.isFragmentAttached()) {
                        view.dismissDialog();
                        view.showToast(error.content);
                    }
                }

                // Unauthorized failures show the generic network message, while other failures
                // show the server's error content.
                @Override
                protected void onUnauthorized(HttpException e) {
                    if (view.isFragmentAttached()) {
                        view.dismissDialog();
                        view.showNetworkError();
                    }
                }

                public void handleLoginSuccess(LoginUser user) {
                    // The database write in doOnNext has already happened at this point, but the
                    // injected user and the token are updated only while the fragment is attached.
                    if (view.isFragmentAttached()) {
                        loginSuccess(user);
                    }
                }
            });
    }

    private void loginSuccess(LoginUser user) {
        // State is updated before the view is notified, because onLoginSuccess finishes every
        // activity and starts the main screen.
        this.user.updateUser(user);
        tokenStore.setToken(user.token);
        view.dismissDialog();
        notifyLoginSuccess(user);
    }

    private void notifyLoginSuccess(LoginUser user) {
        view.onLoginSuccess(user);
    }

    // send verity code to server
    @Override
    public void requestAuthCode(String phoneNumber) {
        // Clearing first disposes any in-flight login, earlier code request or running countdown
        // tracked in disposables, so only the new request's callbacks can run.
        disposables.clear();
        RR rr = new RR();
        // The countdown starts before the request is sent, so the send text is disabled at once;
        // onFailure undoes it through stopCountdown.
        startCountdown();
        loginApi.sendSmsCode("0",
            phoneNumber,
            rr.stringFromJNI(phoneNumber),
            rr.getMd5Key(phoneNumber,
                "0",
                rr.stringFromJNI(phoneNumber))
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ErrorObserver<String>() {
                @Override
                public void onNext(String info) {
                    handleCodeSent(info);
                }

                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                protected void onFailure(HttpError error) {
                    // The send text is reset only if the timer is still running; the toast then
                    // shows the server's message.
                    stopCountdown();
                    view.showToast(error.content);
                }

                public void handleCodeSent(String info) {
                    view.showToast(info);
                }
            });
    }

    private void startCountdown() {
        // A previous timer is disposed so two countdowns never write to the same text view.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }

        // interval with no initial delay emits 0, 1, 2 and so on, one per second. take(61) keeps 0
        // through 60, and the map turns them into 60 down to 0. The view shows 60 at once and 0
        // sixty seconds later, then onComplete resets it.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(countdownSeconds + 1)
            .map(new Function<Long, Long>() {
                @Override
                public Long apply(Long aLong) {
                    return toRemaining(aLong);
                }

                Long toRemaining(Long second) {
                    return countdownSeconds - second;
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Long>() {
                @Override
                public void onNext(Long aLong) {
                    showRemaining(aLong);
                }

                @Override
                public void onSubscribe(Disposable d) {
                    // The handle is stored and also added to disposables, so both stopCountdown
                    // and unsubscribe can end the timer.
                    countdownDisposable = d;
                    disposables.add(d);
                }

                @Override
                public void onError(Throwable e) {
                }

                void showRemaining(Long secondCount) {
                    if (view.isFragmentAttached()) {
                        view.showCountdown(secondCount);
                    }
                }

                @Override
                public void onComplete() {
                    if (view.isFragmentAttached()) {
                        // 重置倒计时
                        view.resetCountdown();
                    }
                }
            });
    }

    private void stopCountdown() {
        // The view is reset only when a running timer was actually stopped; if the countdown
        // already finished, onComplete has reset it.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            view.resetCountdown();
        }
    }
}
