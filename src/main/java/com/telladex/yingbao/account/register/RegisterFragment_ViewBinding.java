/*
 * Binds the fragment's views by id and routes clicks on the code button and the register button to
 * sendAuthCode and register. The constructor must run after the layout is inflated, since every
 * lookup is required and fails when an id is missing. unbind later clears the fields and
 * listeners, and may be called only once.
 */
package com.telladex.yingbao.account.register;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telladex.yingbao.R;
import com.telladex.yingbao.ui.widget.ShakeClearEditText;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  private View viewRegister;

  private View viewSendAuthCode;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.hc, "field 'llRoot'", LinearLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.dq, "field 'etAccount'", ShakeClearEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.dl, "field 'etCode'", ShakeClearEditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.dp, "field 'etPass'", ShakeClearEditText.class);
    // The code button is both a field and a click target, so it is looked up once and the same
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.n0, "field 'tvSendCode' and method 'sendAuthCode'");
    target.tvSendCode = Utils.castView(view, R.id.n0, "field 'tvSendCode'", TextView.class);
    viewSendAuthCode = view;
    // DebouncingOnClickListener drops clicks that arrive right after another, so a quick double
    // tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendAuthCode();
      }
    });
    target.tvRegTitle = Utils.findRequiredViewAsType(source, R.id.oc, "field 'tvRegTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.be, "method 'register'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.etAccount = null;
    target.etCode = null;
    target.etPass = null;
    target.tvSendCode = null;
    target.tvRegTitle = null;

    viewSendAuthCode.setOnClickListener(null);
    viewSendAuthCode = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
