/*
 * Binds the seven TextView fields of a YAdapter.ViewHolder to child views of its row by id, and
 * clears them again on unbind.
 */
package com.telladex.yingbao.ys_page.service;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telladex.yingbao.R;

public class YAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YAdapter.ViewHolder target;

  public YAdapter$ViewHolder_ViewBinding(YAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found or the view is not a TextView, and the quoted
    // field name is used in that error message.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.oo, "field 'tvStatus'", TextView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.nb, "field 'tvContactName'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.na, "field 'tvContact'", TextView.class);
    target.tvYServiceDuration = Utils.findRequiredViewAsType(source, R.id.oy, "field 'tvYServiceDuration'", TextView.class);
    target.tvYServicePrice = Utils.findRequiredViewAsType(source, R.id.oz, "field 'tvYServicePrice'", TextView.class);
    target.tvServiceStartDate = Utils.findRequiredViewAsType(source, R.id.ol, "field 'tvServiceStartDate'", TextView.class);
    target.tvServiceEndDate = Utils.findRequiredViewAsType(source, R.id.oh, "field 'tvServiceEndDate'", TextView.class);
  }

  @Override
  public void unbind() {
    YAdapter.ViewHolder target = this.target;
    // unbind works only once: target is nulled first, so a second call throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields drops its references to the row's views.
    target.tvStatus = null;
    target.tvContactName = null;
    target.tvContact = null;
    target.tvYServiceDuration = null;
    target.tvYServicePrice = null;
    target.tvServiceStartDate = null;
    target.tvServiceEndDate = null;
  }
}
