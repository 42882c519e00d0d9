/*
 * Shows records in a paged list and opens the detail and create screens through the login guard.
 * initViews injects the presenter and the login guard. Refreshes and page changes call the
 * presenter, which answers through showRecords and appendRecords into the RecordAdapter. Opening
 * the create screen sets a flag so the list reloads the next time the fragment starts.
 */
package com.telladex.yingbao.record;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telladex.xm.common.BaseListAdapter;
import com.telladex.xm.theme.ThemeRecyclerFragment;
import com.telladex.yingbao.App;
import com.telladex.yingbao.LoginGuard;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.Record;

import java.util.List;

public class RecordFragment extends ThemeRecyclerFragment implements BaseListAdapter.OnItemClickListener, RecordContract.View {
    public static RecordFragment newInstance() {
        return new RecordFragment();
    }

    RecordPresenterImpl presenter;
    LoginGuard router;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // presenter is set only by the injection in initViews, so initViews must run before
        // onStart.
        presenter.subscribe();
        reloadIfNeeded();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Re-applies the status bar colour each time the fragment is shown again.
            setStatusBarColorRes(R.color.g1);
        }
    }

    @Override
    public void setPresenter(RecordContract.Presenter presenter) {}

    @Override
    public void initViews() {
        super.initViews();
        RecordComponentImpl.builder()
                .appComponent(((App) getActivity().getApplication()).getAppComponent())
                .viewModule(new RecordViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);
        setTitleResource(R.string.gq);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // The adapter is built once and reused, so repeated calls return the same adapter with its
        // items kept.
        if (adapter == null) {
            adapter = new RecordAdapter(this);
            adapter.setOnItemClickListener(this);
        }
        return adapter;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        if (!router.isLoggedIn()) {
            // Logged out there are no records to ask for: the guard sends the user to log in.
            showLoadError();
            router.navigateIfLoggedIn(null, getActivity(), true);
            return;
        }
        presenter.loadFirstPage();
    }

    @Override
    public void onPageChanged(int lastPage) {
        super.onPageChanged(lastPage);
        presenter.loadPage(lastPage);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.bp;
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
    public void showRecords(List<Record> items) {
        // showRecords replaces the list and scrolls back to the top for a first page.
        // appendRecords below adds a later page and does not scroll.
        onLoadResult(items.size());
        adapter.setItems(items);
        scrollToTop();
    }

    @Override
    public void appendRecords(List<Record> items) {
        onLoadResult(items.size());
        adapter.addItems(items);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The record is passed as a Parcelable under record_object, so Record must implement
        // Parcelable or the cast throws.
        router.navigateIfLoggedIn(ARouter.getInstance()
                .build("/wch/record/detail/")
                .withParcelable("record_object", (Parcelable) adapter.getItem(position)), getActivity(), true);
    }

    @OnClick(R.id.dx)
    public void onViewClicked() {
        // The flag is set before navigating so that the next onStart refreshes the list through
        // reloadIfNeeded.
        needsReload = true;
        router.navigateIfLoggedIn(ARouter.getInstance()
                .build("/wch/record/create/"), getActivity(), true);
    }

    private RecordAdapter adapter;

    private boolean needsReload = false;

    public void reloadIfNeeded() {
        if (needsReload) {
            needsReload = false;
            // The flag is cleared first, so one visit to the create screen causes one refresh.
            startRefresh();
        }
    }
}
