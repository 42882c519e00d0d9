// Stand-in for boxing-impl's window helper WindowManagerHelper (com.bilibili:boxing-impl, not
// served): the status bar's height in pixels.
package com.bilibili.boxing_impl;

import android.content.Context;
import android.content.res.Resources;

public class WindowManagerHelper {

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
