/*
 * Pairs the form view with its presenter. The view reports loading, countdown ticks, countdown end
 * and success. The presenter handles registration and code requests and exposes the reg type.
 */
package com.telladex.yingbao.account.register;

import com.telladex.xm.common.LoadingCallback;
import com.telladex.xm.common.StateView;

interface RegisterContract {

    interface View extends StateView<Presenter> {

        void onRegisterSuccess();

        void showLoadingDialog();

        void showCountdown(long remain);

        void onCountdownFinished();
    }


    interface Presenter extends LoadingCallback {
        void register(String account, String code, String pass);

        void requestAuthCode(String account);

        String getRegType();
    }

}
