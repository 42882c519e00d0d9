/*
 * Fragment that lists services in a paged recycler. initViews injects the presenter and login
 * guard through DaggerServiceComponent, so presenter and navigator are null before it runs.
 * Refresh and page changes call the presenter, which answers through showServices or
 * appendServices. Item taps build a detail route for the login guard, and a floating button
 * reflects the AppointmentManagement count and icon.
 */
package com.telladex.yingbao.yuesao.service;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telladex.xm.common.BaseListAdapter;
import com.telladex.xm.theme.ThemeRecyclerFragment;
import com.telladex.yingbao.App;
import com.telladex.yingbao.LoginGuard;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.YueSaoService;
import com.telladex.yingbao.yuesao.AppointmentManagement;

import java.util.List;

public class ServiceFragment extends ThemeRecyclerFragment
        implements BaseListAdapter.OnItemClickListener
        , ServiceContract.View {
    private ServiceAdapter adapter;
    LoginGuard navigator;
    @BindView(R.id.dx) FloatingActionButton mFloatingActionButton;
    ServicePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.subscribe();
        // The button is refreshed on each start, which picks up count changes made while the
        // fragment was not started.
        updateFloatingButton();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reapplies the status bar color each time the fragment is shown again.
            setStatusBarColorRes(R.color.g1);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // The module wraps this fragment as the view, and the presenter receives that same
        // instance, so its callbacks land here.
        DaggerServiceComponent.builder()
                .appComponent(((App)getActivity().getApplication()).getAppComponent())
                .serviceViewModule(new ServiceViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);
        setTitleResource(R.string.gr);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // The adapter is created once and reused, so repeated calls keep the same items and click
        // listener.
        if (adapter == null) {
            adapter = new ServiceAdapter(this);
            adapter.setOnItemClickListener(this);
        }
        return adapter;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        presenter.loadFirstPage();
    }

    @Override
    public void onPageChanged(int page) {
        super.onPageChanged(page);
        presenter.loadPage(page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showServices(List<YueSaoService> services) {
        // onLoadResult gets the received count before the adapter is updated; a null list throws
        // here.
        onLoadResult(services.size());
        adapter.setItems(services);
    }

    @Override
    public void appendServices(List<YueSaoService> services) {
        onLoadResult(services.size());
        // Adds to the existing items rather than replacing them, unlike showServices.
        adapter.addItems(services);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tapped item is cast to Parcelable and put under the key yue_sao_service_object, then
        // the route goes to the login guard with the activity and a true flag.
        navigator.navigateIfLoggedIn(ARouter.getInstance().build("/wch/yuesao/info/")
                .withParcelable("yue_sao_service_object", (Parcelable) adapter.getItem(position))
                , getActivity()
                ,true);
    }

    @Override
    public void setPresenter(ServiceContract.Presenter presenter) {
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.c4;
    }

    @OnClick(R.id.dx) public void onFabClick() {
        // The removal listener refreshes the button, so removing the last appointment in the sheet
        // hides it.
        presenter.getManagement().showAppointmentSheet(getActivity(), new AppointmentManagement.OnServiceRemovedListener() {
            @Override
            public void onRemoved() {
                updateFloatingButton();
            }
        });
    }

    /**
     * enable 预约管理
     */
    private void updateFloatingButton() {
        AppointmentManagement management = presenter.getManagement();
        if (management.getCount() == 0) {
            mFloatingActionButton.setVisibility(View.GONE);
        } else {
            mFloatingActionButton.setVisibility(View.VISIBLE);
            mFloatingActionButton.setImageResource(management.getCurrentIcon());
        }
    }
}
