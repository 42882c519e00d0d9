/*
 * Carries the fragment as the presenter's view for the component, rejecting a null view at
 * construction.
 */
package com.telladex.yingbao.account.login.sms;

import static com.google.common.base.Preconditions.checkNotNull;

class SmsLoginModule {
    private final SmsLoginContract.View view;

    SmsLoginModule(SmsLoginContract.View view) {
        this.view = checkNotNull(view);
    }

    SmsLoginContract.View getView() {
        return view;
    }
}
