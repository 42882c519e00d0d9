/*
 * Shows news items as list rows: each row is inflated from one layout, themed through the host
 * ThemeActivity, and filled with the item's title, creation time and type while Glide loads its
 * image center-cropped. List updates compare items by uuid alone.
 */
package com.telladex.yingbao.news;

import static com.google.common.base.Preconditions.checkNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telladex.xm.common.BaseListAdapter;
import com.telladex.xm.theme.ThemeActivity;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.News;

public class NewsAdapter extends BaseListAdapter<News, NewsAdapter.ViewHolder> {
	private NewsFragment fragment;
	private LayoutInflater inflater;

	NewsAdapter(NewsFragment fragment) {
		this.fragment = checkNotNull(fragment);

		// Takes the inflater from the fragment's activity, so the fragment must already be
		// attached.
		inflater = fragment.getActivity().getLayoutInflater();
	}

	@Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The cast requires the fragment to live in a ThemeActivity.
		View view = inflater.inflate(R.layout.cf, parent, false);
		((ThemeActivity) fragment.getActivity()).applyThemeToViews((ViewGroup) view);
		return new ViewHolder(view, fragment);
	}

	@Override public void onBindViewHolder(ViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);

		News news = getItem(position);
		holder.tvTitle.setText(news.title);
		holder.tvDate.setText(news.createdTime);
		holder.tvType.setText(news.newsType);

		RequestOptions options = new RequestOptions().centerCrop();
		// Glide.with(fragment) ties the image load to the fragment's lifecycle.
		Glide.with(fragment).load(news.img).apply(options).into(holder.ivImage);
	}

	@Override protected boolean areContentsSame(News oldItem, News newItem) {
		return isSameNews(oldItem, newItem);
	}

	/**
	 * Equal uuids count as the same contents even if the title or image changed; a null uuid on
	 * the old item throws.
	 */
	protected boolean isSameNews(News oldItem, News newItem) {
		return oldItem.uuid.equals(newItem.uuid);
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.fs) ImageView ivImage;
		@BindView(R.id.oq) TextView tvTitle;
		@BindView(R.id.ne) TextView tvDate;
		@BindView(R.id.ot) TextView tvType;

		private NewsFragment fragment;

		ViewHolder(View itemView, NewsFragment fragment) {
			super(itemView);
			this.fragment = checkNotNull(fragment);

			ButterKnife.bind(this, itemView);
		}
	}
}
