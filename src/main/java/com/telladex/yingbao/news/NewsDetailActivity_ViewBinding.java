/*
 * Binds the detail screen's container to fragmentLayout and clears it on unbind; a second unbind
 * throws because the target is already nulled.
 */
package com.telladex.yingbao.news;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telladex.yingbao.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks that id or it is not a FrameLayout, so onCreate fails before the
    // web view is built without a container.
    target.fragmentLayout = Utils.findRequiredViewAsType(source, R.id.ej, "field 'fragmentLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NewsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentLayout = null;
  }
}
