/*
 * Contract for filling a YFragment's dependencies, implemented by DaggerServiceComponent.
 */
package com.telladex.yingbao.ys_page.service;

public interface ServiceComponent {
    void inject(YFragment fragment);
}
