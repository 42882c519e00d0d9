/*
 * Injects YsUserFragment's fields; the implementation is built through
 * YsUserComponentImpl.builder.
 */
package com.telladex.yingbao.ys_page;

public interface YsUserComponent {
    void inject(YsUserFragment ysUserFragment);
}
