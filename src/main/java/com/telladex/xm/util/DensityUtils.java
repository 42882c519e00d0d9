package com.telladex.xm.util;

import android.content.Context;

/**
 * Converts dp values to pixels for the device density.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
