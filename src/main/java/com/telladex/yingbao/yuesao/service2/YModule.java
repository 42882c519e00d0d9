package com.telladex.yingbao.yuesao.service2;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

/**
 * Holds the non-null view handed to the presenter.
 */
public class YModule {
    private YContract.View2 view;

    public YModule(@NonNull YContract.View2 view) {
        this.view = Preconditions.checkNotNull(view);
    }

    YContract.View2 getView() {
        return view;
    }
}
