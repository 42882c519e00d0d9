/*
 * Static setters that fill a presenter's package-private fields; injectFields calls attach, so it
 * needs the view already set, or attach would throw.
 */
package com.telladex.yingbao.yuesao.service2;

import com.telladex.yingbao.api.ServiceApi;

public final class PresenterInjector {

    public static void injectView(YPresenter instance, YContract.View view) {
        instance.view = view;
    }

    public static void injectRepository(YPresenter presenter, ServiceApi dataSource) {
        presenter.dataSource = dataSource;
    }

    public static void injectFields(YPresenter instance) {
        instance.attach();
    }
}
