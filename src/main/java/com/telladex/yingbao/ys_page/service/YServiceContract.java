/*
 * Pairs the service list view, which receives either a first page or later pages of YService
 * records, with its presenter type, which adds nothing to LoadingCallback.
 */
package com.telladex.yingbao.ys_page.service;

import com.telladex.xm.common.DataStateView;
import com.telladex.xm.common.LoadingCallback;
import com.telladex.yingbao.data.YService;

import java.util.List;

public interface YServiceContract {
    interface ServiceView extends DataStateView<ServicePresenter> {
        void showServices(List<YService> services);

        void appendServices(List<YService> services);
    }

    interface ServicePresenter extends LoadingCallback {

    }
}
