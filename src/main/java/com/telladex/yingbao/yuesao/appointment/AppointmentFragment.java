/*
 * Builds the booking form in code, keeps the picked due date and passes the checked fields to the
 * presenter. setPresenter must supply the presenter first. onStart asks it to subscribe, which
 * fills the names and the default contact through showServices, and onDestroy unsubscribes it. On
 * submit the presenter calls showProgress before the request, and on success it calls
 * showAppointmentSuccess, which closes this screen and opens the appointment's detail page.
 */
package com.telladex.yingbao.yuesao.appointment;

import static com.google.common.base.Preconditions.checkNotNull;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.telladex.xm.common.BaseFragment;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.Appointment;
import com.telladex.yingbao.data.YueSaoService;

import java.util.List;

/**
 * The booking form: the yue saos in the basket, the due date and the contact. Its views are built
 * in code.
 */
public class AppointmentFragment extends BaseFragment implements AppointmentContract.View {

    /**
     * Set only by setPresenter, which rejects null; onStart, onDestroy and submit all need it set
     * before they run.
     */
    AppointmentContract.Presenter presenter;

    TextView tvServices;
    TextView tvDueDate;
    EditText etContactPerson;
    EditText etContactNumber;
    Button btnSubmit;

    /**
     * Formatted text of the picked date. It stays null until a date is picked, and submit treats
     * null as missing because TextUtils.isEmpty is true for null.
     */
    private String dueDate;

    public AppointmentFragment() {
        // Requires empty public constructor
    }

    public static AppointmentFragment newInstance() {
        return new AppointmentFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each onStart refreshes the list of names, and also the contact person while that field
        // is still empty.
        presenter.subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing here, not in onStop, lets a submit that is already running finish while
        // the screen is only stopped.
        presenter.unsubscribe();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // 16 dp in pixels. For example, a density of 2.0 gives 32 px, which is used for the outer
        // padding and the date row's vertical padding.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        ScrollView scrollView = new ScrollView(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        // A ScrollView takes only one direct child, so every field goes into root.
        scrollView.addView(root);

        tvServices = new TextView(context);
        root.addView(tvServices);

        tvDueDate = new TextView(context);
        tvDueDate.setHint("请选择预产期");
        tvDueDate.setPadding(0, padding, 0, padding);
        tvDueDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickDueDate();
            }
        });
        root.addView(tvDueDate);

        etContactPerson = new EditText(context);
        etContactPerson.setHint("联系人");
        root.addView(etContactPerson);

        etContactNumber = new EditText(context);
        etContactNumber.setHint("联系电话");
        // The phone input type only chooses the keyboard; submit checks just that the field is
        // non-empty.
        etContactNumber.setInputType(InputType.TYPE_CLASS_PHONE);
        root.addView(etContactNumber);

        btnSubmit = new Button(context);
        btnSubmit.setText("提交预约");
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        root.addView(btnSubmit);
        return scrollView;
    }

    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);
        setTitleText("预约月嫂");
    }

    @Override
    public void setPresenter(AppointmentContract.Presenter presenter) {
        this.presenter = checkNotNull(presenter);
    }

    @Override
    public void showServices(List<YueSaoService> services, String contactPerson) {
        StringBuilder builder = new StringBuilder("预约月嫂：");
        for (int i = 0; i < services.size(); i++) {
            // No separator goes before the first name and "、" goes before each later one. For
            // example, services named A and B give "预约月嫂：A、B".
            builder.append(i == 0 ? "" : "、").append(services.get(i).user.name);
        }
        tvServices.setText(builder.toString());
        // The contact defaults to the user, but what was typed is kept.
        if (TextUtils.isEmpty(etContactPerson.getText())) {
            etContactPerson.setText(contactPerson);
        }
    }

    @Override
    public void showProgress() {
        showDialogMessage("正在提交...");
    }

    @Override
    public void showAppointmentSuccess(Appointment appointment) {
        showToast("预约提交成功，请等待系统确认");
        // The activity is finished before navigating on, so back does not return to this screen.
        finishActivity();
        // The created appointment travels as a Parcelable extra under "appointment_object" to the
        // self-detail route.
        ARouter.getInstance().build("/wch/yuesao/appointment/self_detail/")
                .withParcelable("appointment_object", appointment)
                .navigation(getContext());
    }

    private void pickDueDate() {
        // The tag "due_date" names the picker in the child fragment manager. Each pick replaces
        // both dueDate and the visible text.
        new CalendarDatePickerDialogFragment()
                .setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {
                    @Override
                    public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear from the picker is zero-based, so 1 is added.
                        dueDate = getString(R.string.dk, year, monthOfYear + 1, dayOfMonth);
                        tvDueDate.setText(dueDate);
                    }
                })
                .setDoneText("确定")
                .setCancelText("取消")
                .setThemeDark()
                .show(getChildFragmentManager(), "due_date");
    }

    private void submit() {
        // Checks run in order due date, contact person, contact number; only the first missing one
        // is reported.
        if (TextUtils.isEmpty(dueDate)) {
            showToast("请选择预产期");
            return;
        }
        String contactPerson = etContactPerson.getText().toString();
        if (TextUtils.isEmpty(contactPerson)) {
            showToast("请输入联系人");
            return;
        }
        String contactNumber = etContactNumber.getText().toString();
        if (TextUtils.isEmpty(contactNumber)) {
            showToast("请输入联系电话");
            return;
        }
        // The values are passed as typed, with no trimming, so a field made only of spaces still
        // counts as filled.
        presenter.submit(dueDate, contactPerson, contactNumber);
    }
}
