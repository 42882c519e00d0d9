// Stand-in for Boxing's BoxingMediaLoader (com.bilibili:boxing, not served): the singleton that
// holds the image loader App sets, used by the picker and viewer screens to show images.
package com.bilibili.boxing;

import android.widget.ImageView;

import com.bilibili.boxing.loader.IBoxingCallback;
import com.bilibili.boxing.loader.IBoxingMediaLoader;

public class BoxingMediaLoader {
    private static final BoxingMediaLoader INSTANCE = new BoxingMediaLoader();

    private IBoxingMediaLoader loader;

    private BoxingMediaLoader() {
    }

    public static BoxingMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IBoxingMediaLoader loader) {
        this.loader = loader;
    }

    public void displayThumbnail(ImageView imageView, String path, int width, int height) {
        loader.displayThumbnail(imageView, path, width, height);
    }

    public void displayRaw(ImageView imageView, String path, int width, int height, IBoxingCallback callback) {
        loader.displayRaw(imageView, path, width, height, callback);
    }
}
