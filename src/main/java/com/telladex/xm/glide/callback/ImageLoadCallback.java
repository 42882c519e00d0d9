package com.telladex.xm.glide.callback;

/**
 * Receives a loaded image: a Drawable from load, a Bitmap from loadBitmap.
 */
public interface ImageLoadCallback {
    void onImageLoaded(Object result);
}
