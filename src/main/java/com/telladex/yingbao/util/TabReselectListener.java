package com.telladex.yingbao.util;

/**
 * A tab page of MainActivity that reacts when its tab is tapped again while shown.
 */
public interface TabReselectListener {
    void onTabReselected();
}
