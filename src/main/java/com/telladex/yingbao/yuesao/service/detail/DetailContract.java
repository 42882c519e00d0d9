/*
 * Pairs the detail screen's view and presenter: the presenter loads or cancels a service, and the
 * view renders it or shows a submitting message.
 */
package com.telladex.yingbao.yuesao.service.detail;

import com.telladex.xm.common.BasePresenter;
import com.telladex.xm.common.BaseView;
import com.telladex.yingbao.data.YService;

interface DetailContract {
    interface View extends BaseView<Presenter> {

        void showService(YService service);

        void showProgress();
    }


    interface Presenter extends BasePresenter {
        void loadService();

        YService getService();

        void cancelService();
    }
}
