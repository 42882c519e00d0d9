package com.telladex.yingbao.me;

public class UserViewModule {

    /**
     * Holds the fragment that the presenter will call back into.
     */
    private UserContract.View2 view;

    UserViewModule(UserContract.View2 view) {
        this.view = com.google.common.base.Preconditions.checkNotNull(view);
    }

    UserContract.View2 getView() {
        return view;
    }
}
