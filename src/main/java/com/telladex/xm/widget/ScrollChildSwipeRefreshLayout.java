/*
 * Swipe-to-refresh layout whose pull gesture can be tied to a chosen inner view, so refresh only
 * starts once that view can scroll no further up; with no view chosen, the default check applies.
 */
package com.telladex.xm.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

public class ScrollChildSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Null until setScrollUpChild is called, and while null the base class decides; a direction of
     * -1 below asks whether the view can still scroll up.
     */
    private View scrollUpChild;

    public ScrollChildSwipeRefreshLayout(Context context) {
        super(context);
    }

    public ScrollChildSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canChildScrollUp() {
        if (scrollUpChild != null) {
            return ViewCompat.canScrollVertically(scrollUpChild, -1);
        }
        return super.canChildScrollUp();
    }

    public void setScrollUpChild(View view) {
        scrollUpChild = view;
    }
}
