package com.telladex.yingbao.me;

/**
 * Provides the contract view taken from UserViewModule.
 */
public final class UserViewFactory implements dagger.internal.Factory<UserContract.Presenter> {
  private UserViewModule viewModule;

  public UserViewFactory(UserViewModule viewModule) {
    this.viewModule = viewModule;
  }

  @Override
  public UserContract.Presenter get() {
    return provideView();
  }

  public UserContract.Presenter provideView() {
    return provideInstance(viewModule);
  }

  public static UserContract.Presenter provideInstance(UserViewModule instance) {
    return requireView(instance);
  }

  /**
   * Fails if the module's view is null.
   */
  public static UserContract.Presenter requireView(UserViewModule instance) {
    return dagger.internal.Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
