/*
 * Pairs the home screen's view, which can render a HomePageData page, with a presenter that
 * declares nothing beyond LoadingCallback.
 */
package com.telladex.yingbao.home;

import com.telladex.xm.common.LoadingCallback;
import com.telladex.xm.common.StateView;
import com.telladex.yingbao.data.HomePageData;

public class HomeContract {

    interface View extends StateView<Presenter> {
        void showHomePage(HomePageData data);
    }

    interface Presenter extends LoadingCallback {
    }
}
