/*
 * Binds the row views of a service list item into a view holder's fields and clears them again on
 * unbind.
 */
package com.telladex.yingbao.yuesao.service2;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telladex.yingbao.R;

public class YAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YAdapter.ViewHolder target;

  @UiThread
  public YAdapter$ViewHolder_ViewBinding(YAdapter.ViewHolder target, View source) {
    // Each lookup throws if the row layout lacks the id or the view has another type; the quoted
    // field name goes into that error message.
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.oo, "field 'tvStatus'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ft, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.o0, "field 'tvName'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.nv, "field 'tvIntroduction'", TextView.class);
    target.tvIdentityIntroduced = Utils.findRequiredViewAsType(source, R.id.nq, "field 'tvIdentityIntroduced'", TextView.class);
    target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.ok, "field 'tvServicePrice'", TextView.class);
    target.tvServiceDuration = Utils.findRequiredViewAsType(source, R.id.og, "field 'tvServiceDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    YAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since target is nulled on the first call before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views after unbinding.
    target.tvStatus = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvIntroduction = null;
    target.tvIdentityIntroduced = null;
    target.tvServicePrice = null;
    target.tvServiceDuration = null;
  }
}
