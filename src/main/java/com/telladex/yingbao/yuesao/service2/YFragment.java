/*
 * Shows the service list and forwards list events to the presenter: refresh asks for the first
 * page, a page change asks for that page, and results come back through setData or appendData,
 * which report the page size before updating the adapter. The presenter arrives through
 * setPresenter, is subscribed in onStart and unsubscribed in onDestroy. Tapping a row opens the
 * detail route with that item.
 */
package com.telladex.yingbao.yuesao.service2;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.common.base.Preconditions;
import com.telladex.xm.common.BaseListAdapter;
import com.telladex.xm.theme.ThemeRecyclerFragment;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.YService;

import java.util.List;

public class YFragment extends ThemeRecyclerFragment implements BaseListAdapter.OnItemClickListener,
        YContract.View {
    private YAdapter adapter;
    private YContract.Presenter presenter;

    public static YFragment newInstance() {
        return new YFragment();
    }

    @Override
    public void setPresenter(YContract.Presenter presenter) {
        // onStart and onDestroy dereference presenter, so setPresenter must run before onStart;
        // the activity's onCreate does this through injection.
        this.presenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        presenter.unsubscribe();
    }

    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // The adapter is made once and reused on later calls, with this fragment as its click
        // listener.
        if (adapter == null) {
            adapter = new YAdapter(this);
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
    public void onItemClick(View itemView, int position) {
        // The cast requires the item at that position to be Parcelable, or a ClassCastException is
        // thrown.
        ARouter.getInstance().build("/wch/yuesao/y/service/detail")
                .withParcelable("yue_sao_y_service_object", (Parcelable) adapter.getItem(position))
                .navigation(getContext());
    }

    @Override
    public void setData(List<YService> yuesaoRes) {
        // onLoadResult gets the page size before the items change, so the base class can see whether
        // the page came back short.
        onLoadResult(yuesaoRes.size());
        adapter.setItems(yuesaoRes);
    }

    @Override
    public void appendData(List<YService> yuesaoRes) {
        // Same order as setData: the size is reported before the new items are added.
        onLoadResult(yuesaoRes.size());
        adapter.addItems(yuesaoRes);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.d4;
    }
}
