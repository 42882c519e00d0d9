/*
 * Shows Record items as cards in a list owned by a RecordFragment. onCreateViewHolder inflates
 * each item and applies the activity's theme to it. onBindViewHolder sizes the card from the
 * screen width, loads the cover image with Glide, and fills in the title and date text. The
 * fragment's activity must be a ThemeActivity, or the cast in onCreateViewHolder fails.
 */
package com.telladex.yingbao.record;

import android.support.v7.widget.CardView;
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
import com.google.common.base.Preconditions;
import com.telladex.xm.common.BaseListAdapter;
import com.telladex.xm.theme.ThemeActivity;
import com.telladex.xm.util.DensityUtils;
import com.telladex.xm.util.ScreenUtils;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.Record;

public class RecordAdapter extends BaseListAdapter<Record, RecordAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private RecordFragment fragment;

    RecordAdapter(RecordFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        // The inflater is taken once from the fragment's activity, so the fragment must already be
        // attached when the adapter is built.
        this.inflater = fragment.getActivity().getLayoutInflater();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item itself, while parent
        // still supplies the layout params.
        View itemView = inflater.inflate(R.layout.ch, parent,
                false);
        ((ThemeActivity) fragment.getActivity()).applyThemeToViews(ViewGroup.class.cast(itemView));
        return new ViewHolder(itemView, fragment);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Record item = getItem(position);

        // Card height: screen width minus 64dp, at a 1.7:1 ratio
        ViewGroup.LayoutParams layoutParams = holder.cardView.getLayoutParams();
        // For example, a 1080px wide screen where 64dp is 192px gives (1080 - 192) / 1.7 = 522.35,
        // which is truncated to 522px.
        layoutParams.height = (int) ((ScreenUtils.getScreenWidth(fragment.getContext()) - DensityUtils.dp2px(fragment.getContext(), 64.0F)) / 1.7f);

        RequestOptions options = new RequestOptions().centerCrop();
        // Glide.with(fragment) ties the load to the fragment's lifecycle. centerCrop fills the
        // image view and cuts off whatever overflows it.
        Glide.with(fragment).load(item.cover).apply(options).into(holder.ivImage);

        holder.tvTitle.setText(item.title);
        holder.tvAgeStr.setText(item.datetimeStr);
    }

    @Override
    protected boolean areContentsSame(Record oldItem, Record newItem) {
        // Same id counts as same content, so a record changed under the same id is not rebound.
        return oldItem.id == newItem.id;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mu)
        TextView tvAgeStr;
        @BindView(R.id.bn)
        CardView cardView;
        @BindView(R.id.fs)
        ImageView ivImage;
        @BindView(R.id.oq)
        TextView tvTitle;

        ViewHolder(View view, RecordFragment fragment) {
            super(view);
            // Sets the adapter's fragment reference
            RecordAdapter.this.fragment = Preconditions.checkNotNull(fragment);
            ButterKnife.bind(this, view);
        }
    }
}
