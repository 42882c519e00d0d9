/*
 * Supplies the presenter's view from an ImageModule. get, provideView and providesView all end in
 * providesViewNonNull, which reads the module's view and throws if it is null; the component calls
 * providesViewNonNull directly.
 */
package com.telladex.yingbao.ys_page.image;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageViewProvider implements Factory<ImageContract.View> {
  private ImageModule module;

  public ImageViewProvider(ImageModule module) {
    this.module = module;
  }

  @Override
  public ImageContract.View get() {
    return provideView();
  }

  public ImageContract.View provideView() {
    return providesView(module);
  }

  public static ImageContract.View providesView(ImageModule module) {
    return providesViewNonNull(module);
  }

  public static ImageContract.View providesViewNonNull(ImageModule module) {
    // Throws NullPointerException with the quoted message when the module returns null.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
