// Stand-in for the tab fragment switcher's adapter FragmentNavigatorAdapter (not served): makes
// the fragment of a tab, names its tag, and counts the tabs.
package com.a.a;

import android.support.v4.app.Fragment;

public interface FragmentNavigatorAdapter {
    /** A new fragment for the tab at position. */
    Fragment onCreateFragment(int position);

    /** The fragment-manager tag of the tab at position. */
    String getTag(int position);

    /** How many tabs there are. */
    int getCount();
}
