package com.telladex.yingbao.yuesao.detail;

import com.telladex.xm.common.LoadingCallback;
import com.telladex.xm.common.StateView;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.data.YueSaoService;
import com.telladex.yingbao.yuesao.AppointmentManagement;

/**
 * Pairs the fragment-side Presenter with the View2 that loads and holds the service data.
 */
interface YueSaoInfoContract {
  interface Presenter extends StateView<View2> {
    void renderService(YueSaoService service);
  }

  interface View2 extends LoadingCallback {
    void loadService();

    AppointmentManagement getAppointmentManagement();

    YueSaoService getService();

    LoginUser getLoginUser();
  }
}
