/*
 * Holds the YsUserView that the component passes to the presenter; the fragment creates it with
 * itself in setupComponent.
 */
package com.telladex.yingbao.ys_page;

public class ViewModule {
    private YsUserContract.YsUserView view;

    ViewModule(YsUserContract.YsUserView view) {
        this.view = com.google.common.base.Preconditions.checkNotNull(view);
    }

    YsUserContract.YsUserView getView() {
        return view;
    }
}
