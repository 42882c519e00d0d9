/*
 * Connects PayFragment's fields to views in the inflated layout and routes clicks on five views to
 * onViewClicked through debouncing listeners. The constructor looks up each required view and
 * fails if one is missing or of the wrong type. It keeps the clickable views so unbind can detach
 * their listeners. unbind nulls every field and listener and may run only once; a second call
 * throws IllegalStateException.
 */
package com.telladex.yingbao.yuesao.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telladex.yingbao.R;

public class PayFragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this field and uses it to tell whether the bindings still exist.
   */
  private PayFragment target;

  /**
   * This field and the next four hold the clickable views for unbind, in this order: rbAlipay,
   * rbWechat, btnPay, then the two views that have no field.
   */
  private View view2131296646;

  private View view2131296644;

  private View view2131296331;

  private View view2131296563;

  private View view2131296551;

  public PayFragment_ViewBinding(final PayFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same lookup can be cast into a field and also stored
    // for unbind.
    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ft, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.o0, "field 'tvName'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.nv, "field 'tvIntroduction'", TextView.class);
    target.tvIdentityIntroduced = Utils.findRequiredViewAsType(source, R.id.nq, "field 'tvIdentityIntroduced'", TextView.class);
    target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.ok, "field 'tvServicePrice'", TextView.class);
    target.tvServiceDuration = Utils.findRequiredViewAsType(source, R.id.og, "field 'tvServiceDuration'", TextView.class);
    // A view that is both a field and a click target is found first and then cast, and the
    // description names both for the error message.
    view = Utils.findRequiredView(source, R.id.js, "field 'rbAlipay' and method 'onViewClicked'");
    target.rbAlipay = Utils.castView(view, R.id.js, "field 'rbAlipay'", RadioButton.class);
    view2131296646 = view;
    // The debouncing listener ignores a click that follows another before its reset is posted to
    // the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ju, "field 'rbWechat' and method 'onViewClicked'");
    target.rbWechat = Utils.castView(view, R.id.ju, "field 'rbWechat'", RadioButton.class);
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bb, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.bb, "field 'btnPay'", Button.class);
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYServicePrice = Utils.findRequiredViewAsType(source, R.id.oz, "field 'tvYServicePrice'", TextView.class);
    target.tvPPrice = Utils.findRequiredViewAsType(source, R.id.o7, "field 'tvPPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.os, "field 'tvTotalPrice'", TextView.class);
    // These two views bind only a click and have no field, so the stored references are the only
    // way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.hl, "method 'onViewClicked'");
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.h_, "method 'onViewClicked'");
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.tvIntroduction = null;
    target.tvIdentityIntroduced = null;
    target.tvServicePrice = null;
    target.tvServiceDuration = null;
    target.rbAlipay = null;
    target.rbWechat = null;
    target.btnPay = null;
    target.tvYServicePrice = null;
    target.tvPPrice = null;
    target.tvTotalPrice = null;

    // Removing the listeners stops the detached views from calling back into the fragment.
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
  }
}
