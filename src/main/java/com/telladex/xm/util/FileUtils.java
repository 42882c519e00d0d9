/*
 * Static file helpers that read an InputStream fully into a String, choose a storage root, and
 * build and create a portrait directory under that root. getPortraitPath takes its base from
 * getStorageRoot and uses ensureDirExists to create the folder.
 */
package com.telladex.xm.util;

import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    public static String readStream(InputStream input) {
        //read the whole input stream and return its content as a string
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int n;
        try {
            // Reads in 1024-byte chunks until read returns -1 at end of stream, and copies only
            // the n bytes actually read, so a short last chunk adds no stale bytes from the
            // buffer.
            while ((n = input.read(buf)) != -1) {
                output.write(buf, 0, n);
            }
            output.close();
            input.close();
        } catch (IOException e) {
            // On an IOException the bytes read so far are still returned, and toString decodes
            // them with the platform default charset.
            b.a.Logger.d(e.getMessage());
        }
        return output.toString();
    }

    public static String getStorageRoot(Context context) {
        String cachePath;
        // External storage is used when it is mounted or when it is built in and not removable.
        // Only otherwise does the app's internal files directory become the root.
        if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            cachePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            cachePath = context.getFilesDir().getPath();
        }
        return cachePath;
    }

    public static String getPortraitPath(Context context) {

        String path = getStorageRoot(context)+"/wch/cc/portrait";
        File file =  new File(path);
        // Returns null when the directory neither exists nor can be created.
        if (ensureDirExists(file)){
            return path;
        }
        return null;
    }

    public static boolean ensureDirExists(File file){
        // Because the checks short-circuit, mkdirs runs only when nothing exists at the path yet,
        // and it also creates any missing parent directories.
        return file.exists() ||  file.isDirectory() || file.mkdirs();
    }
}
