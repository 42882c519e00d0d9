/*
 * Wires the fragment's fields and click handlers to the views in its inflated layout. The
 * constructor looks up each view by id and throws if one is missing or of the wrong type. The two
 * buttons get debouncing listeners that call the fragment's handlers. unbind reverses all of this
 * once.
 */
package com.telladex.yingbao.account.forget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telladex.yingbao.R;
import com.telladex.yingbao.ui.widget.ShakeClearEditText;

public class ForgetPasswordFragment_ViewBinding implements Unbinder {
  private ForgetPasswordFragment target;

  private View resetPasswordView;

  private View sendAuthCodeView;

  public ForgetPasswordFragment_ViewBinding(final ForgetPasswordFragment target, View source) {
    this.target = target;

    View view;
    // The last argument only names the field in the error message thrown when the view is missing.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.hc, "field 'llRoot'", LinearLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.dq, "field 'etAccount'", ShakeClearEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.dl, "field 'etCode'", ShakeClearEditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.dp, "field 'etPass'", ShakeClearEditText.class);
    // The same view is both the tvSendCode field and the sendAuthCode click target, so it is
    // looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.n0, "field 'tvSendCode' and method 'sendAuthCode'");
    target.tvSendCode = Utils.castView(view, R.id.n0, "field 'tvSendCode'", TextView.class);
    sendAuthCodeView = view;
    // Debouncing drops taps that come too fast after another click, so a double tap sends only one
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendAuthCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.be, "method 'resetPassword'");
    resetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resetPassword();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordFragment target = this.target;
    // The target is cleared first, so a second unbind call fails here instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.etAccount = null;
    target.etCode = null;
    target.etPass = null;
    target.tvSendCode = null;

    // Listeners are removed so the views no longer call back into the fragment after unbind.
    sendAuthCodeView.setOnClickListener(null);
    sendAuthCodeView = null;
    resetPasswordView.setOnClickListener(null);
    resetPasswordView = null;
  }
}
