/*
 * Shows the user's profile panel and routes taps on its items to other screens. initViews builds a
 * component that injects the login user, a presenter and a LoginGuard. onStart then has the
 * presenter push data back through showUserInfo, and onDestroy cancels its pending request.
 * showUserInfo switches between the profile panel and a login button according to LoginGuard.
 * onViewClicked maps each tapped id to a route, a web page carrying the user's uuid, a toast or a
 * dialog.
 */
package com.telladex.yingbao.me;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.othershe.library.NiceImageView;
import com.telladex.xm.theme.ThemeFragment;
import com.telladex.xm.util.ScreenUtils;
import com.telladex.yingbao.App;
import com.telladex.yingbao.LoginGuard;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.super_web.SuperWebActivity;

/**
 * The view side of UserContract: the presenter calls back into it to draw the user.
 */
public class UserFragment extends ThemeFragment implements UserContract.View {

    /**
     * Filled by injection. showUserInfo then overwrites it with the presenter's user, and the
     * web-page links read its uuid.
     */
    LoginUser user;
    /**
     * Assigned only through UserFragmentSetters during the injection in initViews, so that must
     * have run before onStart uses it.
     */
    UserPresenter presenter;
    LoginGuard loginHelper;

    /**
     * Keeps the dialog opened from R.id.h2 so that its button listeners can dismiss it; each tap
     * replaces it with a new dialog.
     */
    private MaterialDialog dialog;
    /**
     * Bound views are package-private so that UserFragment_ViewBinding can assign them and clear
     * them.
     */
    @BindView(R.id.o0)
    TextView tvName;
    @BindView(R.id.fq)
    NiceImageView ivCiv;
    @BindView(R.id.nt)
    TextView tvIntegral;
    @BindView(R.id.n5)
    TextView tvBtnSignIn;
    @BindView(R.id.gz)
    RelativeLayout llInfo;
    @BindView(R.id.eb)
    FrameLayout flUserInfo;
    @BindView(R.id.b_)
    Button btnLogin;
    @BindView(R.id.p0)
    TextView tvYhq;
    @BindView(R.id.p1)
    TextView tvYy;
    @BindView(R.id.nn)
    TextView tvFw;

    public static UserFragment newInstance() {
        return new UserFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Draws the cached user at once and, for a logged-in user, starts a refresh from the
        // server.
        presenter.subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter's disposables, so an in-flight refresh no longer calls back into
        // this fragment.
        presenter.unsubscribe();
    }

    @Override
    public void initViews() {
        super.initViews();
        // A new component is built on each call, and each one creates a new presenter bound to
        // this fragment; build throws IllegalStateException if either module is missing.
        UserFragmentComponent.builder()
                .appComponent(((App) getActivity().getApplication()).getAppComponent())
                .viewModule(new UserViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.bw;
    }


    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);
        // Float division is followed by truncation. A 1080 px wide screen gives 635, which is
        // raised to the 640 floor; a 1440 px screen gives 847.
        int height = (int) (ScreenUtils.getScreenWidth(getContext()) / 1.7f);
        flUserInfo.getLayoutParams().height = height < 640 ? 640 : height;
        com.c.a.StatusBarUtil.setTransparentForImageView(getActivity(), null);
    }

    @Override
    public void showUserInfo() {
        // The field is refreshed even when the fragment is detached and nothing is drawn.
        user = presenter.getUser();
        if (!isFragmentAttached()) {
            return;
        }
        if (loginHelper.isLoggedIn()) {
            llInfo.setVisibility(View.VISIBLE);
            btnLogin.setVisibility(View.GONE);
            // The portrait is center-cropped and delivered to a custom target, which sets the
            // drawable on ivCiv itself.
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().centerCrop();
            Glide.with(this).load(user.portrait)
                    .apply(options)
                    .into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable iconDrawable, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                            ivCiv.setImageDrawable(iconDrawable);
                        }

                    });

            tvName.setText(user.name);
            // The integral value goes through the formatted string resource R.string.dn; the three
            // counts are shown as plain numbers.
            tvIntegral.setText(getString(R.string.dn, user.integral));
            tvYy.setText(String.valueOf(user.yyCount));
            tvFw.setText(String.valueOf(user.ysCount));
            tvYhq.setText(String.valueOf(user.couponsCount));
        } else {
            // When logged out, the profile panel is hidden and only the login button is offered.
            llInfo.setVisibility(View.GONE);
            btnLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {

    }

    @OnClick({R.id.b_, R.id.ee, R.id.h1, R.id.hj, R.id.h2, R.id.hm, R.id.ef
            , R.id.h3, R.id.gx, R.id.fv, R.id.gz, R.id.nt, R.id.n5, R.id.e6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fv://设置图标
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/wch/setting/").navigation(getActivity());
                break;
            case R.id.b_://请登录，按钮
                // Gives LoginGuard no route, unlike R.id.gx, which passes it the service-list
                // route.
                loginHelper.navigateIfLoggedIn(null, getActivity());
                break;
            case R.id.gx://我的服务
                // This goes through LoginGuard, while R.id.e6 opens the same route directly with
                // no login check.
                loginHelper.navigateIfLoggedIn(com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/wch/yuesao/y/service/list/"), getActivity());
                break;
            case R.id.gz://信息栏
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/wch/info/").navigation(getActivity());
                break;
            case R.id.hm://预约单按钮
            case R.id.ef://用户我的预约栏目
                // Reads the count from the presenter's user. Zero or a negative count shows a
                // toast and returns instead of opening the detail screen.
                if (presenter.user.yyCount <= 0) {
                    showToast("未发现未处理预约...");
                    return;
                }
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/wch/yuesao/appointment/self_detail/").navigation(getActivity());
                break;
            case R.id.e6://我的服务按钮
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/wch/yuesao/y/service/list/").navigation(getContext());
                break;
            case R.id.ee://我的优惠券栏目
            case R.id.hj://签到优惠券
                // Taps while logged out do nothing. The URL is the base, then the path, then
                // ?user_uuid= and the uuid; the base comes from the system property
                // yingbao.service or its default.
                if (loginHelper.isLoggedIn()) {
                    SuperWebActivity.start(getActivity(), String.format("%s%s?user_uuid=%s", System.getProperty("yingbao.service", "http://service.example/"), "api/sign_in/html/coupons/", user.uuid));
                }
                break;
            case R.id.h1://签到记录
                if (loginHelper.isLoggedIn()) {
                    // This view, the sign-in view and the integral view all open this same
                    // sign-ins page.
                    SuperWebActivity.start(getActivity(), String.format("%s%s?user_uuid=%s", System.getProperty("yingbao.service", "http://service.example/"), "api/sign_in/sign_ins/", user.uuid));
                }
                break;
            case R.id.n5://签到
            case R.id.nt://积分
                if (loginHelper.isLoggedIn()) {
                    SuperWebActivity.start(getActivity(), String.format("%s%s?user_uuid=%s", System.getProperty("yingbao.service", "http://service.example/"), "api/sign_in/sign_ins/", user.uuid));
                }
                break;
            case R.id.h2:
                // Shows the custom layout R.layout.b8 without wrapping it in a scroll view; both
                // of its buttons only dismiss the dialog.
                dialog = new MaterialDialog.Builder(getActivity())
                        .customView(R.layout.b8, false).show();
                dialog.findViewById(R.id.my).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.findViewById(R.id.mx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }
}
