/*
 * Displays the paged news list and lets the user filter it by type. The presenter, set through
 * setPresenter, is started in onStart and cleared in onDestroy; refreshes and page changes from
 * the base list go to it, and it answers through showNews or appendNews. Choosing a type in a
 * dialog stores it as the presenter's keyword, retitles the menu and reloads; tapping a row opens
 * the detail screen through ARouter.
 */
package com.telladex.yingbao.news;

import static com.google.common.base.Preconditions.checkNotNull;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telladex.xm.common.BaseListAdapter;
import com.telladex.xm.theme.ThemeRecyclerFragment;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.News;
import com.telladex.yingbao.data.NewsType;

import java.util.List;

public class NewsFragment extends ThemeRecyclerFragment implements
		BaseListAdapter.OnItemClickListener,
		NewsContract.NewsView {

	private NewsContract.Presenter presenter;
	private NewsAdapter adapter;


	public NewsFragment() {
		// Requires empty public constructor
	}

	public static NewsFragment newInstance() {
		return new NewsFragment();
	}

	@Override public void setPresenter(NewsContract.Presenter presenter) {
		this.presenter = checkNotNull(presenter);
	}

	@Override public int getContentLayoutId() {
		return R.layout.d4;
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override public void onStart() {
		super.onStart();
		// Runs on each start, so the type list the filter dialog needs is fetched again every
		// time.
		presenter.subscribe();
	}

	@Override public void onResume() {
		super.onResume();
	}

	@Override public void onDestroy() {
		super.onDestroy();
		presenter.unsubscribe();
	}

	@Override public void onViewInflated(View view) {
		super.onViewInflated(view);
		addDivider(R.color.gq, getResources().getDimensionPixelSize(R.dimen.dp));
	}

	@Override public RecyclerView.Adapter createAdapter() {
		if (adapter == null) {
			adapter = new NewsAdapter(this);
			adapter.setOnItemClickListener(this);
		}
		return adapter;
	}

	@Override public void onRefresh() {
		super.onRefresh();
		presenter.refresh();
	}

	@Override public void onPageChanged(int newPage) {
		super.onPageChanged(newPage);
		presenter.loadPage(newPage);
	}

	@Override public void onItemClick(View view, int position) {
		// The cast assumes News is Parcelable; the detail screen reads it back under the same
		// "news_object" key.
		ARouter.getInstance()
				.build("/wch/news/detail/")
				.withParcelable("news_object", (Parcelable) adapter.getItem(position))
				.navigation(getContext());
	}

	/**
	 * Replaces the list, where appendNews adds a page; both first report the item count to the
	 * base list.
	 */
	@Override public void showNews(List<News> data) {
		onLoadResult(data.size());
		adapter.setItems(data);
	}

	@Override public void appendNews(List<News> data) {
		onLoadResult(data.size());
		adapter.addItems(data);
	}

	@Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.b, menu);
	}

	@Override public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		// A null keyword means no filter, shown with the same label as the dialog's first entry.
		if (presenter.getKeyword() != null) {
			menu.findItem(R.id.y).setTitle(presenter.getKeyword());
		} else {
			menu.findItem(R.id.y).setTitle("全部");
		}
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.y) {
			showTypeDialog();
		}
		return super.onOptionsItemSelected(item);
	}

	private void showTypeDialog() {
		List<NewsType> types = presenter.getNewsTypes();
		// Does nothing until the type list has loaded.
		if (types == null) {
			return;
		}

		// Entries are shifted by one behind the no-filter label: types [A, B] give ["全部", A, B],
		// so entry i shows type i-1.
		int i = 1;
		String items[] = new String[types.size() + 1];
		items[0] = "全部";
		while (i < items.length) {
			items[i] = types.get(i - 1).name;
			i++;
		}

		new MaterialDialog.Builder(getContext())
				.items(items)
				.itemsCallback(new MaterialDialog.ListCallback() {
					@Override
					public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
						// Entry 0 clears the filter; any other entry's shown name becomes the
						// keyword.
						if (position == 0) {
							presenter.setKeyword(null);
						} else {
							presenter.setKeyword(String.valueOf(text));
						}
						// Invalidating the menu reruns onPrepareOptionsMenu with the new title,
						// and startRefresh begins a reload under the new filter.
						getActivity().invalidateOptionsMenu();
						startRefresh();
					}
				})
				.show();
	}
}
