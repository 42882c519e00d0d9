/*
 * Binds the eight text views of the detail bottom sheet to InfoDetailBottomSheetViewHolder, and
 * nulls them on unbind. The holder binds against a BottomSheetDialog, so the lookups run in that
 * dialog's window after its content is set. Any id missing from the sheet layout, or not a
 * TextView, throws at bind time and the message names the field.
 */
package com.telladex.yingbao.yuesao.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telladex.yingbao.R;

public class YueSaoInfoFragment$InfoDetailBottomSheetViewHolder_ViewBinding implements Unbinder {
  private YueSaoInfoFragment.InfoDetailBottomSheetViewHolder target;

  public YueSaoInfoFragment$InfoDetailBottomSheetViewHolder_ViewBinding(
      YueSaoInfoFragment.InfoDetailBottomSheetViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.o0, "field 'tvName'", TextView.class);
    target.tvNational = Utils.findRequiredViewAsType(source, R.id.o1, "field 'tvNational'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.mt, "field 'tvAge'", TextView.class);
    target.tvZodiac = Utils.findRequiredViewAsType(source, R.id.p4, "field 'tvZodiac'", TextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.n_, "field 'tvConstellation'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.nj, "field 'tvEducation'", TextView.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.nw, "field 'tvLanguage'", TextView.class);
    target.tvSpecialty = Utils.findRequiredViewAsType(source, R.id.on, "field 'tvSpecialty'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before the views, so a repeated unbind
    // throws IllegalStateException instead of clearing twice.
    YueSaoInfoFragment.InfoDetailBottomSheetViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNational = null;
    target.tvAge = null;
    target.tvZodiac = null;
    target.tvConstellation = null;
    target.tvEducation = null;
    target.tvLanguage = null;
    target.tvSpecialty = null;
  }
}
