/*
 * Supplies the module's view for the presenter. get, provideView and createView all end in
 * requireView, which throws NullPointerException with a message when the module returns a null
 * view.
 */
package com.telladex.yingbao.account.login.sms;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewProvider implements Factory<SmsLoginContract.View> {
    private SmsLoginModule module;

    @Override
    public SmsLoginContract.View get() {
        return provideView();
    }

    public SmsLoginContract.View provideView() {
        return createView(module);
    }

    public static SmsLoginContract.View createView(SmsLoginModule instance) {
        return requireView(instance);
    }

    public static SmsLoginContract.View requireView(SmsLoginModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
