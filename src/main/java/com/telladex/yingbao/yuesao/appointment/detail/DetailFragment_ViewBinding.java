/*
 * Binds DetailFragment's seventeen view fields and its four clickable views, and undoes both in
 * unbind. The two buttons and the two service-date text views get DebouncingOnClickListener
 * instances that forward to onViewClicked. Each of those views is also kept in a private field, so
 * unbind can detach its listener after the target fields are cleared.
 */
package com.telladex.yingbao.yuesao.appointment.detail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telladex.yingbao.R;

public class DetailFragment_ViewBinding implements Unbinder {
  private DetailFragment target;

  /**
   * Kept only so unbind can remove the click listeners; the fragment's own fields are nulled
   * separately.
   */
  private View btnCancelView;
  private View btnSubmitView;
  private View serviceStartDateView;
  private View serviceEndDateView;

  /**
   * Every lookup is required: a missing id throws IllegalStateException naming the field and, for
   * clickable views, the handler method too.
   */
  public DetailFragment_ViewBinding(final DetailFragment target, View source) {
    this.target = target;

    View view;
    target.llYuesaoContainer = Utils.findRequiredViewAsType(source, R.id.hk, "field 'llYuesaoContainer'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.o0, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.ob, "field 'tvPhone'", TextView.class);
    target.tvDueDate = Utils.findRequiredViewAsType(source, R.id.nh, "field 'tvDueDate'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.of, "field 'tvResult'", TextView.class);
    target.tvMeetingDate = Utils.findRequiredViewAsType(source, R.id.nx, "field 'tvMeetingDate'", TextView.class);
    target.tvMeetingLocation = Utils.findRequiredViewAsType(source, R.id.ny, "field 'tvMeetingLocation'", TextView.class);
    // Clickable views are first found as plain View so the same reference can take the listener,
    // then cast to the field's type; a wrong type throws at the cast.
    view = Utils.findRequiredView(source, R.id.b7, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.b7, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it after the
    // current one, so a quick double tap does not open two dialogs or send two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.bg, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBB = Utils.findRequiredViewAsType(source, R.id.gp, "field 'llBB'", LinearLayout.class);
    target.llContactInfo = Utils.findRequiredViewAsType(source, R.id.gs, "field 'llContactInfo'", LinearLayout.class);
    target.llServiceInfo = Utils.findRequiredViewAsType(source, R.id.hf, "field 'llServiceInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ol, "field 'tvServiceStartDate' and method 'onViewClicked'");
    target.tvServiceStartDate = Utils.castView(view, R.id.ol, "field 'tvServiceStartDate'", TextView.class);
    serviceStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.oh, "field 'tvServiceEndDate' and method 'onViewClicked'");
    target.tvServiceEndDate = Utils.castView(view, R.id.oh, "field 'tvServiceEndDate'", TextView.class);
    serviceEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.oi, "field 'tvServiceName'", TextView.class);
    target.tvServicePhone = Utils.findRequiredViewAsType(source, R.id.oj, "field 'tvServicePhone'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.n9, "field 'tvCode'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailFragment target = this.target;
    // A second unbind throws IllegalStateException; the target check comes first, so nothing is
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llYuesaoContainer = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvDueDate = null;
    target.tvResult = null;
    target.tvMeetingDate = null;
    target.tvMeetingLocation = null;
    target.btnCancel = null;
    target.btnSubmit = null;
    target.llBB = null;
    target.llContactInfo = null;
    target.llServiceInfo = null;
    target.tvServiceStartDate = null;
    target.tvServiceEndDate = null;
    target.tvServiceName = null;
    target.tvServicePhone = null;
    target.tvCode = null;

    // Listeners are removed last, so the views no longer hold the anonymous listeners that
    // reference the fragment.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    serviceStartDateView.setOnClickListener(null);
    serviceStartDateView = null;
    serviceEndDateView.setOnClickListener(null);
    serviceEndDateView = null;
  }
}
