// Stand-in for swipeback's ActivityLifecycleHelper (com.aitangba:swipeback, not served): the
// activity lifecycle callbacks App registers. They keep the list of live activities and put each
// screen's content in a layout that finishes the screen when a drag that starts at its left edge
// goes a third of its width to the right, unless it is the bottom screen of the list.
package com.aitangba.swipeback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.LinkedList;

public class ActivityLifecycleHelper implements Application.ActivityLifecycleCallbacks {
    private final LinkedList<Activity> activities = new LinkedList<>();

    public static ActivityLifecycleHelper build() {
        return new ActivityLifecycleHelper();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        if (content != null && !(content instanceof SwipeLayout)) {
            decor.removeView(content);
            SwipeLayout layout = new SwipeLayout(activity);
            layout.addView(content);
            decor.addView(layout, 0);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /** Takes over a drag from the left edge; its content follows the finger. */
    private class SwipeLayout extends FrameLayout {
        private final Activity activity;
        private final int edge = (int) (24 * getResources().getDisplayMetrics().density);
        private final int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        private float startX = -1;

        SwipeLayout(Activity activity) {
            super(activity);
            this.activity = activity;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                startX = ev.getX() <= edge && hasOneBelow() ? ev.getX() : -1;
            }
            return startX >= 0 && ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getX() - startX > slop;
        }

        /** Whether a screen that stays open lies below this one. */
        private boolean hasOneBelow() {
            for (Activity below : activities) {
                if (below == activity) {
                    return false;
                } else if (!below.isFinishing()) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (startX < 0) {
                return super.onTouchEvent(ev);
            }
            float dx = Math.max(0, ev.getX() - startX);
            if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
                getChildAt(0).setTranslationX(dx);
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                getChildAt(0).setTranslationX(0);
                startX = -1;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && dx > getWidth() / 3f) {
                    activity.finish();
                }
            }
            return true;
        }
    }
}
