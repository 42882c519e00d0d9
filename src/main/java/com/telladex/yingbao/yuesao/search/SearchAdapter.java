/*
 * Adapter for search results. It inflates the same row layout as RecommendAdapter and fills the
 * same name, text, price, duration and portrait. bindHolder then rebuilds the tag chips from up to
 * four item fields, shows or hides the badge and the booking button, and makes the button call
 * fragment.addAppointment for the bound item.
 */
package com.telladex.yingbao.yuesao.search;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nex3z.flowlayout.FlowLayout;
import com.telladex.xm.common.BaseListAdapter;
import com.telladex.xm.theme.ThemeActivity;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.YueSaoService;

/**
 * Lists search results as cards with tag chips, a recommend badge and a booking button that
 * shows only while the user is logged in.
 */
public class SearchAdapter extends BaseListAdapter<YueSaoService, RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private SearchFragment fragment;

    @Override
    protected boolean isSameItem(YueSaoService oldItem, YueSaoService newItem) {
        // No two items are ever treated as the same item.
        return false;
    }

    @Override
    protected boolean areContentsSame(YueSaoService oldContent, YueSaoService newContent) {
        // Contents never compare as equal.
        return false;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        // Safe to cast, because createHolder is the only source of holders here.
        ViewHolder holder = (ViewHolder) rawHolder;
        bindHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    SearchAdapter(SearchFragment fragment) {
        // A null fragment throws NullPointerException before getActivity is reached. The fragment
        // must also be attached, or getActivity() gives no activity to take the inflater from.
        this.fragment = com.google.common.base.Preconditions.checkNotNull(fragment);
        inflater = fragment.getActivity().getLayoutInflater();
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false; the RecyclerView attaches the row.
        View child = inflater.inflate(R.layout.cn, parent, false);

        ((ThemeActivity) fragment.getActivity()).applyThemeToViews((ViewGroup) child);

        return new ViewHolder(child, fragment);
    }

    public void bindHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // final so the click listener below can capture this exact item.
        final YueSaoService service = getItem(position);

        RequestOptions options = new RequestOptions().centerCrop();

        holder.tvName.setText(service.user.name);
        holder.tvIntroduction.setText(fragment.getString(R.string.dw, service.serviceTimes, service.serviceYears));
        holder.tvIdentityIntroduced.setText(fragment.getString(R.string.du, service.user.ageStr, service.nativePlaceProvinceStr, service.user.zodiac_str));

        holder.tvServicePrice.setText(String.valueOf(service.servicePrice));

        holder.tvServiceDuration.setText(fragment.getString(R.string.dt, service.serviceDuration));

        Glide.with(fragment)
                .load(service.user.portrait)
                .apply(options)
                .into(holder.ivImg);


        // Rows are recycled, so chips from the previously bound item must be removed first, or
        // they would pile up.
        holder.llTagContainer.removeAllViews();
        // TextUtils.isEmpty is true for both null and "", so either value gives no chip.
        if (!TextUtils.isEmpty(service.specialty)) {
            // Inflated against the container for its layout params but not attached; addView
            // attaches it.
            TextView tvTag = (TextView) inflater.inflate(R.layout.cp, holder.llTagContainer, false);
            tvTag.setText(service.specialty);

            holder.llTagContainer.addView(tvTag);
        }

        if (!TextUtils.isEmpty(service.serviceTime)) {
            TextView tvTag = (TextView) inflater.inflate(R.layout.cp, holder.llTagContainer, false);
            tvTag.setText(service.serviceTime);

            holder.llTagContainer.addView(tvTag);
        }

        if (!TextUtils.isEmpty(service.yuesaoType)) {
            TextView tvTag = (TextView) inflater.inflate(R.layout.cp, holder.llTagContainer, false);
            tvTag.setText(service.yuesaoType);

            holder.llTagContainer.addView(tvTag);
        }

        // Zero years gives no chip; a value of 3 gives the chip "3年".
        if (service.serviceYears != 0) {
            TextView tvTag = (TextView) inflater.inflate(R.layout.cp, holder.llTagContainer, false);
            tvTag.setText(String.format("%d年", service.serviceYears));

            holder.llTagContainer.addView(tvTag);
        }

        // GONE hides the badge and frees its space.
        holder.ivIsRecommend.setVisibility(service.isRecommend ? View.VISIBLE : View.GONE);

        // Login state is read on every bind, so recycled rows match the current login.
        holder.tvBtnYuyue.setVisibility(fragment.getLoginNavigator().isLoggedIn() ? View.VISIBLE : View.GONE);
        // The listener is replaced on each bind, and a tap books the item bound at that time. It
        // is set even while the button is hidden.
        holder.tvBtnYuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.addAppointment(service);
            }
        });

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ft)
        ImageView ivImg;
        @BindView(R.id.fu)
        ImageView ivIsRecommend;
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
        @BindView(R.id.n8)
        TextView tvBtnYuyue;

        @BindView(R.id.hh)
        FlowLayout llTagContainer;

        private SearchFragment fragment;

        /**
         * The fragment is checked non-null, and then ButterKnife fills all nine annotated views.
         */
        ViewHolder(View view, SearchFragment fragment) {
            super(view);
            this.fragment = com.google.common.base.Preconditions.checkNotNull(fragment);
            ButterKnife.bind(this, view);
        }
    }
}
