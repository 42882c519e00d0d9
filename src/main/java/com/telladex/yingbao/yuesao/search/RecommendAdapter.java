/*
 * Shows YueSaoService items as rows in a RecyclerView. onCreateViewHolder and onBindViewHolder
 * pass straight to createHolder and bindHolder. createHolder inflates the row and applies the
 * activity theme. bindHolder fills the text fields from the item and loads the portrait with
 * Glide.
 */
package com.telladex.yingbao.yuesao.search;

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
import com.telladex.yingbao.data.YueSaoService;

public class RecommendAdapter extends BaseListAdapter<YueSaoService, RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private SearchFragment fragment;

    /**
     * getActivity() is called at once, so the fragment must already be attached when the adapter
     * is built. The inflater is taken from that activity.
     */
    RecommendAdapter(SearchFragment fragment) {
        this.fragment = fragment;
        inflater = fragment.getActivity().getLayoutInflater();
    }

    @Override
    protected boolean isSameItem(YueSaoService oldItem, YueSaoService newItem) {
        // Every pair of items is reported as different.
        return false;
    }

    @Override
    protected boolean areContentsSame(YueSaoService oldContent, YueSaoService newContent) {
        // Contents never count as equal either.
        return false;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        ViewHolder holder = (ViewHolder) rawHolder;
        bindHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * The theme cast throws ClassCastException unless the fragment's activity is a ThemeActivity.
     */
    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView adds the row itself.
        View child = inflater.inflate(R.layout.cn, parent, false);

        ((ThemeActivity) fragment.getActivity()).applyThemeToViews((ViewGroup) child);

        return new ViewHolder(child, fragment);
    }

    public void bindHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // service.user is dereferenced below, so an item with a null user throws
        // NullPointerException here.
        final YueSaoService service = getItem(position);

        RequestOptions options = new RequestOptions().centerCrop();

        holder.tvName.setText(service.user.name);
        // Formats serviceTimes and serviceYears into string resource dw.
        holder.tvIntroduction.setText(fragment.getString(R.string.dw, service.serviceTimes, service.serviceYears));
        holder.tvIdentityIntroduced.setText(fragment.getString(R.string.du, service.user.ageStr, service.nativePlaceProvinceStr, service.user.zodiac_str));

        // The price is shown raw through String.valueOf, with no currency or number formatting.
        holder.tvServicePrice.setText(String.valueOf(service.servicePrice));

        holder.tvServiceDuration.setText(fragment.getString(R.string.dt, service.serviceDuration));

        // Glide is tied to the fragment's lifecycle, and centerCrop fills the image view with the
        // portrait.
        Glide.with(fragment)
                .load(service.user.portrait)
                .apply(options)
                .into(holder.ivImg);
    }

    /**
     * ButterKnife fills the annotated fields in the constructor, through the matching _ViewBinding
     * class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ft)
        ImageView ivImg;
        @BindView(R.id.o0)
        TextView tvName;
        @BindView(R.id.nv)
        TextView tvIntroduction;
        @BindView(R.id.nq)
        TextView tvIdentityIntroduced;
        @BindView(R.id.ok)
        TextView tvServicePrice;
        @BindView(R.id.og)
        TextView tvServiceDuration;

        private SearchFragment fragment;

        /**
         * Keeps the fragment (checked non-null) and binds the annotated views to this holder.
         */
        ViewHolder(View view, SearchFragment fragment) {
            super(view);
            this.fragment = com.google.common.base.Preconditions.checkNotNull(fragment);
            ButterKnife.bind(this, view);
        }
    }
}
