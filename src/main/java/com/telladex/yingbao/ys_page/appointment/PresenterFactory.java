/*
 * Creates AppointmentPresenter instances in two ways. The provider-based create pulls the view,
 * service API and login user from their providers, assigns them, and then runs injectMembers. The
 * no-argument create returns a bare presenter, which AppointmentComponentImpl fills in itself. get
 * passes the three provider fields to the first form.
 */
package com.telladex.yingbao.ys_page.appointment;

import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.LoginUser;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<AppointmentPresenter> {
  private Provider<AppointmentContract.View> viewProvider;
  private Provider<ServiceApi> repositoryProvider;
  private Provider<LoginUser> loginUserProvider;

  @Override public AppointmentPresenter get() {
    return create(viewProvider,repositoryProvider,loginUserProvider);
  }

  public  static AppointmentPresenter create(
      Provider<AppointmentContract.View> viewProvider,
      Provider<ServiceApi> repositoryProvider,
      Provider<LoginUser> loginUserProvider) {

    final AppointmentPresenter instance = new AppointmentPresenter();

    // Each provider is queried once per presenter, and the setters run before injectMembers so
    // that attach works on a fully assigned instance.
    PresenterMembersInjector.setView(instance,viewProvider.get());
    PresenterMembersInjector.setRepository(instance,repositoryProvider.get());
    PresenterMembersInjector.setLoginUser(instance,loginUserProvider.get());
    //注入
    PresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  /**返回尚未注入成员的新实例
   */
  public static  AppointmentPresenter create() {
    return new AppointmentPresenter();
  }
}
