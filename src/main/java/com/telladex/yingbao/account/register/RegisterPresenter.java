/*
 * Drives registration and SMS code requests against the account API, running each call on the io
 * scheduler and delivering results to the view on the main thread. Every subscription goes into
 * one CompositeDisposable, which unsubscribe clears. The countdown's disposable is also kept on
 * its own so it can be stopped or restarted. The reg type set by the activity is sent with
 * every registration and read back for the title.
 */
package com.telladex.yingbao.account.register;

import com.telladex.xm.net.ErrorObserver;
import com.telladex.xm.net.HttpError;
import com.telladex.xm.util.RR;
import com.telladex.xm.util.TokenInterceptor;
import com.telladex.yingbao.api.AccountApi;
import com.telladex.yingbao.api.AuthErrorObserver;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

class RegisterPresenter implements RegisterContract.Presenter {

    protected RegisterContract.View view;

    AccountApi accountService;
    TokenInterceptor helper;

    private final int countdownSeconds = 60;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Disposable countdownDisposable;
    private String regType;

    /**
     * Registers this presenter with the view, so the view field must already be injected.
     */
    void inject() {
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        compositeDisposable.clear();
        // The countdown disposable also sits in compositeDisposable, so clear has already disposed
        // it; disposing again is a no-op.
        if (null != countdownDisposable) {
            countdownDisposable.dispose();
        }
    }

    @Override
    public void register(String account, String code, String pass) {
        // The dialog is closed in doFinally, which runs after success, error or disposal alike.
        view.showLoadingDialog();
        accountService.register(account,
                code, pass, regType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.dismissDialog();
                    }
                })
                .subscribe(new AuthErrorObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        // Skips UI work when the response arrives after the fragment has detached;
                        // doFinally still dismisses the dialog.
                        if (view.isFragmentAttached()) {
                            view.showToast(s);
                            view.onRegisterSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(HttpError error) {
                        if (view.isFragmentAttached()) {
                            view.showToast(error.content);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }
                });
    }

    @Override
    public void requestAuthCode(String account) {
        // Clearing first disposes every earlier subscription held here, including a pending
        // registration and a running countdown, before the new countdown starts.
        compositeDisposable.clear();
        String flag = "1";
        RR rr = new RR();
        // The countdown starts before the request is sent, so the button is disabled at once;
        // onFailure stops it again.
        startCountdown();
        // stringFromJNI(account) is computed twice: once it is sent as its own argument, and once
        // it is fed with account and flag into getMd5Key.
        accountService.sendSmsCode(flag, account, rr.stringFromJNI(account), rr.getMd5Key(account, flag, rr.stringFromJNI(account)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        // Unlike the register callbacks, this one does not check
                        // isFragmentAttached.
                        view.showToast(s);
                    }

                    @Override
                    protected void onFailure(HttpError error) {
                        stopCountdown();
                        view.showToast(error.content);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }
                });

    }

    // Emits the remaining seconds once per second, from countdownSeconds down to 0.
    private void startCountdown() {
        // Restarting disposes any running ticker, so two countdowns never update the button at
        // once.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }

        // interval emits 0 to 60 at one-second steps and map turns them into 60 to 0. The view
        // therefore sees 61 values, and onComplete fires about 60 seconds after the start.
        int total = countdownSeconds + 1;
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(total)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) {
                        return countdownSeconds - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept separately so stopCountdown can end just this ticker without
                        // clearing the request.
                        countdownDisposable = d;
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Long value) {
                        if (view.isFragmentAttached()) {
                            view.showCountdown(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Re-enables the button only after the full count; a disposed ticker never
                        // reaches onComplete.
                        if (view.isFragmentAttached()) {
                            view.onCountdownFinished();
                        }
                    }
                });

    }

    private void stopCountdown() {
        // Resets the button only when a countdown is still running. Disposing stops the ticks and
        // onComplete never arrives, so the reset has to happen here.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            view.onCountdownFinished();
        }
    }

    @Override
    public String getRegType() {
        return regType;
    }

    public void setRegType(String regType) {
        this.regType = regType;
    }
}
