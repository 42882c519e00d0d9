/*
 * Binds the nine views of SearchAdapter.ViewHolder. Besides the six text and image views shared
 * with the recommend row, it binds the booking button, the FlowLayout tag container and the
 * recommend badge. unbind nulls them all.
 */
package com.telladex.yingbao.yuesao.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.telladex.yingbao.R;

public class SearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.ViewHolder holder;

  public SearchAdapter$ViewHolder_ViewBinding(SearchAdapter.ViewHolder holder, View source) {
    this.holder = holder;
    // Each lookup throws when its id is missing under source or the view has another type. That
    // includes R.id.n8, R.id.hh and R.id.fu, which this row layout must contain.
    holder.ivImg = Utils.findRequiredViewAsType(source, R.id.ft, "field 'ivImg'", ImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.o0, "field 'tvName'", TextView.class);
    holder.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.nv, "field 'tvIntroduction'", TextView.class);
    holder.tvIdentityIntroduced = Utils.findRequiredViewAsType(source, R.id.nq, "field 'tvIdentityIntroduced'", TextView.class);
    holder.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.ok, "field 'tvServicePrice'", TextView.class);
    holder.tvServiceDuration = Utils.findRequiredViewAsType(source, R.id.og, "field 'tvServiceDuration'", TextView.class);
    holder.tvBtnYuyue = Utils.findRequiredViewAsType(source, R.id.n8, "field 'tvBtnYuyue'", TextView.class);
    // The container is looked up as FlowLayout, so a different view type under R.id.hh fails here.
    holder.llTagContainer = Utils.findRequiredViewAsType(source, R.id.hh, "field 'llTagContainer'", FlowLayout.class);
    holder.ivIsRecommend = Utils.findRequiredViewAsType(source, R.id.fu, "field 'ivIsRecommend'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchAdapter.ViewHolder holder = this.holder;
    // Unbinding twice throws, because the holder reference is cleared on the first call.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    // Nulling every field lets the holder drop its views once the row is released.
    holder.ivImg = null;
    holder.tvName = null;
    holder.tvIntroduction = null;
    holder.tvIdentityIntroduced = null;
    holder.tvServicePrice = null;
    holder.tvServiceDuration = null;
    holder.tvBtnYuyue = null;
    holder.llTagContainer = null;
    holder.ivIsRecommend = null;
  }
}
