/*
 * Holds the view it was given, refusing null at construction, and returns that same view from
 * every provideView call.
 */
package com.telladex.yingbao.ys_page.service;

import com.google.common.base.Preconditions;

public class ServiceViewModule {
    private YServiceContract.ServiceView view;

    public ServiceViewModule(YServiceContract.ServiceView view) {
        this.view = Preconditions.checkNotNull(view);
    }

    YServiceContract.ServiceView provideView() {
        return view;
    }
}
