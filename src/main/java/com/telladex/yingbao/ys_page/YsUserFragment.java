/*
 * Shows the logged-in user's profile page: the avatar, the name, and the counts and ID line of
 * their service record, plus entries that open other screens. setupComponent builds a
 * YsUserComponent from the App's AppComponent and a ViewModule that wraps this fragment. The
 * presenter must therefore be injected before onStart runs, because onStart calls it. The
 * presenter calls loadUser and, once the data arrives, showService. The click handler reads the
 * service the presenter has cached.
 */
package com.telladex.yingbao.ys_page;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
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
import com.telladex.yingbao.data.YueSaoService;

public class YsUserFragment extends ThemeFragment implements YsUserContract.YsUserView {
    @BindView(R.id.fq)
    NiceImageView ivCiv;
    @BindView(R.id.o0)
    TextView tvName;
    @BindView(R.id.ns)
    TextView tvInfo;
    @BindView(R.id.p1)
    TextView tvYy;
    @BindView(R.id.ef)
    FrameLayout flYy;
    @BindView(R.id.nz)
    TextView tvMyOrder;
    LoginUser user;
    @BindView(R.id.eb)
    FrameLayout flUserInfo;
    LoginGuard loginGuard;
    YsUserPresenter presenter;
    private MaterialDialog dialog;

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
        // Starting the presenter calls loadUser at once and then fetches the remote user and
        // service record.
        presenter.subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes destruction on to the presenter, which forwards it to the disposables it
        // collected while subscribing.
        presenter.unsubscribe();
    }

    public static YsUserFragment newInstance() {
        return new YsUserFragment();
    }

    @Override
    public void setupComponent() {
        super.setupComponent();
        // The ViewModule carries this fragment as the YsUserView that the presenter calls back;
        // build throws if either module is missing.
        YsUserComponentImpl.builder()
                .appComponent(((App) getActivity().getApplication()).getAppComponent())
                .viewModule(new ViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.by;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Header height follows the screen width, but never below 640px
        int width = ScreenUtils.getScreenWidth(getContext());
        // Example: a 1080px-wide screen gives 1080 / 1.7 = 635, which is raised to 640; a 1440px
        // screen gives 847, which is kept.
        int height = (int) (width / 1.7f);
        int minHeight = 640;
        if (height < minHeight) {
            height = minHeight;
        }
        // Changing the height on the existing layout params depends on flUserInfo being bound
        // before initView runs.
        flUserInfo.getLayoutParams().height = height;
        com.c.a.StatusBarUtil.setTransparentForImageView(getActivity(), null);
    }

    @Override
    public void setPresenter(YsUserContract.Presenter presenter) {

    }

    @Override
    public void loadUser() {
        // The user field is refreshed even when the fragment is detached, so it is current on the
        // next attach; only the view updates are skipped.
        this.user = presenter.getUser();
        if (!isFragmentAttached()) {
            return;
        }
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().centerCrop();
        Glide.with(this).load(this.user.portrait).apply(options).into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable drawable, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                ivCiv.setImageDrawable(drawable);
            }
        });
        tvName.setText(user.name);
    }

    @Override
    public void showService(YueSaoService service) {
        tvYy.setText(service.matchingCount);
        tvMyOrder.setText(service.serviceCount);
        // The ID is zero-padded to eight digits: id 42 with type "A" reads "ID: 00000042|A".
        tvInfo.setText(String.format("ID: %08d|%s", service.id, service.yuesaoType));
    }

    @OnClick({R.id.h7, R.id.ef, R.id.h5, R.id.h4, R.id.h6, R.id.e7, R.id.fv, R.id.gz, R.id.h2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gx:
                loginGuard.navigateIfLoggedIn(com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/wch/yuesao/y/service/list/"), getActivity());
                break;
            case R.id.h7:
            case R.id.ef:
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/wch/yuesao/yy/appointment/list/").navigation(getActivity());
                break;
            case R.id.h5:
            case R.id.e7:
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/wch/yuesao/ys/service/list/").navigation(getActivity());
                break;
            case R.id.gz:
            case R.id.h4:
                // The service is null until the presenter's first successful fetch, so a tap
                // before then does nothing.
                if (presenter.getService() == null) {
                    return;
                }
                // The whole service object goes to the target screen as the extra
                // "yue_sao_service_object".
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/wch/ys/info/")
                        .withParcelable("yue_sao_service_object", presenter.getService())
                        .navigation(getActivity());
                break;
            case R.id.h6:
                if (presenter.getService() == null) {
                    return;
                }
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/wch/yuesao/yy/image/")
                        .withParcelable("yue_sao_service_object", presenter.getService())
                        .navigation(getActivity());
                break;
            case R.id.fv:
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/wch/setting/").navigation(getActivity());
                break;
            case R.id.h2:
                // The dialog is kept in a field so the two button listeners below can dismiss it.
                dialog = new MaterialDialog.Builder(getActivity()).customView(R.layout.b8, false).show();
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
