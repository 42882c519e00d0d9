/*
 * Shows the paged evaluation list and forwards refresh and page-change events to its presenter.
 * The presenter answers through showEvaluations for the first page and appendEvaluations for later
 * ones. Each batch's size is reported to onLoadResult before the rows change. The presenter
 * reaches the fragment through setPresenter when the component attaches it, and the adapter is
 * built once and reused.
 */
package com.telladex.yingbao.yuesao.evaluation;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telladex.xm.common.BaseListAdapter;
import com.telladex.xm.theme.ThemeRecyclerFragment;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.Evaluation;

import java.util.List;

public class EvaluationFragment extends ThemeRecyclerFragment implements BaseListAdapter.OnItemClickListener, EvaluationContract.EvaluationView {

    private EvaluationAdapter adapter;

    /**
     * This is null until the component attaches a presenter, so a refresh or page change before
     * then throws.
     */
    private EvaluationContract.EvaluationPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static EvaluationFragment newInstance() {
        return new EvaluationFragment();
    }

    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);
        addDivider(R.color.gq, getResources().getDimensionPixelSize(R.dimen.dp));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.d4;
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // The adapter is built lazily and kept, so repeated calls return the same adapter with its
        // items.
        if (adapter == null) {
            adapter = new EvaluationAdapter(this);
            adapter.setOnItemClickListener(this);
        }
        return adapter;
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        presenter.loadFirstPage();
    }

    @Override
    public void onPageChanged(int currentPage) {
        super.onPageChanged(currentPage);
        // currentPage is passed on unchanged; the presenter treats it as 1-based, so page 2 asks
        // for offset 15.
        presenter.loadPage(currentPage);
    }

    @Override
    public void setPresenter(EvaluationContract.EvaluationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showEvaluations(List<Evaluation> evaluations) {
        // onLoadResult gets the count before the items are set, so the paginator sees the size of this
        // batch.
        this.onLoadResult(evaluations.size());
        adapter.setItems(evaluations);
    }

    @Override
    public void appendEvaluations(List<Evaluation> evaluations) {
        // Same order as showEvaluations: the count goes in before the rows are added.
        this.onLoadResult(evaluations.size());
        adapter.addItems(evaluations);
    }
}
