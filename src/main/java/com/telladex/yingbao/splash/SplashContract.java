/*
 * Splash view and presenter pair: the presenter proceeds at once or after a countdown, and the
 * view then navigates to login or to the main screen.
 */
package com.telladex.yingbao.splash;

import com.telladex.xm.common.LoadingCallback;
import com.telladex.xm.common.StateView;

interface SplashContract {
    interface SplashContractView extends StateView<SplashContractPresenter> {
        void navigateToLogin();

        void navigateToMain();
    }

    interface SplashContractPresenter extends LoadingCallback {
        void startCountdown();

        void proceed();
    }
}
