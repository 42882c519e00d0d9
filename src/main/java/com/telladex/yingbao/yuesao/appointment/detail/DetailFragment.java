/*
 * Shows one appointment and, when it is in the selectable state, lets the user pick one yuesao
 * plus start and end dates and submit them. The presenter is set through setPresenter, subscribed
 * in onStart and asked to load once the view is inflated. It answers through showAppointment,
 * showProgress and showSubmitSuccess. Click handlers fill three fields for the selection and
 * dates, and the submit button reads them, so the presenter gets all three together.
 */
package com.telladex.yingbao.yuesao.appointment.detail;

import static com.google.common.base.Preconditions.checkNotNull;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;
import com.telladex.xm.common.BaseFragment;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.Appointment;
import com.telladex.yingbao.data.YService;
import com.telladex.yingbao.data.YueSaoService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DetailFragment extends BaseFragment implements DetailContract.View {


    @BindView(R.id.hk)
    LinearLayout llYuesaoContainer;
    @BindView(R.id.o0)
    TextView tvName;
    @BindView(R.id.ob)
    TextView tvPhone;
    @BindView(R.id.nh)
    TextView tvDueDate;
    @BindView(R.id.of)
    TextView tvResult;
    @BindView(R.id.nx)
    TextView tvMeetingDate;
    @BindView(R.id.ny)
    TextView tvMeetingLocation;
    @BindView(R.id.b7)
    Button btnCancel;
    @BindView(R.id.bg)
    Button btnSubmit;
    @BindView(R.id.gp)
    LinearLayout llBB;
    @BindView(R.id.gs)
    LinearLayout llContactInfo;
    @BindView(R.id.hf)
    LinearLayout llServiceInfo;
    @BindView(R.id.ol)
    TextView tvServiceStartDate;
    @BindView(R.id.oh)
    TextView tvServiceEndDate;
    @BindView(R.id.oi)
    TextView tvServiceName;
    @BindView(R.id.oj)
    TextView tvServicePhone;
    @BindView(R.id.n9)
    TextView tvCode;


    /**
     * Must be set before onStart, which calls subscribe on it without a null check.
     */
    DetailContract.Presenter presenter;

    /**
     * Uuid taken from the checked radio button's tag. It stays null until a button is tapped and
     * is not reset when showAppointment redraws the list.
     */
    private String selectedUuid;
    /**
     * Formatted dates written by the two date pickers; a null or empty value blocks submission.
     */
    private String serviceStartDate;
    private String serviceEndDate;

    public DetailFragment() {
        // Requires empty public constructor
    }

    public static DetailFragment newInstance() {
        return new DetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.subscribe();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.c1;
    }

    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);
        // Runs only after the layout exists, because showAppointment writes straight into the
        // bound views.
        presenter.loadAppointment();
    }

    @Override
    public void setPresenter(DetailContract.Presenter presenter) {
        // Guava checkNotNull rejects a null presenter with NullPointerException.
        this.presenter = checkNotNull(presenter);
    }

    @Override
    public void showProgress() {
        showDialogMessage("正在提交...");
    }

    @Override
    public void showSubmitSuccess(YService yService) {
        showToast("信息提交成功，服务已生成，请确认并支付");
        // Closes the host activity, then opens the service detail route carrying the created
        // YService, so back navigation does not return to this screen.
        finishActivity();
        ARouter.getInstance().build("/wch/yuesao/y/service/detail")
                .withParcelable("yue_sao_y_service_object", yService)
                .navigation(getContext());
    }

    @Override
    public void showAppointment(Appointment appointment) {
        // Both optional panels start hidden, so a redraw in a different state does not leave the
        // previous panel showing.
        llContactInfo.setVisibility(View.GONE);
        llServiceInfo.setVisibility(View.GONE);

        tvDueDate.setText(appointment.dueDate);
        tvName.setText(appointment.contactPerson);
        tvPhone.setText(appointment.contactNumber);
        tvResult.setText(appointment.resultStr);
        tvMeetingDate.setText(appointment.meetingDate);
        tvMeetingLocation.setText(appointment.meetingLocation);
        tvServiceName.setText(appointment.servicePerson);
        tvServicePhone.setText(appointment.serviceNumber);
        tvCode.setText(appointment.code);

        List<YueSaoService> yueSaos = appointment.yueSaos;

        // Re-enabled on every call because state 0 disables it, and a later redraw in another
        // state must undo that.
        btnSubmit.setEnabled(true);

        // result picks the layout: -2, -1 and 2 hide llBB; 0 shows contact info and locks submit
        // with a waiting label; 1 shows service info and relabels submit. Any other value matches
        // no case, leaving both panels hidden and submit enabled.
        switch (appointment.result) {
            case -2:
            case -1:
            case 2:
                llBB.setVisibility(View.GONE);
                break;

            case 0:
                llContactInfo.setVisibility(View.VISIBLE);
                btnSubmit.setEnabled(false);
                btnSubmit.setText("等待系统确认");
                break;

            case 1:
                llServiceInfo.setVisibility(View.VISIBLE);
                btnSubmit.setText("确认信息并提交");
                break;
        }

        // Clearing first keeps repeated calls from appending a second copy of every row. yueSaos
        // must be non-null, and an empty list leaves the container empty.
        llYuesaoContainer.removeAllViews();

        // Collects this redraw's radio buttons. They sit in separate rows rather than one
        // RadioGroup, so the single choice is enforced by hand below.
        final List<RadioButton> list = new ArrayList<>();

        for (final YueSaoService yueSao : yueSaos) {
            View view = getLayoutInflater().inflate(R.layout.cm, llYuesaoContainer, false);

            final ViewHolder holder = new ViewHolder(view);
            RequestOptions options = new RequestOptions().centerCrop();

            holder.tvName.setText(yueSao.user.name);
            holder.tvIntroduction.setText(getString(R.string.dw, yueSao.serviceTimes, yueSao.serviceYears));
            holder.tvIdentityIntroduced.setText(getString(R.string.du, yueSao.user.ageStr, yueSao.nativePlaceProvinceStr, yueSao.user.zodiac_str));
            holder.tvServicePrice.setText(String.valueOf(yueSao.servicePrice));
            holder.tvServiceDuration.setText(getString(R.string.dt, yueSao.serviceDuration));

            Glide.with(this)
                    .load(yueSao.user.portrait)
                    .apply(options)
                    .into(holder.ivImg);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Marks the in-memory yueSao as not bookable before sending it to the info
                    // route, so that screen receives canAppointment false. The change stays on the
                    // object held by this appointment.
                    yueSao.canAppointment = false;

                    ARouter.getInstance().build("/wch/yuesao/info/")
                            .withParcelable("yue_sao_service_object", yueSao)
                            .navigation(getContext());
                }
            });

            // Radio buttons appear only when result is 1; each tag carries the yuesao uuid that is
            // read back on click.
            if (appointment.result == 1) {
                holder.mRadioButton.setVisibility(View.VISIBLE);
                holder.mRadioButton.setTag(yueSao.uuid);
                list.add(holder.mRadioButton);

                holder.mRadioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unchecks every button from this redraw, then checks the tapped one. With
                        // three rows, tapping the second leaves only it checked and sets
                        // selectedUuid to its tag.
                        for (RadioButton item : list) {
                            item.setChecked(false);
                        }
                        ((RadioButton) view).setChecked(true);

                        selectedUuid = String.valueOf(view.getTag());
                    }
                });
            } else {
                holder.mRadioButton.setVisibility(View.GONE);
            }

            llYuesaoContainer.addView(view);
        }
    }

    @OnClick({R.id.b7, R.id.bg, R.id.oh, R.id.ol})
    public void onViewClicked(View view) {
        // Handles all four bound clickable views; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.b7:
                // Cancel goes through a confirmation dialog, and cancelAppointment runs only on
                // the positive button.
                new MaterialDialog.Builder(getContext())
                        .title(R.string.ca)
                        .positiveText(R.string.f1)
                        .negativeText(R.string.c_)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                presenter.cancelAppointment();
                            }
                        })
                        .show();
                break;

            case R.id.bg:
                // Checks run in order: selection, then start date, then end date. The first gap
                // shows its own toast and stops, so submit is called only with all three
                // non-empty.
                if (TextUtils.isEmpty(selectedUuid)) {
                    showToast("请确认选择一个月嫂");
                    return;
                }

                if (TextUtils.isEmpty(serviceStartDate)) {
                    showToast("请选择服务开始时间");
                    return;
                }

                if (TextUtils.isEmpty(serviceEndDate)) {
                    showToast("请选择服务结束时间");
                    return;
                }

                presenter.submit(selectedUuid, serviceStartDate, serviceEndDate);
                break;

            case R.id.ol:
                // The range is bounded below by a new CalendarDay and open above. The tag given to
                // show keeps this picker apart from the end-date picker in the child fragment
                // manager.
                new CalendarDatePickerDialogFragment()
                        .setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {
                            @Override
                            public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                                // The picker's month is zero-based, hence the +1: a picked March
                                // arrives as monthOfYear 2 and is formatted as month 3.
                                serviceStartDate = getString(R.string.dk, year, monthOfYear + 1, dayOfMonth);
                                tvServiceStartDate.setText(serviceStartDate);
                            }
                        })
                        .setFirstDayOfWeek(Calendar.SUNDAY)
                        .setDateRange(new MonthAdapter.CalendarDay(), null)
                        .setDoneText("确定")
                        .setCancelText("取消")


                        .setThemeDark()
                        .show(getChildFragmentManager(), "service_start_date");
                break;

            case R.id.oh:
                new CalendarDatePickerDialogFragment()
                        .setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {
                            @Override
                            public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                                // Same as the start picker but fills serviceEndDate; the two dates
                                // are picked independently.
                                serviceEndDate = getString(R.string.dk, year, monthOfYear + 1, dayOfMonth);
                                tvServiceEndDate.setText(serviceEndDate);
                            }
                        })
                        .setFirstDayOfWeek(Calendar.SUNDAY)
                        .setDateRange(new MonthAdapter.CalendarDay(), null)
                        .setDoneText("确定")
                        .setCancelText("取消")
                        .setThemeDark()
                        .show(getChildFragmentManager(), "service_end_date");
                break;

        }
    }

    /**
     * Holds one yuesao row's views, bound by ButterKnife from the inflated row in the constructor.
     */
    class ViewHolder {
        @BindView(R.id.fp)
        ImageView ivBtnDelete;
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
        @BindView(R.id.jt)
        RadioButton mRadioButton;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
