// Stand-in for the tab fragment switcher's adapter (not served; the code only writes its
// obfuscated name): makes the fragment of a tab, names its tag, and counts the tabs.
package com.a.a;

import android.support.v4.app.Fragment;

public interface b_2 {
    /** A new fragment for the tab at position. */
    Fragment a(int position);

    /** The fragment-manager tag of the tab at position. */
    String b(int position);

    /** How many tabs there are. */
    int a();
}
