/*
 * Pairs the settings view and presenter: the view receives its presenter and handles onLoggedOut,
 * and the presenter offers logout.
 */
package com.telladex.yingbao.setting;

import com.telladex.xm.common.LoadingCallback;
import com.telladex.xm.common.StateView;

interface SettingContract {
    interface SettingContractView extends StateView<SettingContractPresenter> {
        void onLoggedOut();
    }

    interface SettingContractPresenter extends LoadingCallback {
        void logout();
    }
}
