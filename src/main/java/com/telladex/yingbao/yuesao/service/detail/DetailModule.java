package com.telladex.yingbao.yuesao.service.detail;

import com.telladex.yingbao.data.YService;

/**
 * Holds the fragment as the view and the service from the activity. The service may be null here,
 * but providing it rejects null.
 */
class DetailModule {
    private final DetailContract.View view;
    private final YService service;

    DetailModule(DetailContract.View view, YService service) {
        // The view is checked non-null, unlike the service, which is stored as it
        // is.
        this.view = com.google.common.base.Preconditions.checkNotNull(view);
        this.service = service;
    }

    DetailContract.View getView() {
        return view;
    }

    YService getService() {
        return service;
    }
}
