// Stand-in for Boxing's BoxingMediaLoader (com.bilibili:boxing, not served): the singleton that
// holds the image loader App sets, used by the picker and viewer screens to show images.
package com.bilibili.boxing;

import android.widget.ImageView;

import com.bilibili.boxing.a.a_2;
import com.bilibili.boxing.a.c;

public class BoxingMediaLoader {
    private static final BoxingMediaLoader INSTANCE = new BoxingMediaLoader();

    private c loader;

    private BoxingMediaLoader() {
    }

    public static BoxingMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(c loader) {
        this.loader = loader;
    }

    public void displayThumbnail(ImageView imageView, String path, int width, int height) {
        loader.a(imageView, path, width, height);
    }

    public void displayRaw(ImageView imageView, String path, int width, int height, a_2 callback) {
        loader.a(imageView, path, width, height, callback);
    }
}
