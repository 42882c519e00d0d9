/*
 * Fills the error-hint and loading-hint layouts of XmPaginate.VH from its item view. A missing id
 * or a wrong view type throws. unbind clears both fields once and throws on a second call.
 */
package com.telladex.xm.common;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telladex.xm.R;

public class XmPaginate$VH_ViewBinding implements Unbinder {
  private XmPaginate.VH target;

  public XmPaginate$VH_ViewBinding(XmPaginate.VH target, View source) {
    this.target = target;

    target.llRvLoadingErrorHint = Utils.findRequiredViewAsType(source, R.id.ll_rv_loading_error_hint, "field 'llRvLoadingErrorHint'", LinearLayout.class);
    target.llRvLoadingHit = Utils.findRequiredViewAsType(source, R.id.ll_rv_loading_hit, "field 'llRvLoadingHit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    XmPaginate.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.llRvLoadingErrorHint = null;
    target.llRvLoadingHit = null;
  }
}
