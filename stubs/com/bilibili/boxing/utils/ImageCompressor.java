// Stand-in for Boxing's image compressor ImageCompressor (com.bilibili:boxing, not served): writes
// a JPEG copy of an image, no bigger than the asked number of bytes,
// into the app's cache.
package com.bilibili.boxing.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {
    /** Images are decoded at most this wide or high; more pixels are never needed to fit 1 MiB. */
    private static final int MAX_SIDE = 2560;

    private final File outDir;

    public ImageCompressor(Context context) {
        outDir = new File(context.getCacheDir(), "boxing_compress");
    }

    /** The compressed copy of source, or null when source is not a readable image. */
    public File compress(File source, long maxBytes) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        while (true) {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            if (bytes.size() <= maxBytes || bitmap.getWidth() < 2 || bitmap.getHeight() < 2) {
                break;
            }
            if (quality > 30) {
                quality -= 10;
            } else {
                // Lowering the quality is not enough: shrink the picture too.
                Bitmap smaller = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 4 / 5, bitmap.getHeight() * 4 / 5, true);
                bitmap.recycle();
                bitmap = smaller;
            }
        }
        bitmap.recycle();
        outDir.mkdirs();
        File out = new File(outDir, System.currentTimeMillis() + "_" + source.getName() + ".jpg");
        FileOutputStream stream = new FileOutputStream(out);
        try {
            bytes.writeTo(stream);
        } finally {
            stream.close();
        }
        return out;
    }
}
