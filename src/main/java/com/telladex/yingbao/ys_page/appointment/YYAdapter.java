/*
 * Adapter for the appointment list. It inflates one R.layout.ck row per holder and copies an
 * Appointment's status, contact name, due date, meeting date and meeting location into it. The
 * RecyclerView callbacks at the end delegate to the typed createItemViewHolder and bindViewHolder,
 * casting the holder on the way. Items are read back from BaseListAdapter with getItem and must be
 * Appointment instances.
 */
package com.telladex.yingbao.ys_page.appointment;

import static com.google.common.base.Preconditions.checkNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telladex.xm.common.BaseListAdapter;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.Appointment;

public class YYAdapter extends BaseListAdapter{
    private LayoutInflater inflater;
    private YYFragment fragment;

    YYAdapter(YYFragment fragment) {
        this.fragment = checkNotNull(fragment);
        // Calls getActivity at construction, so the fragment must already be attached or this
        // throws NullPointerException.
        inflater = fragment.getActivity().getLayoutInflater();
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        // The base-class binding runs first, before the row text is set.
        super.onBindViewHolder(holder, position);
        // An item that is not an Appointment throws ClassCastException here.
        Appointment appointment = (Appointment)getItem(position);
        holder.tvStatus.setText(appointment.resultStr);
        holder.tvContactName.setText(appointment.contactPerson);
        holder.tvDueDate.setText(appointment.dueDate);
        holder.tvYyMeetingDate.setText(appointment.meetingDate);
        holder.tvYyMeetingLocation.setText(appointment.meetingLocation);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.ck, parent, false);
        return new ViewHolder(view, fragment);
    }

    protected boolean isSameAppointment(Appointment lhs, Appointment rhs) {
        // Returns false for every pair, so areContentsSame never reports two appointments as
        // having the same contents.
        return false;
    }

    @Override
    protected boolean areContentsSame(Object lhs, Object rhs) {
        return isSameAppointment((Appointment) lhs, (Appointment) rhs);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.oo) TextView tvStatus;
        @BindView(R.id.nb) TextView tvContactName;
        @BindView(R.id.nh) TextView tvDueDate;
        @BindView(R.id.na) TextView tvContact;
        @BindView(R.id.p2) TextView tvYyMeetingDate;
        @BindView(R.id.p3) TextView tvYyMeetingLocation;

        private YYFragment fragment;

        ViewHolder(View itemView, YYFragment fragment) {
            super(itemView);
            this.fragment = checkNotNull(fragment);
            // Looks up each @BindView field by id in itemView; a missing view throws here, while
            // the holder is being created.
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only holders made by onCreateViewHolder reach this method, so the cast to the inner
        // ViewHolder holds.
        bindViewHolder((ViewHolder) holder, position);
    }
}
