// Stand-in for the tab fragment switcher FragmentNavigator (not served): adds each tab's fragment
// once under its adapter tag into the container, shows the selected one and hides the others, and
// keeps the current position across state saves under "extra_current_position".
package com.a.a;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentNavigator {
    private static final String EXTRA_CURRENT_POSITION = "extra_current_position";

    private final FragmentManager fragmentManager;
    private final FragmentNavigatorAdapter adapter;
    private final int containerId;
    private int defaultPosition;
    private int currentPosition = -1;

    public FragmentNavigator(FragmentManager fragmentManager, FragmentNavigatorAdapter adapter, int containerId) {
        this.fragmentManager = fragmentManager;
        this.adapter = adapter;
        this.containerId = containerId;
    }

    /** The position used when there is no saved one. */
    public void setDefaultPosition(int defaultPosition) {
        this.defaultPosition = defaultPosition;
    }

    /** Restores the current position saved by onSaveInstanceState, or takes the default one. */
    public void onCreate(Bundle savedInstanceState) {
        currentPosition = savedInstanceState != null
                ? savedInstanceState.getInt(EXTRA_CURRENT_POSITION, defaultPosition)
                : defaultPosition;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(EXTRA_CURRENT_POSITION, currentPosition);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** The fragment of the current tab, null before it was shown. */
    public Fragment getCurrentFragment() {
        return fragmentManager.findFragmentByTag(adapter.getTag(currentPosition));
    }

    /**
     * Shows the tab at position and hides the others. reset: a fragment the tab already has is
     * replaced by a new one. allowingStateLoss: commit even after the state was saved.
     */
    public void showFragment(int position, boolean reset, boolean allowingStateLoss) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < adapter.getCount(); i++) {
            Fragment other = fragmentManager.findFragmentByTag(adapter.getTag(i));
            if (i != position && other != null && !other.isHidden()) {
                transaction.hide(other);
            }
        }
        String tag = adapter.getTag(position);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null && reset) {
            transaction.remove(fragment);
            fragment = null;
        }
        if (fragment == null) {
            transaction.add(containerId, adapter.onCreateFragment(position), tag);
        } else {
            transaction.show(fragment);
        }
        if (allowingStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
        fragmentManager.executePendingTransactions();
        currentPosition = position;
    }
}
