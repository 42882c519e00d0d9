/*
 * Collects a growth record on screen: birthday, photos, title, shooting date, description and who
 * took the photos. It checks the required fields and passes them to the presenter. Photos come
 * from a media grid driven by MediaGridPresenter, which also receives activity results. Dates come
 * from calendar dialogs and the photographer from a two-item list. The birthday is stored through
 * SpUtils when picked and read back on inflation, while the other fields start fresh. setPresenter
 * must run before onViewInflated and onStart, because both call the presenter.
 */
package com.telladex.yingbao.record.create;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;
import com.telladex.xm.common.BaseFragment;
import com.telladex.xm.util.ListUtils;
import com.telladex.xm.util.SpUtils;
import com.telladex.xm.util.boxing.BoxingImageGridLayout;
import com.telladex.xm.util.boxing.MediaGridPresenter;
import com.telladex.yingbao.R;

import java.util.Calendar;

/**
 * <p> 类说明:创建成长记录界面
 */
public class RecordCreateFragment extends BaseFragment implements RecordCreateContract.View {

    @BindView(R.id.dr)
    EditText etTitle;
    @BindView(R.id.ne)
    TextView tvDate;
    @BindView(R.id.mv)
    TextView tvBirthday;
    @BindView(R.id.ov)
    TextView tvWho;
    @BindView(R.id.dn)
    EditText etDesc;
    @BindView(R.id.b4)
    BoxingImageGridLayout boxingLayout;

    /**
     * Set by setPresenter, which the presenter's attachView calls; it is null until the activity's
     * injection runs.
     */
    RecordCreateContract.Presenter presenter;
    /**
     * Created in onViewInflated; onActivityResult and submitRecord read it, so both rely on
     * inflation having happened first.
     */
    private MediaGridPresenter boxingManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with unsubscribe in onDestroy; RecordCreatePresenter's subscribe has an empty
        // body.
        presenter.subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter's pending upload subscriptions, so their callbacks stop after the
        // fragment is destroyed.
        presenter.unsubscribe();
    }

    @Override
    public void setPresenter(RecordCreateContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public static RecordCreateFragment newInstance() {
        return new RecordCreateFragment();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.bq;
    }


    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);

        presenter.getUser();

        // The grid delegates to this manager, and submitRecord reads the chosen media from it
        // through getMediaList.
        boxingManager = new MediaGridPresenter(this, 6);
        boxingLayout.setBoxingImageGridLayoutManager(boxingManager);

        // Defaults the shooting date to today. Calendar.MONTH is zero-based, so a month value of 0
        // is shown as 1 and 11 as 12.
        Calendar calendar = Calendar.getInstance();
        tvDate.setText(getString(R.string.dk, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)));

        // Restores the last picked birthday. With nothing stored, the null default goes to
        // setText, which leaves the field empty and makes submit stop at the birthday check.
        tvBirthday.setText(SpUtils.getString(getContext(), "sp_baby_birthday", null));
    }

    @Override
    public void showError(String msg) {
        // Routes msg to showDialogMessage. The presenter also sends progress text here and later
        // closes it with dismissDialog.
        showDialogMessage(msg);
    }

    @Override
    public void showSuccess() {
        showToast("信息提交成功...");
        // Leaves the screen once the record is accepted by finishing the host activity after the
        // toast.
        finishActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the media manager, which must already exist from
        // onViewInflated.
        boxingManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 提交成长记录
     */
    public void submitRecord() {
        // Checks run in a fixed order and stop at the first failure with a toast: birthday, at
        // least one photo, title, date, description. The photographer is not checked, so an
        // unchosen one is sent as an empty string.
        if (TextUtils.isEmpty(tvBirthday.getText().toString())) {
            showToast("要填写宝宝的出生日期...");
            return;
        }
        if (ListUtils.isListEmpty(boxingManager.getMediaList())) {
            showToast("拍几张照片...");
            return;
        }
        if (TextUtils.isEmpty(etTitle.getText().toString())) {
            showToast("给相册起个名字...");
            return;
        }
        if (TextUtils.isEmpty(tvDate.getText().toString())) {
            showToast("留下拍摄日期...");
            return;
        }
        if (TextUtils.isEmpty(etDesc.getText().toString())) {
            showToast("写点什么吧...");
            return;
        }

        // Dates are sent as the displayed text in the R.string.dk format, not as parsed values.
        presenter.submitRecord(tvBirthday.getText().toString(), etTitle.getText().toString(),
                tvDate.getText().toString(), etDesc.getText().toString(), tvWho.getText().toString(),
                boxingManager.getMediaList());
    }

    @OnClick({R.id.bg, R.id.gq, R.id.gt, R.id.hi})
    public void onViewClicked(View view) {
        // Each of the four bound views routes here, and its id picks submit, one of the two date
        // dialogs, or the photographer list.
        switch (view.getId()) {
            case R.id.bg:
                //提交
                submitRecord();
                break;
            case R.id.gq:
                //选择出生日期
                CalendarDatePickerDialogFragment birthdayPicker = new CalendarDatePickerDialogFragment();
                // A picked birthday is both stored under sp_baby_birthday and shown, with 1 added
                // to the zero-based month as in onViewInflated. The range has no lower bound, and
                // its upper bound is a default-constructed CalendarDay.
                birthdayPicker.setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {
                    @Override
                    public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear,
                                          int dayOfMonth) {
                        String date = getString(R.string.dk, year, monthOfYear + 1, dayOfMonth);
                        SpUtils.putValue(getContext(), "sp_baby_birthday", date);
                        tvBirthday.setText(date);
                    }
                })
                        .setFirstDayOfWeek(Calendar.SUNDAY).setDateRange(null, new MonthAdapter.CalendarDay())
                        .setDoneText(getString(R.string.f1))
                        .setCancelText(getString(R.string.c_))
                        .setThemeDark()
                        .show(getChildFragmentManager(), "birthday");
                break;
            case R.id.gt:
                //选择日期
                CalendarDatePickerDialogFragment datePicker = new CalendarDatePickerDialogFragment();
                // The shooting date is only shown, not stored, so it resets to today each time the
                // fragment is inflated.
                datePicker.setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {
                    @Override
                    public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear,
                                          int dayOfMonth) {
                        String date = getString(R.string.dk, year, monthOfYear + 1, dayOfMonth);
                        tvDate.setText(date);
                    }
                })
                        .setFirstDayOfWeek(Calendar.SUNDAY).setDateRange(null, new MonthAdapter.CalendarDay())
                        .setDoneText(getString(R.string.f1))
                        .setCancelText(getString(R.string.c_))
                        .setThemeDark()
                        .show(getChildFragmentManager(), "date");
                break;
            case R.id.hi:
                //选择是谁拍的
                new MaterialDialog.Builder(getContext())
                        .items(new CharSequence[]{"妈妈", "爸爸"})
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            // The tapped item's text becomes the photographer value that
                            // submitRecord sends.
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence
                                    text) {
                                tvWho.setText(text);
                            }
                        })
                        .show();
                break;
            default:
                break;
        }
    }
}
