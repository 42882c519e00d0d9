/*
 * Fetches pages of appointments from ServiceApi for the logged-in user and pushes them into the
 * view. loadFirstPage replaces the displayed list and loadPage appends to it. Both run the request
 * on an IO thread and deliver results on the Android main thread. Every subscription goes into one
 * CompositeDisposable, so unsubscribe can cancel the outstanding requests together. The view,
 * repository and login user must be injected before any load call.
 */
package com.telladex.yingbao.ys_page.appointment;

import com.telladex.xm.net.HttpError;
import com.telladex.yingbao.api.AuthErrorObserver;
import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.Appointment;
import com.telladex.yingbao.data.LoginUser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 预约列表的Presenter
 * 按页（每页15条）加载预约数据并交给View显示
 */
public class AppointmentPresenter implements AppointmentContract.Presenter {
  /**
   * Assigned by PresenterMembersInjector; if the presenter is used before injection, these stay
   * null and a load call throws NullPointerException.
   */
  AppointmentContract.View view;
  ServiceApi repository;
  LoginUser loginUser;
  /**
   * clear disposes the tracked requests but, unlike dispose, leaves the composite usable, so loads
   * started after unsubscribe are still tracked.
   */
  private CompositeDisposable disposables = new CompositeDisposable();

  AppointmentPresenter() {
  }

  void attach() {
  }

  @Override
  public void subscribe() {
    // init has no body, so subscribing starts no request; data comes only from loadFirstPage and
    // loadPage.
    init();
  }

  private void init() {
  }

  public void loadFirstPage() {
    // Same request as loadPage(1): the first argument is 0 and 15 items are requested.
    repository.getMatchingList(0, 15, loginUser.yuesaoUuid)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new AuthErrorObserver<Appointment.AppointmentResult>() {
          @Override protected void onFailure(HttpError error) {
            // The response can arrive after the fragment has left its activity; this check skips
            // the toast and the error display in that case.
            if (view.isFragmentAttached()) {
              view.showToast(error.content);
              view.showLoadError();
            }
          }

          @Override public void onSubscribe(Disposable d) {
            // Tracked so unsubscribe can cancel a request still in flight.
            disposables.add(d);
          }

          @Override public void onNext(Appointment.AppointmentResult data) {
            handleResult(data);
          }

          public void handleResult(Appointment.AppointmentResult data) {
            if (view.isFragmentAttached()) {
              view.showAppointments(data.results);
            }
          }
        });
  }

  public void loadPage(int pageNum) {
    // Page numbers start at 1: page 1 gives 0 and page 3 gives (3 - 1) * 15 = 30 as the first
    // argument, with 15 items requested each time. A pageNum of 0 would give -15.
    repository.getMatchingList((pageNum - 1) * 15,
            15, loginUser.yuesaoUuid)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new AuthErrorObserver<Appointment.AppointmentResult>() {
          @Override protected void onFailure(HttpError error) {
            if (view.isFragmentAttached()) {
              view.showToast(error.content);
              view.showLoadError();
            }
          }

          @Override public void onSubscribe(Disposable d) {
            disposables.add(d);
          }

          @Override public void onNext(Appointment.AppointmentResult data) {
            handleResult(data);
          }

          public void handleResult(Appointment.AppointmentResult data) {
            if (view.isFragmentAttached()) {
              // Appends rather than replaces, so earlier pages stay in the adapter.
              view.appendAppointments(data.results);
            }
          }
        });
  }

  @Override public void unsubscribe() {
    disposables.clear();
  }
}
