package com.telladex.yingbao;

import android.content.Context;

import com.google.gson.Gson;
import com.telladex.xm.common.ActivityHelper;
import com.telladex.xm.util.ToastUtils;
import com.telladex.xm.util.TokenInterceptor;
import com.telladex.yingbao.api.AccountApi;
import com.telladex.yingbao.api.HomeApi;
import com.telladex.yingbao.api.ImageUploader;
import com.telladex.yingbao.api.ImageUploaderFactory;
import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.green.LoginDaoSession;
import com.telladex.yingbao.news.NewsDetailActivity;
import com.telladex.yingbao.news.NewsDetailActivityInjector;
import com.telladex.yingbao.yuesao.AppointmentManagement;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires every binding of AppComponent; each DoubleCheck provider creates its value once and then
 * returns the same instance.
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<com.telladex.xm.util.ToastUtils> utilProvider;

  private Provider<LoginDaoSession> greenProvider;

  private Provider<LoginUser> loginUserProvider;

  private Provider<TokenInterceptor> sessionProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Context> contextProvider;

  private RetrofitFactory networkModule;

  private Provider<AccountApi> configStoreProvider;

  private Provider<HomeApi> orderStoreProvider;

  private RetrofitWithTokenFactory serviceModule;

  private Provider<ServiceApi> profileStoreProvider;

  private Provider<ImageUploader> reportStoreProvider;

  private Provider<LoginDaoSession> secondaryGreenProvider;

  private Provider<AppointmentManagement> appointmentManagementProvider;

  private Provider<LoginGuard> loginGuardProvider;

  private AppComponentImpl(Builder builder) {
    // All providers are set before the constructor returns, so no getter sees a null field.
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before any factory that takes it is created,
   * since the field is passed by value. For example, loginUserProvider needs greenProvider, and
   * sessionProvider needs loginUserProvider.
   */
  private void initialize(final Builder builder) {
    this.utilProvider = DoubleCheck.provider(MessageFactory.create(builder.module));
    this.greenProvider = DoubleCheck.provider(PrimaryGreenFactory.create(builder.module));
    // The LoginUser is read from the readable session only, not from secondaryGreenProvider.
    this.loginUserProvider = DoubleCheck.provider(LoginUserFactory.create(builder.module, greenProvider));
    this.sessionProvider = DoubleCheck.provider(SessionUtilFactory.create(builder.module, loginUserProvider));
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.module));
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.module));
    // networkModule is not wrapped in DoubleCheck. It is shared only as an input to the API
    // factories, which are wrapped themselves.
    this.networkModule = RetrofitFactory.create(builder.module, gsonProvider);
    this.configStoreProvider = DoubleCheck.provider(ModuleUserApiFactory.create(builder.optionalModule, networkModule));
    this.orderStoreProvider = DoubleCheck.provider(ModuleThirdApiFactory.create(builder.optionalModule, networkModule));
    // The token-bearing client takes the same Gson and the scoped TokenInterceptor, so every
    // authenticated API shares one LoginUser.
    this.serviceModule = RetrofitWithTokenFactory.create(builder.module, gsonProvider, sessionProvider);
    this.profileStoreProvider = DoubleCheck.provider(ModuleSecondApiFactory.create(builder.optionalModule, serviceModule));
    this.reportStoreProvider = DoubleCheck.provider(ImageUploaderFactory.create(serviceModule));
    this.secondaryGreenProvider = DoubleCheck.provider(SecondaryGreenFactory.create(builder.module));
    this.appointmentManagementProvider = DoubleCheck.provider(AppointmentManagementFactory.create(builder.module));
    // Reuses the scoped LoginUser and ToastUtils providers, so the guard sees the same login state
    // as injected activities.
    this.loginGuardProvider = DoubleCheck.provider(LoginGuardFactory.create(builder.module, loginUserProvider, utilProvider));
  }

  @Override
  public com.telladex.xm.util.ToastUtils getAppHelper() {
    return utilProvider.get();
  }

  @Override
  public TokenInterceptor getNetworkHelper() {
    return sessionProvider.get();
  }

  @Override
  public Gson getGson() {
    return gsonProvider.get();
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public LoginUser getLoginUser() {
    return loginUserProvider.get();
  }

  @Override
  public AccountApi getUserApi() {
    return configStoreProvider.get();
  }

  @Override
  public HomeApi getSecondApi() {
    return orderStoreProvider.get();
  }

  @Override
  public ServiceApi getThirdApi() {
    return profileStoreProvider.get();
  }

  @Override
  public ImageUploader getCacheApi() {
    return reportStoreProvider.get();
  }

  @Override
  public LoginDaoSession getDaoSession() {
    // Returns the writable session, a separate instance from the one used to read the LoginUser.
    return secondaryGreenProvider.get();
  }

  @Override
  public AppointmentManagement getAppointmentManagement() {
    return appointmentManagementProvider.get();
  }

  @Override
  public LoginGuard getUserStatus() {
    return loginGuardProvider.get();
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(NewsDetailActivity activity) {
    injectNewsDetailActivity(activity);
  }

  /**
   * Fields are set in place and the same instance is returned.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    // The same ToastUtils instance is attached on every injection, because utilProvider is scoped.
    ActivityHelper.attachActivityState(instance, utilProvider.get());
    MainActivityInjector.setLoginUser(instance, loginUserProvider.get());
    MainActivityInjector.setLoginGuard(instance, loginGuardProvider.get());
    return instance;
  }

  private NewsDetailActivity injectNewsDetailActivity(NewsDetailActivity instance) {
    ActivityHelper.attachActivityState(instance, utilProvider.get());
    NewsDetailActivityInjector.injectRepository(instance, orderStoreProvider.get());
    return instance;
  }

  /**
   * A module must be supplied; ServiceModule gets a default instance if none is set.
   */
  public static final class Builder {
    private AppModule module;

    private ServiceModule optionalModule;

    private Builder() {
    }

    public AppComponent build() {
      // Without AppModule nothing can be provided, so build fails before any provider is created.
      if (module == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (optionalModule == null) {
        // No setter exists for optionalModule in this builder, so this default is always used.
        this.optionalModule = new ServiceModule();
      }
      return new AppComponentImpl(this);
    }

    public Builder setModule(AppModule module) {
      // Passing null throws at once instead of at build time.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
