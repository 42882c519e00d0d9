/*
 * Contract for the service list: the view either replaces or appends lists of YueSaoService items,
 * and the presenter inherits its loading methods from PaginateCallback.
 */
package com.telladex.yingbao.yuesao.service;

import com.telladex.xm.common.DataStateView;
import com.telladex.xm.common.PaginateCallback;
import com.telladex.yingbao.data.YueSaoService;

import java.util.List;

/**
 * This specifies the contract between the view and the presenter.
 */
public class ServiceContract {

    interface View extends DataStateView<Presenter> {

        void showServices(List<YueSaoService> services);

        void appendServices(List<YueSaoService> services);
    }

    interface Presenter extends PaginateCallback {

    }

}
