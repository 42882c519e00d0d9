/*
 * Holds the YsUserView that the component passes to the presenter; the fragment creates it with
 * itself in injectComponent.
 */
package com.telladex.yingbao.ys_page;

public class ViewModule {
    private YsUserContract.YsUserView view;

    ViewModule(YsUserContract.YsUserView view) {
        this.view = com.google.a.a.a_2.a(view);
    }

    YsUserContract.YsUserView getView() {
        return view;
    }
}
