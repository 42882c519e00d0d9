/*
 * The single entry point a component uses to fill a UserFragment's fields.
 */
package com.telladex.yingbao.me;

public interface UserFragmentInjector {
    void inject(UserFragment fragment);
}
