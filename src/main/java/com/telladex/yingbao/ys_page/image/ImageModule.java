/*
 * Holds the view that the component passes to the presenter; the constructor refuses null, so
 * getView returns a non-null value.
 */
package com.telladex.yingbao.ys_page.image;

import static com.google.common.base.Preconditions.checkNotNull;

public class ImageModule {
    private ImageContract.View view;

    public ImageModule(ImageContract.View view) {
        this.view = checkNotNull(view);
    }

    ImageContract.View getView() {
        return view;
    }
}
