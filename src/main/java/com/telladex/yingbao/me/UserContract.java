/*
 * Defines the user screen's view, which redraws user details, and its LoadingCallback presenter.
 */
package com.telladex.yingbao.me;

import com.telladex.xm.common.LoadingCallback;
import com.telladex.xm.common.StateView;

public class UserContract {

    interface View extends StateView<Presenter> {
        void showUserInfo();

    }

    interface Presenter extends LoadingCallback {
    }
}
