/*
 * Holds the fragment that the presenter calls back into, and rejects null at construction.
 */
package com.telladex.yingbao.me;

public class UserViewModule {

    private UserContract.View view;

    UserViewModule(UserContract.View view) {
        this.view = com.google.common.base.Preconditions.checkNotNull(view);
    }

    UserContract.View getView() {
        return view;
    }
}
