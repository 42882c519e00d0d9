/*
 * RecyclerView adapter that shows one row per YueSaoService. Rows are inflated with the fragment's
 * activity inflater, themed through the activity, and bound to ButterKnife fields in ViewHolder.
 * Binding fills the name, the count texts, the identity text, the price, the duration and a
 * center-cropped Glide portrait. Both the item comparison and the content comparison return false,
 * so no two items are ever treated as the same.
 */
package com.telladex.yingbao.yuesao.service;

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
import com.telladex.yingbao.data.YueSaoService;

public class ServiceAdapter extends BaseListAdapter {
    private LayoutInflater inflater;
    private ServiceFragment fragment;
    ServiceAdapter(ServiceFragment fragment) {
        // The fragment must already have an activity, because that activity supplies the inflater
        // here; a null fragment throws at once.
        this.fragment = checkNotNull(fragment);
        inflater = fragment.getActivity().getLayoutInflater();
    }

    /**
     * 不检测重复项，始终返回 false
     */
    @Override
    protected boolean isSameItem(Object o1, Object o2) {
        // Both arguments are cast, so any item that is not a YueSaoService throws
        // ClassCastException.
        return isSameItem((YueSaoService)o1, (YueSaoService)o2);
    }

    protected boolean isSameItem(YueSaoService oldItem, YueSaoService newItem) {
        return false;
    }

    @Override
    protected boolean areContentsSame(Object oldContent, Object newContent) {
        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The theme call below requires the host activity to be a ThemeActivity and the inflated
        // row's root to be a ViewGroup.
        View views = inflater.inflate(R.layout.cm, parent, false);
        ((ThemeActivity) fragment.getActivity()).applyThemeToViews((ViewGroup) views);
        return new ViewHolder(views, fragment);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Routes the framework callback to the typed overload below, so the holder must be one
        // created by onCreateViewHolder.
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // service.user must be non-null, since its name, age, zodiac and portrait are all read;
        // the format arguments fill the string resources in the order they are passed.
        final YueSaoService service = (YueSaoService) getItem(position);
        RequestOptions option = new RequestOptions().centerCrop();
        holder.tvName.setText(service.user.name);
        holder.tvIntroduction.setText(fragment.getString(R.string.dw, service.serviceTimes, service.serviceYears));
        holder.tvIdentityIntroduced.setText(fragment.getString(R.string.du, service.user.ageStr, service.nativePlaceProvinceStr, service.user.zodiac_str));
        holder.tvServicePrice.setText(String.valueOf(service.servicePrice));
        holder.tvServiceDuration.setText(fragment.getString(R.string.dt, service.serviceDuration));
        Glide.with(fragment).load(service.user.portrait).apply(option).into(holder.ivImg);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ft) ImageView ivImg;
        @BindView(R.id.o0) TextView tvName;
        @BindView(R.id.nv) TextView tvIntroduction;
        @BindView(R.id.nq) TextView tvIdentityIntroduced;
        @BindView(R.id.ok) TextView tvServicePrice;
        @BindView(R.id.og) TextView tvServiceDuration;

        private ServiceFragment fragment;

        ViewHolder(View view, ServiceFragment fragment) {
            super(view);
            this.fragment = checkNotNull(fragment);
            ButterKnife.bind(this, view);
        }

    }
}
