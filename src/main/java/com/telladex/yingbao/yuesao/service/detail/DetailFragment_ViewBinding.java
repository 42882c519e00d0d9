/*
 * Connects DetailFragment to its inflated layout. The constructor finds each required view by ID,
 * casts it to the field's type and stores it in the fragment, and attaches debounced click
 * listeners that all forward to onViewClicked. unbind reverses this by nulling the fields and
 * removing the listeners; it works once and throws if called again.
 */
package com.telladex.yingbao.yuesao.service.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telladex.yingbao.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class DetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null afterwards marks the binding as cleared.
   */
  private DetailFragment target;

  /**
   * The clickable views are kept here, apart from the fragment's fields, so unbind can still
   * detach their listeners after those fields are nulled.
   */
  private View btnCancelView;

  private View btnEvaluationView;

  private View btnSubmitView;

  private View llAppointmentInfoView;

  private View llPayInfoView;

  /**
   * Kept only for its listener, because this view has no fragment field.
   */
  private View infoView;

  /**
   * An ID missing from source, or a view of the wrong type, makes Butterknife throw
   * IllegalStateException with the description string, so the layout must contain every ID used
   * here.
   */
  public DetailFragment_ViewBinding(final DetailFragment target, View source) {
    this.target = target;

    View view;
    // The find and the cast are done as separate calls so that the untyped view can also be stored
    // for later listener removal.
    view = Utils.findRequiredView(source, R.id.b7, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.b7, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    // The debouncing listener filters out repeated clicks that arrive before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Follows the same pattern as the cancel button: typed field, stored view, forwarding
    // listener.
    view = Utils.findRequiredView(source, R.id.b9, "field 'btnEvaluation' and method 'onViewClicked'");
    target.btnEvaluation = Utils.castView(view, R.id.b9, "field 'btnEvaluation'", Button.class);
    btnEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.bg, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers need no stored reference, so the find and the cast happen in
    // one call.
    target.llBB = Utils.findRequiredViewAsType(source, R.id.gp, "field 'llBB'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.oo, "field 'tvStatus'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ft, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.o0, "field 'tvName'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.nv, "field 'tvIntroduction'", TextView.class);
    target.tvIdentityIntroduced = Utils.findRequiredViewAsType(source, R.id.nq, "field 'tvIdentityIntroduced'", TextView.class);
    target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.ok, "field 'tvServicePrice'", TextView.class);
    target.tvServiceDuration = Utils.findRequiredViewAsType(source, R.id.og, "field 'tvServiceDuration'", TextView.class);
    target.tvYServiceDuration = Utils.findRequiredViewAsType(source, R.id.oy, "field 'tvYServiceDuration'", TextView.class);
    target.tvYServicePrice = Utils.findRequiredViewAsType(source, R.id.oz, "field 'tvYServicePrice'", TextView.class);
    target.tvServiceStartDate = Utils.findRequiredViewAsType(source, R.id.ol, "field 'tvServiceStartDate'", TextView.class);
    target.tvServiceEndDate = Utils.findRequiredViewAsType(source, R.id.oh, "field 'tvServiceEndDate'", TextView.class);
    target.tvServiceCode = Utils.findRequiredViewAsType(source, R.id.ox, "field 'tvServiceCode'", TextView.class);
    target.tvServiceDueDate = Utils.findRequiredViewAsType(source, R.id.ow, "field 'tvServiceDueDate'", TextView.class);
    // This layout and the pay-info layout are bound as clickable containers, not just buttons.
    view = Utils.findRequiredView(source, R.id.go, "field 'llAppointmentInfo' and method 'onViewClicked'");
    target.llAppointmentInfo = Utils.castView(view, R.id.go, "field 'llAppointmentInfo'", LinearLayout.class);
    llAppointmentInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks here also reach onViewClicked, which acts on this ID only if it has a matching case.
    view = Utils.findRequiredView(source, R.id.ha, "field 'llPayInfo' and method 'onViewClicked'");
    target.llPayInfo = Utils.castView(view, R.id.ha, "field 'llPayInfo'", LinearLayout.class);
    llPayInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.o9, "field 'tvPayTime'", TextView.class);
    target.tvPayTotalPrice = Utils.findRequiredViewAsType(source, R.id.o_, "field 'tvPayTotalPrice'", TextView.class);
    target.tvPayDiscountsStr = Utils.findRequiredViewAsType(source, R.id.o8, "field 'tvPayDiscountsStr'", TextView.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.oa, "field 'tvPaymentType'", TextView.class);
    target.mrbScore = Utils.findRequiredViewAsType(source, R.id.iu, "field 'mrbScore'", MaterialRatingBar.class);
    target.tvEvaluation = Utils.findRequiredViewAsType(source, R.id.nk, "field 'tvEvaluation'", TextView.class);
    target.llEvaluationContainer = Utils.findRequiredViewAsType(source, R.id.gw, "field 'llEvaluationContainer'", LinearLayout.class);
    // Bound only for its click: the description names only the method, and no fragment field
    // receives the view.
    view = Utils.findRequiredView(source, R.id.hl, "method 'onViewClicked'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailFragment target = this.target;
    // A second unbind fails here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so the binding no longer holds the fragment.
    this.target = null;

    // Clearing the fields lets the views be collected while the fragment instance lives on.
    target.btnCancel = null;
    target.btnEvaluation = null;
    target.btnSubmit = null;
    target.llBB = null;
    target.tvStatus = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvIntroduction = null;
    target.tvIdentityIntroduced = null;
    target.tvServicePrice = null;
    target.tvServiceDuration = null;
    target.tvYServiceDuration = null;
    target.tvYServicePrice = null;
    target.tvServiceStartDate = null;
    target.tvServiceEndDate = null;
    target.tvServiceCode = null;
    target.tvServiceDueDate = null;
    target.llAppointmentInfo = null;
    target.llPayInfo = null;
    target.tvPayTime = null;
    target.tvPayTotalPrice = null;
    target.tvPayDiscountsStr = null;
    target.tvPaymentType = null;
    target.mrbScore = null;
    target.tvEvaluation = null;
    target.llEvaluationContainer = null;

    // Removing each listener drops the views' reference to the fragment through the anonymous
    // listener classes.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnEvaluationView.setOnClickListener(null);
    btnEvaluationView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llAppointmentInfoView.setOnClickListener(null);
    llAppointmentInfoView = null;
    llPayInfoView.setOnClickListener(null);
    llPayInfoView = null;
    infoView.setOnClickListener(null);
    infoView = null;
  }
}
