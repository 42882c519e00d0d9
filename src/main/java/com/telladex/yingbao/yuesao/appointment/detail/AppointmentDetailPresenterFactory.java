/*
 * Builds AppointmentDetailPresenter by taking a view, a ServiceApi and an Appointment from three
 * Providers. It writes them into the presenter through PresenterInjector and then triggers
 * attachView. Each get call makes a new presenter and asks every provider again. create returns a
 * bare presenter with all fields left null.
 */
package com.telladex.yingbao.yuesao.appointment.detail;

import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.Appointment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentDetailPresenterFactory
    implements Factory<AppointmentDetailPresenter> {
  private Provider<DetailContract.View> viewProvider;

  private Provider<ServiceApi> apiProvider;

  private Provider<Appointment> appointmentProvider;

  public AppointmentDetailPresenterFactory(
      Provider<DetailContract.View> viewProvider,
      Provider<ServiceApi> apiProvider,
      Provider<Appointment> appointmentProvider) {
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
    this.appointmentProvider = appointmentProvider;
  }

  @Override
  public AppointmentDetailPresenter get() {
    return createPresenter();
  }

  public AppointmentDetailPresenter createPresenter() {
    return newInstance(viewProvider, apiProvider, appointmentProvider);
  }

  public static AppointmentDetailPresenter newInstance(
      Provider<DetailContract.View> viewProvider,
      Provider<ServiceApi> apiProvider,
      Provider<Appointment> appointmentProvider) {
    // Order matters: all three fields must be set before injectAndAttach, because attachView calls
    // view.setPresenter.
    AppointmentDetailPresenter instance = new AppointmentDetailPresenter();
    PresenterInjector.injectView(instance, viewProvider.get());
    PresenterInjector.injectApi(instance, apiProvider.get());
    PresenterInjector.injectAppointment(instance, appointmentProvider.get());
    PresenterInjector.injectAndAttach(instance);
    return instance;
  }

  public static AppointmentDetailPresenter create() {
    return new AppointmentDetailPresenter();
  }
}
