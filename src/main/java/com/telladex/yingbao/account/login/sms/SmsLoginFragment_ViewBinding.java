/*
 * Connects SmsLoginFragment's fields and click handlers to views inside the given source view. The
 * constructor looks up each id, failing if a required view is absent or of the wrong type. It
 * keeps the three clickable views and attaches debouncing listeners that forward to login,
 * sendAuthCode and register. unbind reverses this once, nulling the fragment's fields and removing
 * the listeners so the views are no longer referenced through them.
 */
package com.telladex.yingbao.account.login.sms;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telladex.yingbao.R;
import com.telladex.yingbao.ui.widget.ShakeClearEditText;

public class SmsLoginFragment_ViewBinding implements Unbinder {
    private SmsLoginFragment target;

    /**
     * The clickable views are kept so that unbind can remove their listeners later.
     */
    private View loginView;
    private View sendAuthCodeView;
    private View registerView;

    public SmsLoginFragment_ViewBinding(final SmsLoginFragment target, View source) {
        this.target = target;

        View view;
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.hc, "field 'llRoot'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.b_, "field 'btnLogin' and method 'login'");
        target.btnLogin = Utils.castView(view, R.id.b_, "field 'btnLogin'", Button.class);
        loginView = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap on the
        // login button does not start two login requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.dq, "field 'etAccount'", ShakeClearEditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.dl, "field 'etCode'", ShakeClearEditText.class);
        view = Utils.findRequiredView(source, R.id.n0, "field 'tvSendCode' and method 'sendAuthCode'");
        target.tvSendCode = Utils.castView(view, R.id.n0, "field 'tvSendCode'", TextView.class);
        sendAuthCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendAuthCode();
            }
        });
        // register has a click handler but no field, so this view is located but never cast or
        // assigned to the fragment.
        view = Utils.findRequiredView(source, R.id.n4, "method 'register'");
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.register();
            }
        });
    }

    @Override
    public void unbind() {
        SmsLoginFragment target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llRoot = null;
        target.btnLogin = null;
        target.etAccount = null;
        target.etCode = null;
        target.tvSendCode = null;

        // Removing the listeners drops the references they hold to the fragment.
        loginView.setOnClickListener(null);
        loginView = null;
        sendAuthCodeView.setOnClickListener(null);
        sendAuthCodeView = null;
        registerView.setOnClickListener(null);
        registerView = null;
    }
}
