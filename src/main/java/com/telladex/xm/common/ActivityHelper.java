/*
 * Lets code outside BaseActivity assign its toaster field, overwriting whatever ToastUtils it
 * held.
 */
package com.telladex.xm.common;

import com.telladex.xm.util.ToastUtils;

// 辅助类，供外部设置 BaseActivity 中的 toaster
public final class ActivityHelper {
    public static void injectToaster(BaseActivity activity,
                                     ToastUtils toastUtils) {
        activity.toaster = toastUtils;
    }
}
