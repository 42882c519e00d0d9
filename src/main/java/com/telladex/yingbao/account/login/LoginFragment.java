/*
 * Login screen view: on start it subscribes the presenter and finishes the activity if the
 * injected user is already logged in. The login button passes both field texts to the presenter,
 * which calls back the error, loading and success methods here; the other buttons open
 * forgot-password, SMS login or a registration dialog through ARouter paths. The presenter arrives
 * through setPresenter while the activity is being injected.
 */
package com.telladex.yingbao.account.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.common.base.Preconditions;
import com.telladex.xm.common.BaseFragment;
import com.telladex.xm.util.AppManager;
import com.telladex.yingbao.MainActivity;
import com.telladex.yingbao.R;
import com.telladex.yingbao.ui.widget.ShakeClearEditText;

public class LoginFragment extends BaseFragment implements LoginContract.View {
    @BindView(R.id.b_)
    Button btnLogin;

    @BindView(R.id.dq)
    ShakeClearEditText etAccount;
    @BindView(R.id.dp)
    ShakeClearEditText etPass;
    @BindView(R.id.hc)
    LinearLayout llRoot;
    /**
     * Null until setPresenter runs; onStart and the login click both depend on it.
     */
    LoginContract.Presenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.subscribe();
        // A user who is already logged in never stays on this screen: the activity finishes right
        // after start.
        if (presenter.getUser().isLogin()) {
            finishActivity();
        }
    }

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);
    }

    @Override
    public void showAccountEmptyError() {
        showFormattedToast(R.string.cz);
    }

    @Override
    public void showPasswordEmptyError() {
        showFormattedToast(R.string.cy);
    }

    @Override
    public void onLoginSuccess() {
        showFormattedToast(R.string.gy);
        // Every activity tracked by AppManager is finished before MainActivity is started from
        // this fragment.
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
    public void setPresenter(LoginContract.Presenter presenter) {
        // Guava's checkNotNull throws NullPointerException on a null presenter, so a failed
        // injection surfaces here.
        this.presenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.bm;
    }

    @OnClick({R.id.n4, R.id.n6, R.id.b_, R.id.nm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nm: //忘记密码
                ARouter.getInstance().build("/wch/forget_password")
                        .navigation(getContext());
                break;

            case R.id.b_: //登录
                // Texts are passed as typed; LoginPresenter.login does the emptiness checks,
                // reporting an empty account before an empty password.
                presenter.login(etAccount.getText().toString(), etPass.getText().toString());
                break;

            case R.id.n4:
                // The dialog uses layout b9 with two buttons, bc and bd, whose handlers are
                // identical; each sends its own button text as reg_type, so that label text is
                // what the register route receives.
                final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                        .customView(R.layout.b9, false)
                        .show();
                dialog.findViewById(R.id.bc).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing first keeps the dialog from staying open once navigation
                        // starts.
                        dialog.dismiss();
                        ARouter.getInstance().build("/wch/register")
                                .withString("reg_type", ((TextView) v).getText().toString())
                                .navigation(getContext());
                    }
                });
                dialog.findViewById(R.id.bd).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        ARouter.getInstance().build("/wch/register")
                                .withString("reg_type", ((TextView) v).getText().toString())
                                .navigation(getContext());
                    }
                });
                break;
            case R.id.n6:
                ARouter.getInstance().build("/wch/sms_login")
                        .navigation(getContext());
                break;
        }
    }
}
