/*
 * Lets a user log in with a phone number and an SMS code. Clicks, wired by the view binding, check
 * that the needed fields are non-empty and then pass the text to the presenter. The presenter
 * reports back through the View methods here: loading dialog, errors, the resend countdown and
 * success. The presenter arrives through setPresenter, is subscribed in onStart and is
 * unsubscribed in onDestroy.
 */
package com.telladex.yingbao.account.login.sms;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telladex.xm.common.BaseFragment;
import com.telladex.xm.util.AppManager;
import com.telladex.yingbao.MainActivity;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.ui.widget.ShakeClearEditText;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * <p>用户通过手机短信验证码登录
 */
public class SmsLoginFragment extends BaseFragment implements SmsLoginContract.View {
    @BindView(R.id.hc)
    LinearLayout llRoot;

    @BindView(R.id.b_)
    Button btnLogin;

    @BindView(R.id.dq)
    ShakeClearEditText etAccount;

    @BindView(R.id.dl)
    ShakeClearEditText etCode;

    @BindView(R.id.n0)
    TextView tvSendCode;

    SmsLoginContract.Presenter presenter;

    public static SmsLoginFragment newInstance() {
        return new SmsLoginFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // presenter is assigned only in setPresenter, so that must have happened before onStart or
        // this call throws NullPointerException.
        presenter.subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing clears the presenter's tracked subscriptions, including pending requests
        // and the countdown, so their callbacks stop reaching this fragment.
        presenter.unsubscribe();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.bn;
    }

    @Override
    public void onViewInflated(View contentView) {
        super.onViewInflated(contentView);
    }

    @Override
    public void onLoginSuccess(LoginUser user) {
        showFormattedToast(R.string.gy);
        // 关闭所有页面并重新开启 MainActivity，与密码登录相同
        AppManager.getInstance().finishAllActivities();
        MainActivity.startMainActivity(this);
    }

    @Override
    public void showNetworkError() {
        showFormattedToast(R.string.h0);
    }

    @Override
    public void showLoadingDialog() {
        showDialogByResId(R.string.cp);
    }

    @Override
    public void showCountdown(long secondCount) {
        // Disabling the text blocks another code request while the countdown runs. The format
        // string receives the remaining seconds, for example 60 on the first tick and 0 on the
        // last.
        tvSendCode.setEnabled(false);
        tvSendCode.setText(String.format(getString(R.string.di), secondCount));
    }

    @Override
    public void resetCountdown() {
        // Reached when the countdown completes or a code request fails; re-enabling the text lets
        // the user ask for a new code.
        tvSendCode.setEnabled(true);
        tvSendCode.setText(R.string.h8);
    }

    @Override
    public void setPresenter(SmsLoginContract.Presenter presenter) {
        // A null presenter throws NullPointerException here instead of failing later in onStart.
        this.presenter = checkNotNull(presenter);
    }

    @OnClick(R.id.n4)
    public void register() {
        // The same choice of registration type as on the password login screen: the text of the
        // tapped view is sent as reg_type, which the register screen reads.
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .customView(R.layout.b9, false)
                .show();
        // One listener serves both type views. It casts the tapped view to TextView, so both ids
        // must refer to TextViews, and it dismisses the dialog before navigating.
        View.OnClickListener onTypeClicked = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ARouter.getInstance().build("/wch/register")
                        .withString("reg_type", ((TextView) v).getText().toString())
                        .navigation(getContext());
            }
        };
        dialog.findViewById(R.id.bc).setOnClickListener(onTypeClicked);
        dialog.findViewById(R.id.bd).setOnClickListener(onTypeClicked);
    }

    @OnClick(R.id.b_)
    public void login() {
        // Only emptiness is checked. The account is tested first, so an empty account shows its
        // message even when the code is also empty.
        String account = etAccount.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showFormattedToast(R.string.cz);
            return;
        }

        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showFormattedToast(R.string.d7);
            return;
        }

        // The presenter shows the loading dialog itself and reports the outcome through
        // onLoginSuccess, showNetworkError or a toast.
        presenter.login(account, code);
    }

    @OnClick(R.id.n0)
    public void sendAuthCode() {
        // Requesting a code needs only the phone number, and the code field is ignored. An empty
        // number shows the same message as in login.
        String phoneNumber = etAccount.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            showFormattedToast(R.string.cz);
            return;
        }

        presenter.requestAuthCode(phoneNumber);
    }
}
