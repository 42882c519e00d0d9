/*
 * Wires an ImageFragment to its presenter. The Builder collects an ImageModule and an
 * AppComponent, and build rejects either one if it is missing. inject gives the host activity the
 * app's toast helper and hands the fragment a new ImagePresenter. That presenter comes bare from
 * ImagePresenterFactory.create and is then filled field by field: the view comes from the module,
 * and the API, uploader and login user come from the app component. Each inject call builds a new
 * presenter instance.
 */
package com.telladex.yingbao.ys_page.image;

import com.telladex.yingbao.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerImageComponent implements ImageComponent {
  private ImageModule imageModule;

  private AppComponent appComponent;

  /**
   * Copies the builder's two dependencies; build has already checked that both are non-null.
   */
  private DaggerImageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * create returns a presenter with no fields set, so injectPresenter must run before it is used;
   * without it every dependency field stays null.
   */
  private ImagePresenter createPresenter() {
    return injectPresenter(ImagePresenterFactory.create());
  }

  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    this.imageModule = builder.imageModule;
  }

  @Override
  public void inject(ImageFragment fragment) {
    injectFragment(fragment);
  }

  private ImageFragment injectFragment(ImageFragment fragment) {
    // Casts the host activity to BaseActivity and gives it the app's toast helper; a host of
    // another type makes the cast throw ClassCastException.
    com.telladex.xm.common.ActivityHelper.injectToaster((com.telladex.xm.common.BaseActivity) fragment.getActivity(), Preconditions.checkNotNull(appComponent.getToastUtils(), "Cannot return null from a non-@Nullable component method"));
    ImageFragmentInjector.setPresenter(fragment, createPresenter());
    return fragment;
  }

  /**
   * Sets the view, then the API, the uploader and the login user, and only then calls
   * finishInjection. An app component value that comes back null throws NullPointerException with
   * the quoted message instead of being stored.
   */
  private ImagePresenter injectPresenter(ImagePresenter instance) {
    ImagePresenterInjector.setView(
        instance, ImageViewProvider.providesViewNonNull(imageModule));
    ImagePresenterInjector.setApi(
        instance, Preconditions.checkNotNull(
            appComponent.getServiceApi(),
            "Cannot return null from a non-@Nullable component method"));
    ImagePresenterInjector.setImageUploader(
        instance, Preconditions.checkNotNull(
            appComponent.getImageUploader(),
            "Cannot return null from a non-@Nullable component method"));
    ImagePresenterInjector.setLoginUser(
        instance, Preconditions.checkNotNull(
            appComponent.getLoginUser(),
            "Cannot return null from a non-@Nullable component method"));
    ImagePresenterInjector.finishInjection(instance);
    return instance;
  }

  public static final class Builder {
    private ImageModule imageModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both setters must be called before build; if either is missing, build throws
     * IllegalStateException naming the missing type.
     */
    public ImageComponent build() {
      if (imageModule == null) {
        throw new IllegalStateException(ImageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerImageComponent(this);
    }

    public Builder setImageModule(ImageModule imageModule) {
      // A null argument fails here, at set time, rather than later in build.
      this.imageModule = Preconditions.checkNotNull(imageModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
