/*
 * Builds the appointment screen's presenter and hands it, together with a toaster, to a
 * YYFragment. A Builder collects a ViewModule and an AppComponent, and build refuses to continue
 * unless both are set. On inject, the host activity first gets the toast utilities. Then
 * PresenterFactory.create makes a fresh presenter, which is filled with the module's view plus the
 * service API and login user from AppComponent, and assigned to the fragment. Each inject call
 * produces a new presenter; nothing is cached.
 */
package com.telladex.yingbao.ys_page.appointment;

import com.telladex.yingbao.AppComponent;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked") public final class AppointmentComponentImpl
    implements AppointmentComponent {
  /**
   * Copied from the Builder in initialize; together with appComponent it is the component's only
   * state.
   */
  private ViewModule viewModule;

  private AppComponent appComponent;

  private AppointmentComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Starts from an uninjected presenter and fills it through injectPresenter, so each call returns
   * a separate, fully wired instance.
   */
  private com.telladex.yingbao.ys_page.appointment.AppointmentPresenter providePresenter() {
    return injectPresenter(
        com.telladex.yingbao.ys_page.appointment.PresenterFactory.create());
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModule = builder.viewModule;
  }

  @Override
  public void inject(com.telladex.yingbao.ys_page.appointment.YYFragment fragment) {
    injectFragment(fragment);
  }

  private com.telladex.yingbao.ys_page.appointment.YYFragment injectFragment(
      com.telladex.yingbao.ys_page.appointment.YYFragment instance) {
    // The host activity is cast to BaseActivity, so an activity of another type fails here with
    // ClassCastException. A null from getToastUtils throws NullPointerException with the given
    // message.
    com.telladex.xm.common.ActivityHelper.injectToaster((com.telladex.xm.common.BaseActivity) instance.getActivity(), Preconditions.checkNotNull(appComponent.getToastUtils(), "Cannot return null from a non-@Nullable component method"));
    com.telladex.yingbao.ys_page.appointment.FragmentInjector.setPresenter(instance,
        providePresenter());
    return instance;
  }

  private com.telladex.yingbao.ys_page.appointment.AppointmentPresenter injectPresenter(
      com.telladex.yingbao.ys_page.appointment.AppointmentPresenter instance) {
    // The three setters run before injectMembers so that attach, which it calls, sees a presenter
    // whose view, repository and login user are already assigned.
    com.telladex.yingbao.ys_page.appointment.PresenterMembersInjector.setView(instance,
        com.telladex.yingbao.ys_page.appointment.ViewProvider.provideViewChecked(viewModule));
    com.telladex.yingbao.ys_page.appointment.PresenterMembersInjector.setRepository(instance, Preconditions.checkNotNull(appComponent.getServiceApi(), "Cannot return null from a non-@Nullable component method"));
    com.telladex.yingbao.ys_page.appointment.PresenterMembersInjector.setLoginUser(instance, Preconditions.checkNotNull(appComponent.getLoginUser(), "Cannot return null from a non-@Nullable component method"));
    com.telladex.yingbao.ys_page.appointment.PresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static final class Builder {
    private ViewModule viewModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both checks run in build rather than in the setters, so the setters may be called in any
     * order, but each one is required.
     */
    public AppointmentComponent build() {
      if (viewModule == null) {
        throw new IllegalStateException(ViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AppointmentComponentImpl(this);
    }

    public Builder setViewModule(ViewModule viewModule) {
      // Rejects null at once with NullPointerException, so build's null checks only catch a setter
      // that was never called.
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
