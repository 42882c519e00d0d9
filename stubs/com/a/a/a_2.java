// Stand-in for the tab fragment switcher (not served; the code only writes its obfuscated name):
// adds each tab's fragment once under its adapter tag into the container, shows the selected one
// and hides the others, and keeps the current position across state saves under
// "extra_current_position".
package com.a.a;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class a_2 {
    private static final String EXTRA_CURRENT_POSITION = "extra_current_position";

    private final FragmentManager fragmentManager;
    private final b_2 adapter;
    private final int containerId;
    private int defaultPosition;
    private int currentPosition = -1;

    public a_2(FragmentManager fragmentManager, b_2 adapter, int containerId) {
        this.fragmentManager = fragmentManager;
        this.adapter = adapter;
        this.containerId = containerId;
    }

    /** The position used when there is no saved one. */
    public void b(int defaultPosition) {
        this.defaultPosition = defaultPosition;
    }

    /** Restores the current position saved by b(Bundle), or takes the default one. */
    public void a(Bundle savedInstanceState) {
        currentPosition = savedInstanceState != null
                ? savedInstanceState.getInt(EXTRA_CURRENT_POSITION, defaultPosition)
                : defaultPosition;
    }

    public void b(Bundle outState) {
        outState.putInt(EXTRA_CURRENT_POSITION, currentPosition);
    }

    public int a() {
        return currentPosition;
    }

    /** The fragment of the current tab, null before it was shown. */
    public Fragment b() {
        return fragmentManager.findFragmentByTag(adapter.b(currentPosition));
    }

    /**
     * Shows the tab at position and hides the others. reset: a fragment the tab already has is
     * replaced by a new one. allowingStateLoss: commit even after the state was saved.
     */
    public void a(int position, boolean reset, boolean allowingStateLoss) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < adapter.a(); i++) {
            Fragment other = fragmentManager.findFragmentByTag(adapter.b(i));
            if (i != position && other != null && !other.isHidden()) {
                transaction.hide(other);
            }
        }
        String tag = adapter.b(position);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null && reset) {
            transaction.remove(fragment);
            fragment = null;
        }
        if (fragment == null) {
            transaction.add(containerId, adapter.a(position), tag);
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
