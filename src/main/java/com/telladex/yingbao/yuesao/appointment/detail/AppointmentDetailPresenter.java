/*
 * Loads, cancels and submits a matching for one appointment through ServiceApi, and passes each
 * result to the injected view. Each request runs on the io scheduler and delivers on the Android
 * main thread. Its Disposable goes into one shared CompositeDisposable, so unsubscribe cancels all
 * of them together. The appointment field starts as the injected value and is replaced by whatever
 * load or cancel returns, so later cancel and submit calls use the newest uuid. Each callback
 * checks that the view's fragment is still attached before it touches the view.
 */
package com.telladex.yingbao.yuesao.appointment.detail;

import com.telladex.xm.net.HttpError;
import com.telladex.yingbao.api.AuthErrorObserver;
import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.Appointment;
import com.telladex.yingbao.data.YService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class AppointmentDetailPresenter implements DetailContract.Presenter {

    @Inject
    protected DetailContract.View view;
    @Inject ServiceApi api;
    @Inject Appointment appointment;

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Method injection runs after the fields are set, so view is already non-null when it is
     * handed this presenter.
     */
    @Inject
    void attachView() {
        view.setPresenter(this);
    }

    @Override
    public void unsubscribe() {
        // clear disposes every pending request but leaves the container open, so later calls still
        // register and can be cancelled again.
        disposables.clear();
    }

    @Override
    public void loadAppointment() {
        // Only a result that arrives while the view is attached calls hideLoading; the failure
        // path calls showError instead.
        view.showLoading();
        // With no injected appointment the request still goes out with a null uuid; cancel and
        // submit return early in that case.
        api.getAppointment(appointment == null ? null : appointment.uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthErrorObserver<Appointment>() {
                    @Override
                    public void onNext(Appointment appointment) {
                        handleAppointment(appointment);
                    }

                    @Override
                    protected void onFailure(HttpError httpError) {
                        // Shows the error state and the server's message text, but only while the
                        // view is attached.
                        if (view.isFragmentAttached()) {
                            view.showError();
                            view.showToast(httpError.content);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets unsubscribe cancel it.
                        disposables.add(d);
                    }

                    // The parameter shadows the outer field, so the qualified this is needed to
                    // store it. When the view is detached nothing is stored or shown.
                    public void handleAppointment(Appointment appointment) {
                        if (view.isFragmentAttached()) {
                            view.hideLoading();
                            AppointmentDetailPresenter.this.appointment = appointment;
                            view.showAppointment(appointment);
                        }
                    }
                });
    }

    @Override
    public void cancelAppointment() {
        // Without an appointment there is no uuid to cancel, so it returns before showProgress and
        // leaves no dialog open.
        if (appointment == null) {
            return;
        }

        view.showProgress();
        api.cancelAppointment(appointment.uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.dismissDialog();
                    }
                })
                .subscribe(new AuthErrorObserver<Appointment>() {
                    @Override
                    public void onNext(Appointment appointment) {
                        handleAppointment(appointment);
                    }

                    @Override
                    protected void onFailure(HttpError httpError) {
                        if (view.isFragmentAttached()) {
                            view.showToast(httpError.content);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    // On success the appointment returned by the server replaces the stored one
                    // and is shown again with a fixed toast.
                    public void handleAppointment(Appointment appointment) {
                        if (view.isFragmentAttached()) {
                            view.showToast("取消成功...");
                            AppointmentDetailPresenter.this.appointment = appointment;
                            view.showAppointment(appointment);
                        }
                    }
                });
    }

    @Override
    public void submit(String yuesaoUuid, String serviceStartDate, String serviceEndDate) {
        // Same guard as cancelAppointment: no stored appointment, no request and no progress
        // dialog.
        if (appointment == null) {
            return;
        }

        view.showProgress();
        // Argument order here is uuid, start date, end date, yuesao uuid, which differs from this
        // method's parameter order.
        api.submitServiceMatching(appointment.uuid, serviceStartDate, serviceEndDate, yuesaoUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.dismissDialog();
                    }
                })
                .subscribe(new AuthErrorObserver<YService>() {
                    @Override
                    public void onNext(YService service) {
                        handleService(service);
                    }

                    @Override
                    protected void onFailure(HttpError httpError) {
                        if (view.isFragmentAttached()) {
                            view.showToast(httpError.content);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    // The created YService goes only to the view; the stored appointment stays as
                    // it was.
                    public void handleService(final YService service) {
                        if (view.isFragmentAttached()) {
                            view.showSubmitSuccess(service);
                        }
                    }
                });
    }

    /**
     * Nothing starts here; requests are made only by loadAppointment, cancelAppointment and
     * submit.
     */
    @Override
    public void subscribe() {
    }

}
