package com.telladex.xm.theme.listener;

/**
 * @desc: 主题相关组件的标记接口，本身没有方法
 *
 */

public interface ThemeListener {

}
