/*
 * Settings view that gets its presenter through setPresenter while the activity injects, calls
 * subscribe on every onStart, and sends clicks on R.id.n2 to presenter.logout. When the presenter
 * reports onLoggedOut, it restarts the app at SplashActivity in a new task. presenter stays null
 * until setPresenter runs, so onStart and the click handler depend on the activity injecting in
 * onCreate first.
 */
package com.telladex.yingbao.setting;

import static com.google.common.base.Preconditions.checkNotNull;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.telladex.xm.common.BaseFragment;
import com.telladex.xm.util.AppManager;
import com.telladex.yingbao.R;
import com.telladex.yingbao.splash.SplashActivity;

public class SettingFragment extends BaseFragment implements SettingContract.SettingContractView {
    SettingContract.SettingContractPresenter presenter;

    public SettingFragment() {

    }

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
    public int getContentLayoutId() {
        return R.layout.bt;
    }

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }


    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);
    }

    @Override
    public void setPresenter(SettingContract.SettingContractPresenter presenter) {
        // checkNotNull throws NullPointerException on a null argument, so this never stores null.
        this.presenter = checkNotNull(presenter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLoggedOut() {
        AppManager.getInstance().finishAll();
        // Android only lets a non-activity context start an activity with FLAG_ACTIVITY_NEW_TASK,
        // which the next line sets. No clear_token extra is added, so SplashActivity reads false.
        Intent intent = new Intent(getActivity().getApplicationContext(), SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().getApplicationContext().startActivity(intent);
    }

    @OnClick(R.id.n2)
    public void onViewClicked() {
        presenter.logout();
    }
}
