/*
 * Adapts a list of service offers to RecyclerView rows: each row inflates one layout, ButterKnife
 * binds its views, and onBindViewHolder fills name, text lines, portrait, status, price and
 * duration from the item. The fragment supplies the inflater, the string formatting and the
 * lifecycle that Glide ties image loads to.
 */
package com.telladex.yingbao.yuesao.service2;

import android.support.annotation.NonNull;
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
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.YService;

public class YAdapter extends BaseListAdapter<YService, YAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private YFragment fragment;

    YAdapter(@NonNull YFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        // The fragment must already be attached to an activity here, or getActivity returns null
        // and this line throws.
        inflater = fragment.getActivity().getLayoutInflater();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the row take the parent's layout
        // params while RecyclerView adds it itself.
        View view = inflater.inflate(R.layout.cq, parent, false);
        return new ViewHolder(view, fragment);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        YService service = getItem(position);

        RequestOptions requestOptions = new RequestOptions().centerCrop();

        // Reads through service.yuesao and its user, so an item missing either throws a
        // NullPointerException while binding.
        viewHolder.tvName.setText(service.yuesao.user.name);
        // The format string takes serviceTimes then serviceYears as its two arguments, in that
        // order.
        viewHolder.tvIntroduction.setText(fragment.getString(R.string.dw, service
                .yuesao.serviceTimes, service.yuesao.serviceYears));
        viewHolder.tvIdentityIntroduced.setText(fragment.getString(R.string.du, service
                .yuesao.user.ageStr, service.yuesao.nativePlaceProvinceStr, service.yuesao
                .user.zodiac_str));
        Glide.with(fragment).load(service.yuesao.user.portrait).apply(requestOptions).into(viewHolder.ivImg);
        viewHolder.tvStatus.setText(service.statusStr);
        // The price is shown as its plain number, for example 2980 becomes "2980", with no
        // formatting.
        viewHolder.tvServicePrice.setText(String.valueOf(service.servicePrice));
        viewHolder.tvServiceDuration.setText(fragment.getString(R.string.dt, service.serviceDuration));
    }

    @Override
    protected boolean areContentsSame(@NonNull YService oldItem, @NonNull YService newItem) {
        // Reports every pair of items as differing in content.
        return false;
    }

    /**
     * Fields stay non-private because the binding class assigns them directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.oo)
        TextView tvStatus;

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

        private YFragment fragment;

        ViewHolder(View itemView, @NonNull YFragment fragment) {
            super(itemView);
            this.fragment = Preconditions.checkNotNull(fragment);
            ButterKnife.bind(this, itemView);
        }
    }
}
