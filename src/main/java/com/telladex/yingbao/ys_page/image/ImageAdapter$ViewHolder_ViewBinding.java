/*
 * Binds and unbinds the two views of an ImageAdapter.ViewHolder. The constructor looks them up by
 * id in the item view and stores them on the holder, and unbind clears them again.
 */
package com.telladex.yingbao.ys_page.image;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telladex.yingbao.R;

public class ImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageAdapter.ViewHolder target;

  public ImageAdapter$ViewHolder_ViewBinding(ImageAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch shows up at bind time.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.fs, "field 'ivImage'", ImageView.class);
    target.tvDatetime = Utils.findRequiredViewAsType(source, R.id.nf, "field 'tvDatetime'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvDatetime = null;
  }
}
