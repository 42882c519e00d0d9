/*
 * Component contract that injects a ServiceFragment's dependencies.
 */
package com.telladex.yingbao.yuesao.service;

/**
 * 服务fragment
 */
public interface ServiceComponent {
    void inject(ServiceFragment fragment);
}
