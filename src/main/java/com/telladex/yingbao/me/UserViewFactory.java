/*
 * Supplies the module's view as a UserContract.View. get, provideView and provideInstance all end
 * in requireView, which fails with NullPointerException if the module returns null.
 */
package com.telladex.yingbao.me;

public final class UserViewFactory implements dagger.internal.Factory<UserContract.View> {
  private UserViewModule viewModule;

  /**
   * The module must be non-null before get is called.
   */
  public UserViewFactory(UserViewModule viewModule) {
    this.viewModule = viewModule;
  }

  @Override
  public UserContract.View get() {
    return provideView();
  }

  public UserContract.View provideView() {
    return provideInstance(viewModule);
  }

  public static UserContract.View provideInstance(UserViewModule instance) {
    return requireView(instance);
  }

  public static UserContract.View requireView(UserViewModule instance) {
    return dagger.internal.Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
