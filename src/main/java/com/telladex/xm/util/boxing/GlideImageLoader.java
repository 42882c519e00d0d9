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
 * Glide impl for {@link com.bilibili.boxing.a.c}
 */
public class GlideImageLoader implements com.bilibili.boxing.a.c {

    /**
     * Loads the local file with a placeholder image. The width and height are not used, and an
     * IllegalArgumentException is ignored.
     */
    @Override
    public void a(ImageView imageView, String path, int width, int height) {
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
    public void a(final ImageView imageView, String path, int width, int height, final com.bilibili.boxing.a.a_2 callback) {
        String uri = "file://" + path;
        Glide.with(imageView.getContext()).asBitmap().load(uri).listener(new com.bumptech.glide.request.RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                if (callback != null) {
                    callback.a(e);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                if (resource != null && callback != null) {
                    ((ImageView) imageView).setImageBitmap(resource);
                    callback.a();
                    return true;
                }
                return false;
            }
        }).into((ImageView) imageView);
    }


}
