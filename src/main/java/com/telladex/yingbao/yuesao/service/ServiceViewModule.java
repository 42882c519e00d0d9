package com.telladex.yingbao.yuesao.service;

import static com.google.common.base.Preconditions.checkNotNull;

public class ServiceViewModule {
    private ServiceContract.View2 view;

    ServiceViewModule(ServiceContract.View2 view) {
        // A null view is rejected at construction.
        this.view = checkNotNull(view);
    }

    ServiceContract.View2 getView() {
        return view;
    }

}
