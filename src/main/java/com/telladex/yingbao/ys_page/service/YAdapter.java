/*
 * Shows a list of YService records in a RecyclerView for YFragment. Each row is inflated from
 * R.layout.cj into a ViewHolder whose fields ButterKnife binds. bindItem then fills the row from
 * the item at that position with contact, price, duration, date and status text. The identity and
 * content hooks both return false for every pair of items.
 */
package com.telladex.yingbao.ys_page.service;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Preconditions;
import com.telladex.xm.common.BaseListAdapter;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.YService;
import com.telladex.yingbao.util.CallUtils;

public class YAdapter extends BaseListAdapter {
    private YFragment fragment;
    private LayoutInflater inflater;

    /**
     * The fragment must already be attached, because its activity supplies the inflater.
     */
    YAdapter(YFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        this.inflater = fragment.getActivity().getLayoutInflater();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so that the row root's layout params are applied.
        View v = inflater.inflate(R.layout.cj, parent, false);
        return new ViewHolder(v, fragment);
    }

    public void bindItem(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The item is cast to YService, so every item given to this adapter must be a YService.
        final YService service = (YService) getItem(position);
        // The contact text and the dial listener come from the matching record; without one, a
        // recycled row's are cleared.
        if (service.serviceMatching != null) {
            holder.tvContact.setText(service.serviceMatching.contactNumber);
            holder.tvContactName.setText(service.serviceMatching.contactPerson);
            // The listener reads contactNumber from the captured service at click time, not at
            // bind time.
            holder.tvContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CallUtils.dial(fragment.getContext(), service.serviceMatching.contactNumber);
                }
            });
        } else {
            holder.tvContact.setText(null);
            holder.tvContactName.setText(null);
            holder.tvContact.setOnClickListener(null);
        }

        // The price is shown through String.valueOf with no formatting; for example, a value of
        // 120 shows as "120".
        holder.tvYServicePrice.setText(String.valueOf(service.servicePrice));
        // The duration is passed as a format argument to string resource R.string.dx.
        holder.tvYServiceDuration.setText(fragment.getString(R.string.dx, service.serviceDuration));
        holder.tvServiceEndDate.setText(service.endDate);
        holder.tvServiceStartDate.setText(service.startDate);
        holder.tvStatus.setText(service.statusStr);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private YFragment fragment;
        @BindView(R.id.na)
        TextView tvContact;
        @BindView(R.id.nb)
        TextView tvContactName;
        @BindView(R.id.oy)
        TextView tvYServiceDuration;
        @BindView(R.id.oz)
        TextView tvYServicePrice;
        @BindView(R.id.ol)
        TextView tvServiceStartDate;
        @BindView(R.id.oh)
        TextView tvServiceEndDate;
        @BindView(R.id.oo)
        TextView tvStatus;

        ViewHolder(View itemView, YFragment fragment) {
            super(itemView);
            this.fragment = Preconditions.checkNotNull(fragment);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returning false means that no old and new pair ever counts as the same item.
     */
    protected boolean isSameService(YService oldItem, YService newItem) {
        return false;
    }

    @Override
    protected boolean isSameItem(Object oldItem, Object newItem) {
        return isSameService((YService) oldItem, (YService) newItem);
    }

    @Override
    protected boolean areContentsSame(Object oldItem, Object newItem) {
        return false;
    }
}
