/*
 * Connects the floating button's clicks to ImageFragment.onFabClick through a debouncing listener
 * that drops repeated clicks in quick succession, and removes that listener on unbind.
 */
package com.telladex.yingbao.ys_page.image;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telladex.yingbao.R;

public class ImageFragment_ViewBinding implements Unbinder {
  private ImageFragment target;

  private View fabView;

  public ImageFragment_ViewBinding(final ImageFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.dx, "method 'onFabClick'");
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws instead of running twice.
    target = null;

    fabView.setOnClickListener(null);
    fabView = null;
  }
}
