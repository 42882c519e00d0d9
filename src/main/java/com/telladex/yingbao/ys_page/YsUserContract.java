/*
 * Declares the interfaces between the profile fragment and its presenter: the view loads the user
 * and shows a service record, and the presenter receives its lifecycle calls through
 * LoadingCallback.
 */
package com.telladex.yingbao.ys_page;

import com.telladex.xm.common.IView;
import com.telladex.xm.common.LoadingCallback;
import com.telladex.yingbao.data.YueSaoService;

public class YsUserContract {
    interface YsUserView extends IView<Presenter> {

        void loadUser();

        void showService(YueSaoService service);

    }

    interface Presenter extends LoadingCallback {
    }
}
