/*
 * Holds the non-null view that the view factory hands to a new presenter.
 */
package com.telladex.yingbao.yuesao.service2;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

public class YModule {
    private YContract.View view;

    public YModule(@NonNull YContract.View view) {
        this.view = Preconditions.checkNotNull(view);
    }

    YContract.View getView() {
        return view;
    }
}
