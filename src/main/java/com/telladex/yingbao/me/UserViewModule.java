package com.telladex.yingbao.me;

public class UserViewModule {

    /**
     * Holds the fragment that the presenter will call back into.
     */
    private UserContract.Presenter view;

    UserViewModule(UserContract.Presenter view) {
        this.view = com.google.common.base.Preconditions.checkNotNull(view);
    }

    UserContract.Presenter getView() {
        return view;
    }
}
