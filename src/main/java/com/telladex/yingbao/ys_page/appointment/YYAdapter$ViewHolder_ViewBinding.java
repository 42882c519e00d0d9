/*
 * Binds and releases the six TextView fields of a YYAdapter row holder. The constructor looks up
 * each view by id in the row and casts it to TextView; a missing id or a wrong view type throws
 * immediately, naming the field. unbind sets the fields to null so the holder no longer references
 * the views, and a second call throws IllegalStateException.
 */
package com.telladex.yingbao.ys_page.appointment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telladex.yingbao.R;

public class YYAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YYAdapter.ViewHolder target;

  public YYAdapter$ViewHolder_ViewBinding(YYAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.oo, "field 'tvStatus'", TextView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.nb, "field 'tvContactName'", TextView.class);
    target.tvDueDate = Utils.findRequiredViewAsType(source, R.id.nh, "field 'tvDueDate'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.na, "field 'tvContact'", TextView.class);
    target.tvYyMeetingDate = Utils.findRequiredViewAsType(source, R.id.p2, "field 'tvYyMeetingDate'", TextView.class);
    target.tvYyMeetingLocation = Utils.findRequiredViewAsType(source, R.id.p3, "field 'tvYyMeetingLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    YYAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which is how a repeated unbind is detected.
    this.target = null;

    target.tvStatus = null;
    target.tvContactName = null;
    target.tvDueDate = null;
    target.tvContact = null;
    target.tvYyMeetingDate = null;
    target.tvYyMeetingLocation = null;
  }
}
