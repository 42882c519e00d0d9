/*
 * Static helper that assigns a presenter directly into an activity's package-private presenter
 * field.
 */
package com.telladex.yingbao.yuesao.service2;

public final class ActivityPresenterInjector {

    public static void injectPresenter(YActivity instance,
                                       YPresenter presenter) {
        instance.presenter = presenter;
    }
}
