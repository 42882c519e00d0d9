/*
 * Connects a RecordAdapter.ViewHolder to the views inside its item view, and later detaches them.
 * The constructor looks up four views by id and stores them in the holder's fields. unbind clears
 * those fields and the stored holder, so each binding can be unbound only once.
 */
package com.telladex.yingbao.record;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telladex.yingbao.R;

public class RecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecordAdapter.ViewHolder target;

  public RecordAdapter$ViewHolder_ViewBinding(RecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // so the item layout must contain all four views.
    target.tvAgeStr = Utils.findRequiredViewAsType(source, R.id.mu, "field 'tvAgeStr'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.bn, "field 'cardView'", CardView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.fs, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.oq, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordAdapter.ViewHolder target = this.target;
    // A second call to unbind stops here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgeStr = null;
    target.cardView = null;
    target.ivImage = null;
    target.tvTitle = null;
  }
}
