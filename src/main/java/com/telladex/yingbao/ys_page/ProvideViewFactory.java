/*
 * Supplies the view stored in a ViewModule. The instance methods get and provideView hand off to the
 * static provideViewNonNull, which YsUserComponentImpl calls directly with its own module.
 */
package com.telladex.yingbao.ys_page;

public final class ProvideViewFactory implements dagger.internal.Factory<YsUserContract.YsUserView> {
  private ViewModule module;

  @Override
  public YsUserContract.YsUserView get() {
    return provideView();
  }

  public YsUserContract.YsUserView provideView() {
    return provideView(module);
  }

  public static YsUserContract.YsUserView provideView(ViewModule instance) {
    return provideViewNonNull(instance);
  }

  public static YsUserContract.YsUserView provideViewNonNull(ViewModule instance) {
    return dagger.internal.Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
