/*
 * Reads and writes settings in one private SharedPreferences file named SP_SETTING. Each method
 * opens the file on first use and caches it in a static field shared by all calls, so every
 * Context passed after that first call is ignored. putValue picks the editor call from the runtime
 * type of the value and writes synchronously.
 */
package com.telladex.xm.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class SpUtils {

    /**
     * Static cache for the preferences file. It stays null until one of the methods runs.
     */
    private static SharedPreferences sharedPrefs;

    public static boolean putValue(Context cxt, String key, Object value) {

        if (sharedPrefs == null)
            sharedPrefs = cxt.getSharedPreferences("SP_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        // The type checks decide which editor call is made. For example, an Integer 5 goes to
        // putInt and is read back with getInt. A null value, or any type not listed here such as a
        // Double, matches no branch and returns false without writing anything.
        if (value instanceof String) {
            // commit writes synchronously and reports whether the write succeeded, and that result
            // is what putValue returns.
            return editor.putString(key, (String) value).commit();
        } else if (value instanceof Boolean) {
            return editor.putBoolean(key, (Boolean) value).commit();
        } else if (value instanceof Float) {
            return editor.putFloat(key, (Float) value).commit();
        } else if (value instanceof Integer) {
            return editor.putInt(key, (Integer) value).commit();
        } else if (value instanceof Long) {
            return editor.putLong(key, (Long) value).commit();
        } else if (value instanceof Set) {
            new IllegalArgumentException("Value can not be Set object!");
            return false;
        }
        return false;
    }


    public static boolean getBoolean(Context cxt, String key, boolean defaultValue) {
        if (sharedPrefs == null)
            sharedPrefs = cxt.getSharedPreferences("SP_SETTING", Context.MODE_PRIVATE);
        return sharedPrefs.getBoolean(key, defaultValue);
    }

    public static String getString(Context cxt, String key, String defValue) {
        if (sharedPrefs == null)
            sharedPrefs = cxt.getSharedPreferences("SP_SETTING", Context.MODE_PRIVATE);
        return sharedPrefs.getString(key, defValue);
    }
    public static int getInt(Context cxt, String key, int defValue) {
        if (sharedPrefs == null)
            sharedPrefs = cxt.getSharedPreferences("SP_SETTING", Context.MODE_PRIVATE);
        return sharedPrefs.getInt(key, defValue);
    }
}
