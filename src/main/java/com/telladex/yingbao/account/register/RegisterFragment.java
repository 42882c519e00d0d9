/*
 * Registration form that checks account, code and password locally before handing them to the
 * presenter, and asks the presenter for an SMS code. It also shows the presenter's results: a
 * loading dialog, a countdown on the code button, and a success toast that closes the activity.
 * The presenter arrives through setPresenter and must be set before onStart, onViewInflated or any
 * click, since each of these uses it without a null check.
 */
package com.telladex.yingbao.account.register;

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

public class RegisterFragment extends BaseFragment implements RegisterContract.View {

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
    @BindView(R.id.oc)
    TextView tvRegTitle;

    RegisterContract.Presenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here rather than in onStop lets a running countdown or request continue while
        // the fragment is in the background.
        presenter.unsubscribe();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.bs;
    }

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }


    @Override
    public void onViewInflated(final View view) {
        super.onViewInflated(view);
        // The title is the fixed prefix plus the presenter's reg type; a null value is printed
        // by String.format as "null".
        tvRegTitle.setText(String.format("注册%s", presenter.getRegType()));
    }

    @Override
    public void onRegisterSuccess() {
        showToast("注册成功，请登录.");
        finishActivity();
    }

    @Override
    public void showLoadingDialog() {
        showDialogByResId(R.string.cr);
    }

    @Override
    public void showCountdown(long remain) {
        tvSendCode.setEnabled(false);
        tvSendCode.setText(String.format(getString(R.string.di), remain));
    }

    @Override
    public void onCountdownFinished() {
        tvSendCode.setEnabled(true);
        tvSendCode.setText(R.string.h8);
    }

    @Override
    public void setPresenter(RegisterContract.Presenter presenter) {
        // checkNotNull throws on a null presenter, so this method never stores null.
        this.presenter = Preconditions.checkNotNull(presenter);
    }

    @OnClick(R.id.be)
    public void register() {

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
        String pass = etPass.getText().toString();
        if (TextUtils.isEmpty(pass)) {
            showFormattedToast(R.string.d8);
            return;
        }
        // Length is checked on its own so a too-short password gets its own message before the
        // pattern check.
        if (pass.length() < 8) {
            showFormattedToast(R.string.d9);
            return;
        }
        // At least 8 non-blank characters with both a lower- and an upper-case letter
        String regex = "^(?=.*[a-z])(?=.*[A-Z])\\S{8,}$";
        // For example, "abcdefgh" fails because it has no capital, "Abcdefgh" passes, and "Abcd
        // efgh" fails because of the space.
        if (!pass.matches(regex)) {
            showToast("密码应包含大小写英文字母");
            return;
        }
        presenter.register(account, code, pass);
    }

    @OnClick(R.id.n0)
    public void sendAuthCode() {
        String account = etAccount.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showFormattedToast(R.string.cz);
            return;
        }
        // Only the account is checked here; while the countdown runs the button is disabled, so it
        // cannot be clicked again.
        presenter.requestAuthCode(account);
    }
}
