/*
 * Adds a fragment to a container view in one committed transaction. Guava's checkNotNull first
 * rejects a null manager or fragment with a NullPointerException.
 */
package com.telladex.xm.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentHelper {

    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int containerViewId){

        com.google.common.base.Preconditions.checkNotNull(fragmentManager);
        com.google.common.base.Preconditions.checkNotNull(fragment);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(containerViewId,fragment);
        // commit schedules the transaction rather than running it, so the fragment is not yet
        // attached when this method returns.
        fragmentTransaction.commit();
    }
}
