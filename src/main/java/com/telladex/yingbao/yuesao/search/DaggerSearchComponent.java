/*
 * Builds the dependencies for the search screen: a builder collects an AppComponent and a
 * SearchViewModule, and inject fills a SearchFragment's presenter, login guard and login user. A
 * new SearchPresenter is made on each inject call, and the appointment management, view, home API
 * and Gson instance are pushed into its fields. Every value taken from AppComponent is
 * null-checked, so a null from the app graph fails with a NullPointerException at injection time
 * rather than later.
 */
package com.telladex.yingbao.yuesao.search;

import com.telladex.yingbao.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerSearchComponent implements SearchComponent {
  private AppComponent appComponent;

  private SearchViewModule searchViewModule;

  private DaggerSearchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is cached here, so each call, and therefore each injected fragment, gets its own
   * presenter instance.
   */
  private SearchPresenter providePresenter() {
    return injectPresenter(SearchPresenterProvider.create());
  }

  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    this.searchViewModule = builder.searchViewModule;
  }

  @Override
  public void inject(SearchFragment fragment) {
    injectFragment(fragment);
  }

  private SearchPresenter injectPresenter(SearchPresenter instance) {
    SearchPresenterInjector.injectManagement(
        instance, Preconditions.checkNotNull(appComponent.getAppointmentManagement(), "Cannot return null from a non-@Nullable component method"));
    SearchPresenterInjector.injectView(instance, SearchViewFactory.provideViewOrThrow(searchViewModule));
    SearchPresenterInjector.injectRepository(
        instance, Preconditions.checkNotNull(appComponent.getHomeApi(), "Cannot return null from a non-@Nullable component method"));
    SearchPresenterInjector.injectGson(
        instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the fragment's three package-visible fields through SearchFragmentMembersInjector. The
   * presenter's view is the one held by searchViewModule, which SearchFragment.setupComponent
   * builds from the fragment itself, so presenter callbacks reach this same fragment.
   */
  private SearchFragment injectFragment(SearchFragment instance) {
    SearchFragmentMembersInjector.injectPresenter(instance, providePresenter());
    SearchFragmentMembersInjector.injectNavigator(
        instance, Preconditions.checkNotNull(appComponent.getLoginGuard(), "Cannot return null from a non-@Nullable component method"));
    SearchFragmentMembersInjector.injectLoginUser(
        instance, Preconditions.checkNotNull(appComponent.getLoginUser(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private SearchViewModule searchViewModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required: calling build before either setter has run throws
     * IllegalStateException naming the missing type.
     */
    public SearchComponent build() {
      if (searchViewModule == null) {
        throw new IllegalStateException(SearchViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchComponent(this);
    }

    public Builder searchViewModule(SearchViewModule searchViewModule) {
      this.searchViewModule = Preconditions.checkNotNull(searchViewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
