/*
 * Shows the forgot-password form: phone number, SMS code and new password. It checks the input
 * locally before passing it to the presenter. The presenter is set through setPresenter, and
 * subscribe() runs on every onStart. The presenter calls back to update the code button's countdown,
 * show the submitting dialog or finish the screen. The button turns disabled with the remaining count
 * while counting down and is enabled again on reset.
 */
package com.telladex.yingbao.account.forget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.base.Preconditions;
import com.telladex.xm.common.BaseFragment;
import com.telladex.yingbao.R;
import com.telladex.yingbao.ui.widget.ShakeClearEditText;

/**
 * 忘记密码片段
 */
public class ForgetPasswordFragment extends BaseFragment implements ForgetPasswordContract.View {

    @BindView(R.id.hc)
    LinearLayout llRoot;

    @BindView(R.id.dq)
    ShakeClearEditText etAccount;

    @BindView(R.id.dl)
    ShakeClearEditText etCode;

    @BindView(R.id.dp)
    ShakeClearEditText etPass;

    @BindView(R.id.n0)
    TextView tvSendCode;

    /**
     * Set only through setPresenter. It must be non-null before onStart, or presenter.subscribe()
     * throws.
     */
    ForgetPasswordContract.Presenter presenter;


    public static ForgetPasswordFragment newInstance() {
        return new ForgetPasswordFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning from the background calls subscribe() again.
        presenter.subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    @Override
    public void onViewInflated(View root) {
        super.onViewInflated(root);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.bi;
    }

    @Override
    public void onResetSuccess() {
        finishActivity();
    }

    @Override
    public void showLoadingDialog() {
        showDialogByResId(R.string.cr);
    }

    /**
     * Each tick disables the code button so it can't be tapped again. The count is formatted into
     * the R.string.di pattern, for example 42 for 42.
     */
    @Override
    public void updateCountdown(long countdown) {
        tvSendCode.setEnabled(false);
        String formattedValue = String.format(getString(R.string.di), countdown);
        tvSendCode.setText(formattedValue);
    }

    /**
     * Ends the countdown: the button is enabled again and shows its default label.
     */
    @Override
    public void resetCountdown() {
        tvSendCode.setEnabled(true);
        tvSendCode.setText(R.string.h8);
    }

    /**
     * Rejects null at once, so a missing presenter fails here rather than later in onStart.
     */
    @Override
    public void setPresenter(ForgetPasswordContract.Presenter presenter) {
        this.presenter = Preconditions.checkNotNull(presenter);
    }

    /**
     * Checks in order phone, code, then password. Only the first problem gets a toast. A password
     * must have at least 8 characters: "abc12345" passes, and "abc1234" (7) is rejected. The
     * length counts UTF-16 chars.
     */
    @OnClick(R.id.be)
    public void resetPassword() {
        String phoneNumber = etAccount.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            showFormattedToast(R.string.cz);
            return;
        }

        String authCode = etCode.getText().toString();
        if (TextUtils.isEmpty(authCode)) {
            showFormattedToast(R.string.d7);
            return;
        }

        String pass = etPass.getText().toString();
        if (TextUtils.isEmpty(pass)) {
            showFormattedToast(R.string.d8);
            return;
        }

        if (pass.length() < 8) {
            showFormattedToast(R.string.d9);
            return;
        }

        presenter.resetPassword(phoneNumber, authCode, pass);
    }

    /**
     * Only the phone number must be filled in to request a code; the other fields are not checked.
     */
    @OnClick(R.id.n0)
    public void sendAuthCode() {
        String phoneNumber = etAccount.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            showFormattedToast(R.string.cz);
            return;
        }

        presenter.requestAuthCode(phoneNumber);
    }
}
