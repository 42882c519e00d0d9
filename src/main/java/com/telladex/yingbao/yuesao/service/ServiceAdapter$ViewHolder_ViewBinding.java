/*
 * Binds the six views of a ServiceAdapter.ViewHolder by resource id at construction and clears
 * them on unbind.
 */
package com.telladex.yingbao.yuesao.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telladex.yingbao.R;

public class ServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceAdapter.ViewHolder target;

  public ServiceAdapter$ViewHolder_ViewBinding(ServiceAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the inflated row or the view has
    // another type, and the quoted field name goes into that error.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ft, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.o0, "field 'tvName'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.nv, "field 'tvIntroduction'", TextView.class);
    target.tvIdentityIntroduced = Utils.findRequiredViewAsType(source, R.id.nq, "field 'tvIdentityIntroduced'", TextView.class);
    target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.ok, "field 'tvServicePrice'", TextView.class);
    target.tvServiceDuration = Utils.findRequiredViewAsType(source, R.id.og, "field 'tvServiceDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceAdapter.ViewHolder target = this.target;
    // unbind works only once: the target is cleared first, so a second call throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.tvIntroduction = null;
    target.tvIdentityIntroduced = null;
    target.tvServicePrice = null;
    target.tvServiceDuration = null;
  }
}
