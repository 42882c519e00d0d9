/*
 * Binds the four views of one news row into a NewsItemViewHolder's fields and clears them again on
 * unbind.
 */
package com.telladex.yingbao.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telladex.yingbao.R;

public class HomeFragment$NewsItemViewHolder_ViewBinding implements Unbinder {
  private HomeFragment.NewsItemViewHolder target;

  public HomeFragment$NewsItemViewHolder_ViewBinding(HomeFragment.NewsItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view has another type, so all four holder
    // fields are non-null once the constructor returns.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.fs, "field 'ivImage'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.oq, "field 'tvContent'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.nu, "field 'tvIntro'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.ot, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment.NewsItemViewHolder target = this.target;
    // A second unbind finds target already null and throws; the fields are cleared only on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvContent = null;
    target.tvIntro = null;
    target.tvType = null;
  }
}
