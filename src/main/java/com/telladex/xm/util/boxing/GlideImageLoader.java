package com.telladex.xm.util.boxing;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestOptions;
import com.telladex.xm.R;

/**
 * Glide impl for {@link com.bilibili.boxing.loader.IBoxingMediaLoader}
 */
public class GlideImageLoader implements com.bilibili.boxing.loader.IBoxingMediaLoader {

    @Override
    public void displayThumbnail(ImageView imageView, String path, int width, int height) {
        String uri = "file://" + path;
        try {
            Glide.with(imageView.getContext())
                    .load(uri)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_default_image).centerCrop())
                    .transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade()).into(imageView);
        } catch (IllegalArgumentException e) {

        }
    }

    @Override
    public void displayRaw(final ImageView imageView, String path, int width, int height, final com.bilibili.boxing.loader.IBoxingCallback callback) {
        String uri = "file://" + path;
        // asBitmap makes the request deliver a Bitmap, which is the type the listener and
        // setImageBitmap work with.
        Glide.with(imageView.getContext()).asBitmap().load(uri).listener(new com.bumptech.glide.request.RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // Returning true marks the failure as handled, so Glide does not apply its own
                // error handling to the target. Without a callback, false lets Glide carry on as
                // usual.
                if (callback != null) {
                    callback.onFail(e);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // When handled here, the bitmap is set directly and true stops Glide from setting
                // it on the target a second time. Without a callback, Glide sets the bitmap itself
                // and nothing is reported.
                if (resource != null && callback != null) {
                    imageView.setImageBitmap(resource);
                    callback.onSuccess();
                    return true;
                }
                return false;
            }
        }).into(imageView);
    }


}
