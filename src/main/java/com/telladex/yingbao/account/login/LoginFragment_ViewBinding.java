/*
 * Binds LoginFragment's views and clicks: the constructor fills the fragment's root layout, login
 * button and two input fields, and sends clicks on four views to onViewClicked. It keeps each
 * clicked view so unbind can detach its listener. unbind clears both the fragment fields and the
 * listeners and may run only once.
 */
package com.telladex.yingbao.account.login;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telladex.yingbao.R;
import com.telladex.yingbao.ui.widget.ShakeClearEditText;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View btnLoginView;

  private View registerView;

  private View smsLoginView;

  private View forgetPasswordView;

  /**
   * Every lookup is required: a missing id or a wrong view type makes the Butterknife Utils call
   * throw at bind time instead of a NullPointerException on later use.
   */
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.hc, "field 'llRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.b_, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.b_, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not send two
    // login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.dq, "field 'etAccount'", ShakeClearEditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.dp, "field 'etPass'", ShakeClearEditText.class);
    view = Utils.findRequiredView(source, R.id.n4, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.n6, "method 'onViewClicked'");
    smsLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nm, "method 'onViewClicked'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws here because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.btnLogin = null;
    target.etAccount = null;
    target.etPass = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    smsLoginView.setOnClickListener(null);
    smsLoginView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
  }
}
