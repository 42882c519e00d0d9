/*
 * Wires the app's dependency graph and hands out its objects through getters and inject methods.
 * The Builder checks that an AppModule is set and adds a default ServiceModule, then the
 * constructor runs initialize, which only creates factories; nothing is built until a getter or
 * inject call asks for it. Data flows from the readable session to LoginUser, then to
 * TokenInterceptor and the token-carrying Retrofit behind ServiceApi and ImageUploader, while
 * AccountApi and HomeApi use the plain Retrofit. Because LoginUser and ToastUtils are scoped,
 * MainActivity, LoginGuard and the interceptor all share one instance of each.
 */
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

public final class AppComponentImpl implements AppComponent {
  /**
   * Every provider field except the two Retrofit ones holds a DoubleCheck wrapper, so its first
   * get() builds the object and later calls return that same instance for the life of this
   * component.
   */
  private Provider<ToastUtils> toastUtilsProvider;

  private Provider<LoginDaoSession> readableSessionProvider;

  private Provider<LoginUser> loginUserProvider;

  private Provider<TokenInterceptor> tokenInterceptorProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Context> contextProvider;

  private RetrofitFactory retrofitProvider;

  private Provider<AccountApi> accountApiProvider;

  private Provider<HomeApi> homeApiProvider;

  private RetrofitWithTokenFactory retrofitWithTokenProvider;

  private Provider<ServiceApi> serviceApiProvider;

  private Provider<ImageUploader> imageUploaderProvider;

  private Provider<LoginDaoSession> writableSessionProvider;

  private Provider<AppointmentManagement> appointmentManagementProvider;

  private Provider<LoginGuard> loginGuardProvider;

  /**
   * Only the Builder calls this, after build has checked module and filled in optionalModule;
   * initialize hands both module references to the factories, so a later setModule on the Builder
   * does not reach this component.
   */
  private AppComponentImpl(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before any factory that takes it is created,
   * since the field is passed by value. For example, loginUserProvider needs
   * readableSessionProvider, and tokenInterceptorProvider needs loginUserProvider.
   */
  private void initialize(final Builder builder) {
    this.toastUtilsProvider = DoubleCheck.provider(ToastUtilsFactory.create(builder.module));
    this.readableSessionProvider = DoubleCheck.provider(ReadableSessionFactory.create(builder.module));
    // The LoginUser is read from the readable session only, not from writableSessionProvider.
    this.loginUserProvider = DoubleCheck.provider(LoginUserFactory.create(builder.module, readableSessionProvider));
    this.tokenInterceptorProvider = DoubleCheck.provider(TokenInterceptorFactory.create(builder.module, loginUserProvider));
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.module));
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.module));
    // retrofitProvider is not wrapped in DoubleCheck. It is shared only as an input to the API
    // factories, which are wrapped themselves.
    this.retrofitProvider = RetrofitFactory.create(builder.module, gsonProvider);
    this.accountApiProvider = DoubleCheck.provider(AccountApiFactory.create(builder.optionalModule, retrofitProvider));
    this.homeApiProvider = DoubleCheck.provider(HomeApiFactory.create(builder.optionalModule, retrofitProvider));
    this.retrofitWithTokenProvider = RetrofitWithTokenFactory.create(builder.module, gsonProvider, tokenInterceptorProvider);
    this.serviceApiProvider = DoubleCheck.provider(ServiceApiFactory.create(builder.optionalModule, retrofitWithTokenProvider));
    // ImageUploaderFactory takes no module; it is built from the token-carrying Retrofit alone.
    this.imageUploaderProvider = DoubleCheck.provider(ImageUploaderFactory.create(retrofitWithTokenProvider));
    this.writableSessionProvider = DoubleCheck.provider(WritableSessionFactory.create(builder.module));
    this.appointmentManagementProvider = DoubleCheck.provider(AppointmentManagementFactory.create(builder.module));
    // LoginGuard receives the same scoped LoginUser and ToastUtils instances that the getters and
    // injected activities receive.
    this.loginGuardProvider = DoubleCheck.provider(LoginGuardFactory.create(builder.module, loginUserProvider, toastUtilsProvider));
  }

  /**
   * Every getter delegates to a DoubleCheck provider, so repeated calls return the instance
   * created on the first call, along with any dependencies built for it then.
   */
  @Override
  public ToastUtils getToastUtils() {
    return toastUtilsProvider.get();
  }

  @Override
  public TokenInterceptor getTokenInterceptor() {
    return tokenInterceptorProvider.get();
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

  /**
   * getUserApi hands out the AccountApi bound to the plain Retrofit, without the token
   * interceptor.
   */
  @Override
  public AccountApi getUserApi() {
    return accountApiProvider.get();
  }

  @Override
  public HomeApi getHomeApi() {
    return homeApiProvider.get();
  }

  @Override
  public ServiceApi getServiceApi() {
    return serviceApiProvider.get();
  }

  @Override
  public ImageUploader getImageUploader() {
    return imageUploaderProvider.get();
  }

  /**
   * getDaoSession returns the writable session, which comes from a separate provider from the
   * readable session LoginUser is loaded from.
   */
  @Override
  public LoginDaoSession getDaoSession() {
    return writableSessionProvider.get();
  }

  @Override
  public AppointmentManagement getAppointmentManagement() {
    return appointmentManagementProvider.get();
  }

  @Override
  public LoginGuard getLoginGuard() {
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
   * Sets the toaster through ActivityHelper, then the loginUser and loginGuard fields through
   * MainActivityInjector; the LoginGuard set here holds the same LoginUser object that is set on
   * the activity.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    // The same ToastUtils instance is attached on every injection, because toastUtilsProvider is
    // scoped.
    ActivityHelper.injectToaster(instance, toastUtilsProvider.get());
    MainActivityInjector.setLoginUser(instance, loginUserProvider.get());
    MainActivityInjector.setLoginGuard(instance, loginGuardProvider.get());
    return instance;
  }

  /**
   * NewsDetailActivity gets the scoped HomeApi as its repository, along with the shared toaster.
   */
  private NewsDetailActivity injectNewsDetailActivity(NewsDetailActivity instance) {
    ActivityHelper.injectToaster(instance, toastUtilsProvider.get());
    NewsDetailActivityInjector.injectRepository(instance, homeApiProvider.get());
    return instance;
  }

  /**
   * Obtained only through AppComponentImpl.builder, since its constructor is private. Each build
   * call creates a new component with its own scoped instances, though all of them share the same
   * AppModule object.
   */
  public static final class Builder {
    private AppModule module;

    private ServiceModule optionalModule;

    private Builder() {
    }

    public AppComponent build() {
      // A missing AppModule fails here with IllegalStateException, before any factory is created.
      if (module == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Builder exposes only setModule, so this default ServiceModule is what the API factories
      // receive.
      if (optionalModule == null) {
        this.optionalModule = new ServiceModule();
      }
      return new AppComponentImpl(this);
    }

    public Builder setModule(AppModule module) {
      // A null module is rejected here with NullPointerException rather than later at build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
