/*
 * Fills an AppointmentPresenter from outside its class: four setters each store one dependency
 * with no null check, and injectMembers then calls the presenter's attachView.
 */
package com.telladex.yingbao.yuesao.appointment;

import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.yuesao.AppointmentManagement;

/**
 * Writes the presenter's package-visible fields directly; each method casts instance to
 * AppointmentPresenter and throws ClassCastException for any other type.
 */
public final class AppointmentPresenter_MembersInjector {
  /**
   * The view arrives as Object and is cast to AppointmentContract.View, so a wrong type fails
   * here.
   */
  public static void injectView(Object instance, Object view) {
    ((AppointmentPresenter) instance).view = (AppointmentContract.View) view;
  }

  public static void injectRepository(Object instance, ServiceApi repository) {
    ((AppointmentPresenter) instance).repository = repository;
  }

  public static void injectManagement(Object instance, AppointmentManagement management) {
    ((AppointmentPresenter) instance).management = management;
  }

  public static void injectUser(Object instance, LoginUser user) {
    ((AppointmentPresenter) instance).user = user;
  }

  public static void injectMembers(Object instance) {
    ((AppointmentPresenter) instance).attachView();
  }
}
