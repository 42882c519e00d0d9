package com.telladex.yingbao.me;

/**
 * Provides the contract view taken from UserViewModule.
 */
public final class UserViewFactory implements a.a.b_2<UserContract.Presenter> {
  private UserViewModule viewModule;

  @Override
  public UserContract.Presenter b() {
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
    return a.a.d.a(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
