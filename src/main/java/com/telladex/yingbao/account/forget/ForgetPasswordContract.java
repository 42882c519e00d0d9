/*
 * Defines the calls between the forgot-password screen and its presenter.
 */
package com.telladex.yingbao.account.forget;

import com.telladex.xm.common.LoadingCallback;
import com.telladex.xm.common.StateView;

/**
 * 忘记密码合同接口
 */

interface ForgetPasswordContract {

    /**
     * Calls the presenter makes on the screen: countdown ticks, the countdown reset, the
     * submitting dialog and a success signal.
     */
    interface View extends StateView<Presenter> {

        void updateCountdown(long countdown);

        void onResetSuccess();

        void showLoadingDialog();

        void resetCountdown();
    }

    /**
     * Calls the screen makes on the presenter, on top of those in LoadingCallback.
     */
    interface Presenter extends LoadingCallback {

        /**
         * 请求验证码
         */
        void requestAuthCode(String phoneNumber);

        /**
         * 提交手机号、验证码和新密码
         */
        void resetPassword(String phoneNumber, String authCode, String pass);

    }
}
