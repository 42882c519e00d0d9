/*
 * Binds MainActivity's five view fields to views found under the given root and clears them on
 * unbind; each binding works once, and a second unbind throws IllegalStateException.
 */
package com.telladex.yingbao;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telladex.yingbao.ui.widget.BottomNavigatorView;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException, naming the field, when the id is
        // missing or the view has the wrong type.
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.e5, "field 'flContainer'", FrameLayout.class);
        target.viewDivider = Utils.findRequiredView(source, R.id.pg, "field 'viewDivider'");
        target.bottomNavigatorView = Utils.findRequiredViewAsType(source, R.id.b0, "field 'bottomNavigatorView'", BottomNavigatorView.class);
        target.tvNavigator1 = Utils.findRequiredViewAsType(source, R.id.o3, "field 'tvNavigator1'", TextView.class);
        target.tvNavigator3 = Utils.findRequiredViewAsType(source, R.id.o4, "field 'tvNavigator3'", TextView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind trips the check above.
        this.target = null;

        target.flContainer = null;
        target.viewDivider = null;
        target.bottomNavigatorView = null;
        target.tvNavigator1 = null;
        target.tvNavigator3 = null;
    }
}
