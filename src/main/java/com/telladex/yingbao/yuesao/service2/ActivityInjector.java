/*
 * Declares the single-method contract a component uses to fill an activity's dependencies.
 */
package com.telladex.yingbao.yuesao.service2;

public interface ActivityInjector {
    void inject(YActivity activity);
}
