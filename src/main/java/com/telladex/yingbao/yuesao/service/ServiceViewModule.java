/*
 * Holds the view given at construction, rejecting null, and hands it back to provider code.
 */
package com.telladex.yingbao.yuesao.service;

import static com.google.common.base.Preconditions.checkNotNull;

public class ServiceViewModule {
    private ServiceContract.View view;

    ServiceViewModule(ServiceContract.View view) {
        this.view = checkNotNull(view);
    }

    ServiceContract.View getView() {
        return view;
    }

}
