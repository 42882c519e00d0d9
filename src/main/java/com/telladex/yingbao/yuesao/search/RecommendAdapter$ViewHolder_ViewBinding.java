/*
 * Binds the six row views of RecommendAdapter.ViewHolder. The constructor looks up each view by
 * resource id under source and stores it in the matching holder field. unbind releases them again.
 */
package com.telladex.yingbao.yuesao.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telladex.yingbao.R;

public class RecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendAdapter.ViewHolder holder;

  public RecommendAdapter$ViewHolder_ViewBinding(RecommendAdapter.ViewHolder holder, View source) {
    this.holder = holder;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, so a layout change fails here instead of later.
    holder.ivImg = Utils.findRequiredViewAsType(source, R.id.ft, "field 'ivImg'", ImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.o0, "field 'tvName'", TextView.class);
    holder.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.nv, "field 'tvIntroduction'", TextView.class);
    holder.tvIdentityIntroduced = Utils.findRequiredViewAsType(source, R.id.nq, "field 'tvIdentityIntroduced'", TextView.class);
    holder.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.ok, "field 'tvServicePrice'", TextView.class);
    holder.tvServiceDuration = Utils.findRequiredViewAsType(source, R.id.og, "field 'tvServiceDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendAdapter.ViewHolder holder = this.holder;
    // A second unbind throws, because the first one cleared holder just below.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped first, and then each field is nulled so the holder no
    // longer keeps the views.
    this.holder = null;

    holder.ivImg = null;
    holder.tvName = null;
    holder.tvIntroduction = null;
    holder.tvIdentityIntroduced = null;
    holder.tvServicePrice = null;
    holder.tvServiceDuration = null;
  }
}
