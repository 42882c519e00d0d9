// Stand-in for Boxing's image-loader interface IBoxingMediaLoader (com.bilibili:boxing, not
// served): shows a thumbnail, or the raw image with a callback.
package com.bilibili.boxing.loader;

import android.widget.ImageView;

public interface IBoxingMediaLoader {
    void displayThumbnail(ImageView imageView, String path, int width, int height);

    void displayRaw(ImageView imageView, String path, int width, int height, IBoxingCallback callback);
}
