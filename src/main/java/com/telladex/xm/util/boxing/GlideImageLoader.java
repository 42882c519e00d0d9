package com.telladex.xm.util.boxing;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.a.h;
import com.bumptech.glide.request.d;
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
            c_2.b(imageView.getContext())
                    .a(uri)
                    .a(new d()
                            .a(R.drawable.ic_default_image).f())
                    .a(new com.bumptech.glide.load.resource.b.b_2().c()).a(imageView);
        } catch (IllegalArgumentException e) {

        }
    }

    @Override
    public void a(final ImageView imageView, String path, int width, int height, final com.bilibili.boxing.a.a_2 callback) {
        String uri = "file://" + path;
        c_2.b(imageView.getContext()).f().a(uri).a(new com.bumptech.glide.request.c<Bitmap>() {
            @Override
            public boolean a(GlideException e, Object model, h<Bitmap> target, boolean isFirstResource) {
                if (callback != null) {
                    callback.a(e);
                    return true;
                }
                return false;
            }

            @Override
            public boolean a(Bitmap resource, Object model, h<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                if (resource != null && callback != null) {
                    ((ImageView) imageView).setImageBitmap(resource);
                    callback.a();
                    return true;
                }
                return false;
            }
        }).a((ImageView) imageView);
    }


}
