/*
 * Writes the presenter's package-private dependency fields directly, then runs its attach hook
 * through injectMembers. Callers set the view, repository and login user first, and call
 * injectMembers last.
 */
package com.telladex.yingbao.ys_page.appointment;

import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.api.ServiceApi;

public final class PresenterMembersInjector {
  public static void setView(AppointmentPresenter instance, AppointmentContract.View view) {
    instance.view = view;
  }
  public static void setRepository(AppointmentPresenter instance, ServiceApi serviceApi) {
    instance.repository = serviceApi;
  }

  public static void setLoginUser(AppointmentPresenter instance, LoginUser loginUser) {
    instance.loginUser = loginUser;
  }

  public static void injectMembers(AppointmentPresenter instance) {
    instance.attach();
  }
}
