// Stand-in for Boxing's image-loader interface (com.bilibili:boxing, not served; the code only
// writes its obfuscated name): shows a thumbnail, or the raw image with a callback.
package com.bilibili.boxing.a;

import android.widget.ImageView;

public interface c {
    void a(ImageView imageView, String path, int width, int height);

    void a(ImageView imageView, String path, int width, int height, a_2 callback);
}
