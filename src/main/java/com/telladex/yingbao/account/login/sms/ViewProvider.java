package com.telladex.yingbao.account.login.sms;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's view; a null view throws instead of being injected.
 */
public final class ViewProvider implements Factory<SmsLoginContract.View2> {
    /**
     * Never assigned here, so get and provideView need it set before use; requireView takes the
     * module directly.
     */
    private SmsLoginModule module;

    @Override
    public SmsLoginContract.View2 get() {
        return provideView();
    }

    public SmsLoginContract.View2 provideView() {
        return createView(module);
    }

    public static SmsLoginContract.View2 createView(SmsLoginModule instance) {
        return requireView(instance);
    }

    public static SmsLoginContract.View2 requireView(SmsLoginModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
