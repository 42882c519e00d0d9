/*
 * Splash view that holds back startup until runtime permissions are handled. After inflation it
 * reads the RQPT preference. On Lollipop and later it requests storage, phone state, fine location
 * and camera; on older releases it calls presenter.proceed directly. The permission callbacks
 * either start the presenter's countdown or show a rationale dialog, and each dialog button leads
 * into another request. navigateToLogin and navigateToMain start the next activity and finish this
 * one only while the fragment is attached.
 */
package com.telladex.yingbao.splash;

import static com.google.common.base.Preconditions.checkNotNull;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.telladex.xm.common.BaseFragment;
import com.telladex.xm.util.SpUtils;
import com.telladex.yingbao.MainActivity;
import com.telladex.yingbao.R;
import com.telladex.yingbao.account.login.LoginActivity;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

public class SplashFragment extends BaseFragment implements SplashContract.SplashContractView {
    /**
     * Set only through setPresenter during the activity's injection; onViewInflated and the grant
     * callback dereference it.
     */
    private SplashContract.SplashContractPresenter presenter;

    @BindView(R.id.fn)
    ImageView ivAppLogo;
    @BindView(R.id.e_)
    FrameLayout flSplashContainer;
    @BindView(R.id.k9)
    RelativeLayout rlAd;
    private boolean firstRun;

    /**
     * The dialog's buttons reuse this field, so every re-request asks for the full set of four.
     */
    private String[] permissions;

    {
        permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA};
    }

    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    public SplashFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (!firstRun) {
            }
        }
    }

    @Override
    public void onResume() {


        super.onResume();

    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);

        firstRun = SpUtils.getBoolean(getContext(), "RQPT", true);

        // Permissions are only requested at runtime from Lollipop up. Older releases go straight
        // to proceed, which navigates without the countdown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requestPermissions(permissions);
        } else {
            presenter.proceed();
        }
    }


    @Override
    public void setPresenter(SplashContract.SplashContractPresenter presenter) {
        this.presenter = checkNotNull(presenter);
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.bu;
    }

    /**
     * Builds one request on this fragment for the given permissions and registers three listeners.
     * The first shows the rationale, the second starts the countdown, and the one passed to onDenied also
     * shows the rationale.
     */
    private void requestPermissions(String... permissions) {
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .rationale(new Rationale<List<String>>() {
                    @Override
                    public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
                        showPermissionRationale(context, permissions);
                    }

                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Only this listener moves startup forward; the rationale paths never call
                        // the presenter.
                        presenter.startCountdown();
                    }

                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        showPermissionRationale(getContext(), permissions);
                    }
                })
                .start();
    }

    /**
     * Joins the result of Permission.transformText for the denied permissions into one line per entry and formats it
     * into R.string.eg. It then shows a two-button dialog titled with a fixed string.
     */
    public void showPermissionRationale(final Context context, List<String> denyPermissions) {
        final String prompt = context.getString(R.string.eg,
                TextUtils.join("\n", Permission.transformText(context, denyPermissions)));

        new MaterialDialog.Builder(context)
                .cancelable(false)
                .content(prompt)
                .title("权限申请")
                .positiveText(R.string.ht)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // This button opens the retry flow; the other button repeats the original
                        // request directly.
                        retryPermissions();
                    }
                })
                .negativeText(R.string.hr)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        requestPermissions(permissions);
                    }
                })
                .show();
    }

    /**
     * Starts a second flow on this fragment whose only listener re-runs requestPermissions with
     * the full set.
     */
    private void retryPermissions() {
        AndPermission.with(this)
                .runtime()
                .setting()
                .onComeback(new com.yanzhenjie.permission.Setting.Action() {
                    @Override
                    public void onAction() {
                        requestPermissions(permissions);
                    }
                })
                .start();
    }

    @Override
    public void navigateToLogin() {
        // Does nothing once the fragment is detached, so a presenter callback that arrives late
        // starts no activity.
        if (isFragmentAttached()) {
            LoginActivity.start(this);
            finishActivity();
        }
    }

    @Override
    public void navigateToMain() {
        if (isFragmentAttached()) {
            MainActivity.startMainActivity(this);
            finishActivity();
        }
    }
}
