/*
 * Binds and releases the views of one yuesao row held by DetailFragment.ViewHolder;
 * ButterKnife.bind in the holder's constructor runs the constructor here.
 */
package com.telladex.yingbao.yuesao.appointment.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telladex.yingbao.R;

public class DetailFragment$ViewHolder_ViewBinding implements Unbinder {
  private DetailFragment.ViewHolder target;

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws
   * IllegalStateException naming the field, so the row layout must contain all eight views.
   */
  public DetailFragment$ViewHolder_ViewBinding(DetailFragment.ViewHolder target, View source) {
    this.target = target;

    target.ivBtnDelete = Utils.findRequiredViewAsType(source, R.id.fp, "field 'ivBtnDelete'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ft, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.o0, "field 'tvName'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.nv, "field 'tvIntroduction'", TextView.class);
    target.tvIdentityIntroduced = Utils.findRequiredViewAsType(source, R.id.nq, "field 'tvIdentityIntroduced'", TextView.class);
    target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.ok, "field 'tvServicePrice'", TextView.class);
    target.tvServiceDuration = Utils.findRequiredViewAsType(source, R.id.og, "field 'tvServiceDuration'", TextView.class);
    target.mRadioButton = Utils.findRequiredViewAsType(source, R.id.jt, "field 'mRadioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    // unbind works once: the first call drops the target reference and clears every field, and a
    // second call finds target null and throws.
    DetailFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBtnDelete = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvIntroduction = null;
    target.tvIdentityIntroduced = null;
    target.tvServicePrice = null;
    target.tvServiceDuration = null;
    target.mRadioButton = null;
  }
}
