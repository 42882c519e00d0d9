/*
 * Binds the fragment's floating action button by id and routes its clicks to onFabClick; unbind
 * reverses both.
 */
package com.telladex.yingbao.yuesao.service;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telladex.yingbao.R;

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  private View fabView;

  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dx, "field 'mFloatingActionButton' and method 'onFabClick'");
    target.mFloatingActionButton = Utils.castView(view, R.id.dx, "field 'mFloatingActionButton'", FloatingActionButton.class);
    fabView = view;
    // The debouncing listener suppresses clicks that arrive in quick succession, so one burst of
    // taps calls onFabClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClick();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFloatingActionButton = null;

    // The listener is detached as well, so the view no longer refers to the fragment after unbind.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
