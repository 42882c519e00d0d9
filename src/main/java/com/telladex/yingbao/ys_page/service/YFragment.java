/*
 * A paged list screen for YService records that also acts as the presenter's view. initViews
 * builds the component and injects the presenter, and onStart and onDestroy call subscribe and
 * unsubscribe on it. A refresh loads the first page through showServices, which replaces the list,
 * and each later page arrives through appendServices, which adds to it. Both report the page size
 * through onLoadResult.
 */
package com.telladex.yingbao.ys_page.service;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telladex.xm.common.BaseListAdapter;
import com.telladex.xm.theme.ThemeRecyclerFragment;
import com.telladex.yingbao.App;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.YService;

import java.util.List;

public class YFragment extends ThemeRecyclerFragment implements BaseListAdapter.OnItemClickListener, YServiceContract.ServiceView {
    public YServicePresenter presenter;
    private YAdapter adapter;

    public static YFragment newInstance() {
        return new YFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The presenter is set only here, so it stays null until initViews runs, and onStart,
        // onRefresh and onPageChanged all dereference it.
        DaggerServiceComponent.builder()
                .setAppComponent(((App) getActivity().getApplication()).getAppComponent())
                .setViewModule(new ServiceViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.subscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unsubscribe cancels any request still in flight, so its callbacks no longer reach this
        // fragment.
        presenter.unsubscribe();
    }

    @Override
    public void onViewInflated(View v) {
        super.onViewInflated(v);
        setTitle(R.string.ah);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // The adapter is created once and reused, because showServices and appendServices both
        // write to this same field.
        if (adapter == null) {
            adapter = new YAdapter(this);
        }
        return adapter;
    }

    @Override
    public void onItemClick(View v, int position) {

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.bz;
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
    public void showServices(List<YService> services) {
        onLoadResult(services.size());
        adapter.setItems(services);
    }

    @Override
    public void appendServices(List<YService> services) {
        onLoadResult(services.size());
        adapter.addItems(services);
    }

    @Override
    public void setPresenter(YServiceContract.ServicePresenter presenter) {

    }
}
