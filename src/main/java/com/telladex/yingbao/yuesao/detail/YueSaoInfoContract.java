package com.telladex.yingbao.yuesao.detail;

import com.telladex.xm.common.LoadingCallback;
import com.telladex.xm.common.StateView;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.data.YueSaoService;
import com.telladex.yingbao.yuesao.AppointmentManagement;

/**
 * Pairs the fragment-side View with the Presenter that loads and holds the service data.
 */
interface YueSaoInfoContract {
  interface View extends StateView<Presenter> {
    void renderService(YueSaoService service);
  }

  interface Presenter extends LoadingCallback {
    void loadService();

    AppointmentManagement getAppointmentManagement();

    YueSaoService getService();

    LoginUser getLoginUser();
  }
}
