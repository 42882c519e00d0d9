/*
 * Stores a presenter into the fragment's public field; the component calls this during injection.
 */
package com.telladex.yingbao.ys_page.image;

public final class ImageFragmentInjector {
  public static void setPresenter(ImageFragment fragment, ImagePresenter presenter) {
    fragment.presenter = presenter;
  }
}
