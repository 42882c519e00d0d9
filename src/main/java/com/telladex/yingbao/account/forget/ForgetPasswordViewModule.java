/*
 * Holds the screen's view so the component can hand it to the presenter. A null view is rejected
 * in the constructor.
 */
package com.telladex.yingbao.account.forget;

import com.google.common.base.Preconditions;

/**
 * 忘记密码模块的Component需要的依赖
 */
class ForgetPasswordViewModule {

    private final ForgetPasswordContract.View view;

    ForgetPasswordViewModule(ForgetPasswordContract.View view) {
        this.view = Preconditions.checkNotNull(view);
    }

    ForgetPasswordContract.View getView() {
        return view;
    }
}
