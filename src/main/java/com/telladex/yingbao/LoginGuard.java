package com.telladex.yingbao;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telladex.xm.util.ToastUtils;
import com.telladex.yingbao.data.LoginUser;

/**
 * login status controller
 */
public class LoginGuard {

    private final LoginUser loginUser;
    private final ToastUtils toaster;

    public LoginGuard(LoginUser loginUser, ToastUtils toaster) {
        this.loginUser = loginUser;
        this.toaster = toaster;
    }

    /**
     * nav to target page if logged in; otherwise nav to login page
     */
    public void navigateIfLoggedIn(Postcard postcard, Context context) {
        navigateIfLoggedIn(postcard, context, false, null);
    }

    /**
     * nav to target page if logged in; otherwise nav to login page
     *
     * @param tip hint not login
     */
    public void navigateIfLoggedIn(Postcard postcard, Context context, boolean tip) {
        navigateIfLoggedIn(postcard, context, tip, null);
    }

    /**
     * Navigates only when logged in and postcard is non-null; a null postcard falls through to the
     * login page even for a logged-in user. msg replaces the default hint only when it is
     * non-empty, and is shown only if tip is true.
     */
    public void navigateIfLoggedIn(Postcard postcard, Context context, boolean tip, String msg) {
        if (loginUser.isLogin() && postcard != null) {
            postcard.navigation(context);
        } else {
            if (tip) {
                if (TextUtils.isEmpty(msg)) {
                    toaster.showText("无法使用该功能，请先登录");
                } else {
                    toaster.showText(msg);
                }
            }
            // Runs whether or not a hint was shown.
            ARouter.getInstance().build("/wch/login").navigation(context);
        }
    }

    /**
     * Check if logged in, without showing a tip.
     */
    public boolean isLoggedIn() {
        return isLoggedInWithHint(false);
    }

    /**
     * Check if logged in and show tip if not logged in.
     */
    public boolean isLoggedInWithHint(boolean tip) {
        // The hint appears only when the user is not logged in and tip is true.
        if (!loginUser.isLogin() && tip) {
            toaster.showText("无法使用该功能，请先登录");
        }
        // isLogin is read again here, so a change after the hint is reflected in the result.
        return loginUser.isLogin();
    }

}
