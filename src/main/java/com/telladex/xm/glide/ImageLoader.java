/*
 * Wraps a Glide RequestManager tied to an Activity's or an ImageView's lifecycle. with(ImageView)
 * also keeps the view, because load(String) uses it as the target. The two callback variants
 * instead deliver the decoded Drawable or Bitmap to an ImageLoadCallback.
 */
package com.telladex.xm.glide;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telladex.xm.glide.callback.ImageLoadCallback;

/**
 * Loads images through Glide, into an ImageView or to an ImageLoadCallback.
 */
public class ImageLoader {

    private final RequestManager requestManager;
    private ImageView imageView;

    private ImageLoader(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public static ImageLoader with(Activity activity) {
        return new ImageLoader(Glide.with(activity));
    }

    public static ImageLoader with(ImageView imageView) {
        // Glide.with(imageView) binds requests to the lifecycle of the view's host. Keeping the
        // view here is what gives the one-argument load a target.
        ImageLoader loader = new ImageLoader(Glide.with(imageView));
        loader.imageView = imageView;
        return loader;
    }

    /**
     * Loads the path into the ImageView given to with(ImageView).
     */
    public void load(String path) {
        requestManager.load(path).into(imageView);
    }

    public void load(String url, final ImageLoadCallback callback) {
        // SimpleTarget only overrides onResourceReady here, so the callback runs on success only;
        // a failed load calls nothing.
        requestManager.load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                callback.onImageLoaded(resource);
            }
        });
    }

    public void loadBitmap(String url, final ImageLoadCallback callback) {
        // asBitmap makes Glide decode to a Bitmap instead of a Drawable, so the Object the
        // callback receives is a Bitmap.
        requestManager.asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                callback.onImageLoaded(resource);
            }
        });
    }
}
