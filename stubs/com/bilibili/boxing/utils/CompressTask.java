// Stand-in for Boxing's compress task CompressTask (com.bilibili:boxing, not served): makes a
// picked image fit the asked size, pointing the media at the compressed copy when the original is
// bigger.
package com.bilibili.boxing.utils;

import com.bilibili.boxing.model.entity.impl.ImageMedia;

import java.io.File;
import java.io.IOException;

public class CompressTask {

    /** True when the media's file now fits maxBytes. */
    public static boolean compress(ImageCompressor compressor, ImageMedia media, long maxBytes) {
        File file = new File(media.getPath());
        if (!file.isFile()) {
            return false;
        }
        if (file.length() <= maxBytes) {
            return true;
        }
        try {
            File out = compressor.compress(file, maxBytes);
            if (out == null) {
                return false;
            }
            media.setPath(out.getAbsolutePath());
            return out.length() <= maxBytes;
        } catch (IOException ex) {
            return false;
        }
    }
}
