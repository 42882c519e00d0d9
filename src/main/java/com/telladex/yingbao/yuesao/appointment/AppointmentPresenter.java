/*
 * Fills the booking form from the shared basket and the logged-in user, then sends the booking.
 * The injected fields must be set before attachView registers this presenter with the view. submit
 * collects the basket's ids and calls createAppointment on the io scheduler, and it handles the
 * result on the main thread. Its subscription is kept in disposables so that unsubscribe can
 * cancel it.
 */
package com.telladex.yingbao.yuesao.appointment;

import com.telladex.xm.net.HttpError;
import com.telladex.yingbao.api.AuthErrorObserver;
import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.Appointment;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.data.YueSaoService;
import com.telladex.yingbao.yuesao.AppointmentManagement;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
 * Books the yue saos in the basket with createAppointment and empties the basket once the server
 * has created the appointment.
 */
public class AppointmentPresenter implements AppointmentContract.Presenter {

    AppointmentContract.View view;
    ServiceApi repository;
    AppointmentManagement management;
    LoginUser user;

    /**
     * clear cancels the held subscriptions but leaves the container usable for later submits.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Called after field injection, so view must already be set.
     */
    void attachView() {
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        view.showServices(management.getServices(), user.name);
    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void submit(String dueDate, String contactPerson, String contactNumber) {
        // Ids keep the basket's order. For example, a basket holding services 5 and 9 sends [5,
        // 9].
        List<Long> yuesaoIds = new ArrayList<>();
        for (YueSaoService service : management.getServices()) {
            yuesaoIds.add(service.id);
        }
        view.showProgress();
        repository.createAppointment(yuesaoIds, dueDate, contactPerson, contactNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        view.dismissDialog();
                    }
                })
                .subscribe(new AuthErrorObserver<Appointment>() {
                    @Override
                    public void onNext(Appointment appointment) {
                        // The basket is cleared before the attachment check, so it is emptied even
                        // if the screen has already gone.
                        management.clear();
                        // The response can arrive after the user has left, so the view is used
                        // only while the fragment is still attached.
                        if (view.isFragmentAttached()) {
                            view.showAppointmentSuccess(appointment);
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
                        disposables.add(d);
                    }
                });
    }
}
