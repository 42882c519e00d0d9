/*
 * Supplies the view held by a ViewModule. provideView just delegates to provideViewChecked, which
 * throws NullPointerException with its message if the module's view is null. A null module throws
 * NullPointerException on the getView call.
 */
package com.telladex.yingbao.ys_page.appointment;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

public final class ViewProvider implements Factory<AppointmentContract.View> {
    private ViewModule module;

    @Override
    public AppointmentContract.View get() {
        return provideView(module);
    }

    public static AppointmentContract.View provideView(ViewModule instance) {
        return provideViewChecked(instance);
    }

    public static AppointmentContract.View provideViewChecked(ViewModule instance) {
        return checkNotNull(
                instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
