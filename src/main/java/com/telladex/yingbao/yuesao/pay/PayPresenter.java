/*
 * Drives the pay screen's network and payment flow. start loads the payment types, then shows them
 * with the service and sets the price. pay creates an order for the chosen type and fetches either
 * the Alipay order string or the WeChat parameters. It hands these to the matching SDK and, when
 * the SDK reports success, polls the server for the paid state before telling the view. Every
 * subscription goes into one CompositeDisposable, so unsubscribe cancels outstanding work.
 */
package com.telladex.yingbao.yuesao.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.telladex.share.ShareManager;
import com.telladex.xm.net.HttpError;
import com.telladex.xm.util.GsonHolder;
import com.telladex.yingbao.api.AuthErrorObserver;
import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.PayOrder;
import com.telladex.yingbao.data.PayResult;
import com.telladex.yingbao.data.PayWxParams;
import com.telladex.yingbao.data.PaymentType;
import com.telladex.yingbao.data.YService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

class PayPresenter implements PayContract.Presenter {
    /**
     * view, repository, service and activity are filled in by PayComponent through
     * PayPresenterInjector right after construction.
     */
    protected PayContract.View view;
    ServiceApi repository;

    YService service;

    Activity activity;

    /**
     * Null until the view selects a type; pay refuses to run while it is null.
     */
    private PaymentType paymentType;

    /**
     * Stays 0.0 until the payment types load, when it is copied from service.servicePrice.
     */
    private double price;

    /**
     * Handle to the latest payment poll, replaced each time queryPayResult subscribes.
     */
    private Disposable subscription;

    private CompositeDisposable disposables = new CompositeDisposable();

    void attachView() {
        // Gives the fragment its presenter reference through setPresenter, which rejects null.
        this.view.setPresenter(this);
    }


    @Override
    public void unsubscribe() {
        // clear disposes the held subscriptions but leaves the container usable, so later calls
        // can add new ones.
        this.disposables.clear();
    }

    @Override
    public void start() {
        // Loading is hidden only on the success path; the failure path calls showError instead.
        this.view.showLoading();
        // The request runs on the io scheduler and results arrive on the main thread, where view
        // calls are allowed.
        repository.getPaymentTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthErrorObserver<List<PaymentType>>() {
                    @Override
                    public void onNext(List<PaymentType> paymentTypes) {
                        handlePaymentTypes(paymentTypes);
                    }

                    @Override
                    protected void onFailure(HttpError error) {
                        // A response that arrives after the fragment detaches is dropped rather
                        // than touching a view that is gone.
                        if(view.isFragmentAttached()) {
                            view.showError();
                            view.showToast(error.content);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    public void handlePaymentTypes(List<PaymentType> paymentTypes){
                        if(view.isFragmentAttached()){
                            view.hideLoading();
                            view.showPaymentTypes(paymentTypes);
                            // price is set before showService, which reads it for the pay button
                            // label.
                            price = service.servicePrice;
                            view.showService(service);
                        }
                    }
                });
    }

    @Override
    public void pay() {
        if (this.paymentType == null) {
            this.view.showToast("请选择支付方式...");
            return;
        }
        this.view.showMessage("正在创建订单...");
        // The order is created on io. The progress message hops to the main thread, and the
        // SDK-specific request is built back on io.
        repository.createPayOrder(this.service.uuid, this.paymentType.uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<PayOrder>() {
                    @Override
                    public void accept(PayOrder payOrder) {
                        PayPresenter.this.view.showMessage("正在获取支付信息...");
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object o) {
                        return createPayRequest((PayOrder) o);
                    }

                    public ObservableSource<?> createPayRequest(PayOrder order) {
                        // Branches on the selected type's name. Any other name yields an empty
                        // stream, so the chain completes without contacting either SDK.
                        if ("支付宝".equals(PayPresenter.this.paymentType.name)) {
                            return requestAlipay(order);
                        } else if ("微信支付".equals(PayPresenter.this.paymentType.name)) {
                            return requestWechatPay(order);
                        } else {
                            return Observable.empty();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        PayPresenter.this.view.dismissDialog();
                    }
                })
                .subscribe(new AuthErrorObserver<Object>() {
                    @Override
                    protected void onFailure(HttpError error) {
                        if(view.isFragmentAttached()) {
                            view.showToast(error.content);
                            view.dismissDialog();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        if(view.isFragmentAttached()) {
                            b.a.Logger.d(GsonHolder.GSON.toJson(o));
                        }
                    }
                });
    }

    private Observable<?> requestAlipay(final PayOrder order) {
        // doOnNext launches the Alipay payment as a side effect, while the string still flows on
        // to the outer observer.
        return repository.getAlipayString(order.uuid, order.orderType)
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        if(view.isFragmentAttached()) {
                            payWithAlipay(order, s);
                        }
                    }
                });
    }

    /**
     * payV2 returns only when the Alipay flow ends. No subscribeOn is applied, so it runs on
     * whichever thread delivers the order string.
     */
    private void payWithAlipay(final PayOrder order, final String orderInfo) {
        Observable
                .create(new ObservableOnSubscribe<Map<String, String>>() {
                    @Override
                    public void subscribe(ObservableEmitter<Map<String, String>> e) {
                        Map<String, String> result = new PayTask(PayPresenter.this.activity).payV2(orderInfo, true);
                        // Skips emitting when the subscriber was disposed while payV2 was running,
                        // for example by unsubscribe.
                        if (!e.isDisposed()) {
                            e.onNext(result);
                            e.onComplete();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthErrorObserver<Map<String, String>>() {
                    @Override
                    public void onNext(Map<String, String> result) {
                        handlePayResult(result);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    public void handlePayResult(Map<String, String> result){
                        // "9000" is the Alipay status of a successful payment
                        if ("9000".equals(result.get("resultStatus"))) {
                            queryPayResult(order);
                        } else {
                            view.dismissDialog();
                            // The memo entry of the result map is shown as the user's message.
                            view.showToast(result.get("memo"));
                        }
                    }

                    @Override
                    protected void onFailure(HttpError error) {

                    }
                });
    }

    private Observable<?> requestWechatPay(final PayOrder order) {
        return repository.getWechatPayParams(order.uuid, order.orderType)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<PayWxParams>() {
                    @Override
                    public void accept(PayWxParams params) {
                        view.dismissDialog();
                        PayReq req = new PayReq();
                        // Copies the server's parameters field by field into the WeChat SDK
                        // request; packageX maps to packageValue.
                        req.appId = params.appid;
                        req.partnerId = params.partnerid;
                        req.prepayId = params.prepayid;
                        req.packageValue = params.packageX;
                        req.nonceStr = params.noncestr;
                        req.timeStamp = params.timestamp;
                        req.sign = params.sign;
                        ShareManager.getInstance().payWithWeChat(activity, req, new ShareManager.PayCallback() {
                            @Override
                            public void onPaySuccess() {
                                // WeChat's success callback only starts polling; the paid state
                                // comes from the server.
                                queryPayResult(order);
                            }

                            @Override
                            public void onPayError(String errorMsg) {
                                view.showToast(errorMsg);
                                view.dismissDialog();
                            }

                            @Override
                            public void onPayCancel() {
                                // A cancel leaves the dialog alone, because it was already
                                // dismissed before the SDK call.
                                view.showToast("用户取消支付");
                            }
                        });
                    }
                });
    }

    private void queryPayResult(final PayOrder order) {
        this.view.showMessage("正在获取支付结果...");
        // Poll the payment result once a second, at most ten times
        Observable
                .intervalRange(0, 10, 0, 1, TimeUnit.SECONDS)
                .flatMap(new Function<Long, ObservableSource<PayResult>>() {
                    @Override
                    public ObservableSource<PayResult> apply(Long aLong) {
                        return pollPayResult(aLong);
                    }

                    public ObservableSource<PayResult> pollPayResult(Long tick) {
                        return PayPresenter.this.repository.getPayResult(order.uuid, order.orderType);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        PayPresenter.this.view.dismissDialog();
                    }
                })
                .subscribe(new AuthErrorObserver<PayResult>() {
                    @Override
                    public void onNext(PayResult result) {
                        handlePayResult(result);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The handle is kept so that polling stops as soon as a paid result
                        // arrives, and unsubscribe stops it too.
                        subscription = d;
                        disposables.add(d);
                    }

                    public void handlePayResult(PayResult payResult) {
                        // Unpaid replies are ignored and polling continues. The first paid reply
                        // marks the order, stops polling and reports success.
                        if (payResult.isPaid) {
                            order.isPaid = true;
                            // subscription is this poll's handle, set in onSubscribe before any
                            // reply arrives.
                            subscription.dispose();
                            view.showPayResult(true);
                        }
                    }

                    @Override
                    protected void onFailure(HttpError error) {
                        // An error ends the poll with only a toast; showPayResult is called only
                        // from a paid reply or from onComplete.
                        view.showToast(error.content);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Runs after all ten ticks finish without a paid reply and reports
                        // failure. A dispose after payment never reaches onComplete, so success is
                        // never followed by failure.
                        if (!order.isPaid) {
                            view.showPayResult(false);
                        }
                    }
                });
    }

    @Override
    public void subscribe() {

    }

    @Override
    public YService getService() {
        return service;
    }

    @Override
    public double getPrice() {
        return this.price;
    }

    @Override
    public void selectPaymentType(PaymentType paymentType) {
        // Stores the type for the next pay call; it may be null if it came from an untagged
        // button. The type's name later decides between the Alipay and WeChat branches.
        this.paymentType = paymentType;
    }
}
