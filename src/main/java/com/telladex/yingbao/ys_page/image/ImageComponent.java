/*
 * Declares the single injection entry point that fills an ImageFragment's presenter.
 */
package com.telladex.yingbao.ys_page.image;

public interface ImageComponent {
    void inject(ImageFragment fragment);
}
