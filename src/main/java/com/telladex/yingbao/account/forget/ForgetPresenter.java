/*
 * Drives the forgot-password screen: it requests an SMS verification code, runs a 60-second
 * countdown, and submits the phone, code and new password to AccountApi. Network calls run on the
 * io scheduler and report back on the main thread, where results reach the view as toasts and
 * callbacks. Every subscription goes into one CompositeDisposable, which both unsubscribe and each
 * new code request clear. The view and userApi are set from outside after construction, and
 * attachView works only once the view is set.
 */
package com.telladex.yingbao.account.forget;

import com.telladex.xm.net.ErrorObserver;
import com.telladex.xm.net.HttpError;
import com.telladex.xm.util.RR;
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

class ForgetPresenter implements ForgetPasswordContract.Presenter {

    protected ForgetPasswordContract.View view;

    AccountApi userApi;
    /**
     * Subscription of the running countdown, also held in disposables; it ends through a new
     * countdown, stopCountdown or unsubscribe.
     */
    private Disposable countdownTimer;
    /**
     * Countdown length in seconds; take keeps countdownSeconds + 1 ticks so the view receives both
     * 60 and 0.
     */
    private final int countdownSeconds = 60;
    /**
     * Holds every live subscription so unsubscribe can drop them all at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    ForgetPresenter() {
    }

    /**
     * Reached through ForgetPresenterMembersInjector.injectMembers after injectView; with view
     * still null this throws NullPointerException.
     */
    void attachView() {
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        // Clearing also disposes the countdown, whose Disposable sits in the same composite, along
        // with any request still in flight; the composite stays usable afterwards.
        disposables.clear();
        if (countdownTimer != null) {
            countdownTimer.dispose();
        }
    }

    @Override
    public void resetPassword(String phone, String smsCode, String password) {
        view.showLoadingDialog();

        // The dialog shown by showLoadingDialog is dismissed in doFinally, so it closes on success,
        // failure or disposal alike.
        userApi.resetPassword(phone, smsCode, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        // doFinally sits after observeOn, so on success or error dismissDialog
                        // runs on the main thread; on disposal it runs on whichever thread
                        // disposes.
                        view.dismissDialog();
                    }
                })
                .subscribe(new AuthErrorObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the request lets unsubscribe or the next requestAuthCode
                        // cancel it, which also fires doFinally and closes the dialog.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String response) {
                        // A response that arrives after the fragment detached is dropped, so
                        // neither the toast nor onResetSuccess reaches a dead view.
                        if (view.isFragmentAttached()) {
                            view.showToast(response);
                            view.onResetSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(HttpError error) {
                        if (view.isFragmentAttached()) {
                            view.showToast(error.content);
                        }
                    }
                });
    }

    @Override
    public void requestAuthCode(String mobile) {
        // 清除之前的订阅，开始计数并请求验证码
        disposables.clear();
        RR rr = new RR();
        // The countdown starts before the request is sent, so the view gets its first value, 60,
        // without waiting for the server; onFailure below rolls it back.
        startCountdown();

        userApi.sendSmsCode("2", mobile, rr.stringFromJNI(mobile), rr.getMd5Key(mobile, "2", rr.stringFromJNI(mobile)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String response) {
                        view.showToast(response);
                    }

                    @Override
                    protected void onFailure(HttpError error) {
                        // Without stopping, the countdown would keep running its full 60 seconds
                        // after a failed send.
                        stopCountdown();
                        view.showToast(error.content);
                    }
                });
    }

    private void startCountdown() {
        // 检查计数器Disposable，如果不为空，先复位再重新请求验证码，计数
        if (countdownTimer != null && !countdownTimer.isDisposed()) {
            countdownTimer.dispose();
        }

        // 创建一个计数器Observable，每秒逐次递加，延迟0，延时1秒
        Observable.interval(0, 1, TimeUnit.SECONDS)
                // 取61个数，即从0开始到60
                .take(countdownSeconds + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long increasedTime) {
                        // 转换为从countdownSeconds开始到0的剩余时间，为了显示剩余时间
                        return countdownSeconds - increasedTime;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // countdownTimer lets stopCountdown and the next startCountdown end just
                        // this timer, while disposables lets unsubscribe end it with everything
                        // else.
                        countdownTimer = d;
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Long remainingTime) {
                        if (view.isFragmentAttached()) {
                            view.updateCountdown(remainingTime);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        if (view.isFragmentAttached()) {
                            view.resetCountdown();
                        }
                    }
                });
    }

    private void stopCountdown() {
        if (countdownTimer != null && !countdownTimer.isDisposed()) {
            countdownTimer.dispose();
            view.resetCountdown();
        }
    }
}
