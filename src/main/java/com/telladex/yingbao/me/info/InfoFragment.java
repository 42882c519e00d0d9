/*
 * Shows and edits the logged-in user's profile: portrait, nickname, birthday and gender. Each edit
 * updates its TextView or image at once and passes the new value to the presenter, which keeps it
 * until the submit button sends everything. The presenter arrives through setPresenter while it is
 * being built, and onViewInflated then asks it to push the current user through showUserInfo.
 * Portrait picking goes through the Boxing picker with a square crop, and the result comes back
 * through onActivityResult under request code 1024.
 */
package com.telladex.yingbao.me.info;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;
import com.othershe.library.NiceImageView;
import com.telladex.xm.common.BaseFragment;
import com.telladex.xm.util.FileUtils;
import com.telladex.xm.util.ListUtils;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.LoginUser;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import static com.google.common.base.Preconditions.checkNotNull;

public class InfoFragment extends BaseFragment implements InfoContract.InfoView{
    /**
     * These views are assigned by InfoFragment_ViewBinding and set back to null by its unbind, so
     * they can only be used while the binding is live.
     */
    @BindView(R.id.j1)
    NiceImageView nivPortrait;
    @BindView(R.id.o6)
    TextView tvNickname;
    @BindView(R.id.mv)
    TextView tvBirthday;
    @BindView(R.id.no)
    TextView tvGender;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public static InfoFragment newInstance() {
        return new InfoFragment();
    }

    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);
        // The presenter must already be set here; the activity injects it in onCreate, before the
        // view is made. This call makes the presenter invoke showUserInfo with the injected user,
        // so the fields are drawn from that user once and keep their edits across the picker.
        presenter.subscribe();
    }

    /**
     * Set once through setPresenter; every click handler and callback below dereferences it without a
     * null check.
     */
    InfoContract.InfoPresenter presenter;

    @Override
    public void setPresenter(InfoContract.InfoPresenter presenter) {
        // Only stores the presenter and rejects null with checkNotNull; no view is touched here.
        this.presenter = checkNotNull(presenter);
    }

    @Override
    public void showSubmitting() {
        // Shows the progress dialog with string R.string.cr while submit runs; the presenter
        // closes it through dismissDialog when the request ends or the upload fails.
        showDialogByResId(R.string.cr);
    }

    @Override
    public void showUpdateSuccess() {
        // Runs only after the server accepted the update and the local user was passed to the DAO;
        // finishing the activity closes the whole screen.
        showToast("个人信息修改成功");
        finishActivity();
    }

    @Override
    public void showUserInfo(LoginUser user) {
        tvNickname.setText(user.name);
        RequestOptions options = new RequestOptions().centerCrop();
        // Glide loads into a SimpleTarget rather than straight into the view, and the callback
        // sets the drawable once it is ready.
        Glide.with(this).applyDefaultRequestOptions(options).load(user.portrait).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                nivPortrait.setImageDrawable(resource);
            }
        });
        tvBirthday.setText(user.birthday);
        tvGender.setText(user.genderStr);
    }

    /**
     * One handler serves five views wired by the binding class: b6 submits, gq picks a birthday,
     * hb picks a portrait, h9 edits the nickname and gy picks the gender.
     */
    @OnClick({R.id.b6, R.id.gq, R.id.hb, R.id.h9, R.id.gy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.b6:
                presenter.submit();
                break;
            case R.id.gq: {
                CalendarDatePickerDialogFragment datePicker = new CalendarDatePickerDialogFragment().setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {
                    @Override
                    public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                        // The listener's month is zero-based like java.util.Calendar, hence the
                        // +1: picking day 5 of the first month of 1990 gives year 1990,
                        // monthOfYear 0, dayOfMonth 5, formatted through R.string.dk with 1990, 1,
                        // 5.
                        String birthday = getString(R.string.dk, year, monthOfYear + 1, dayOfMonth);
                        tvBirthday.setText(birthday);
                        presenter.setBirthday(birthday);
                    }
                });
                // The dialog is shown through the child fragment manager under the tag "birthday",
                // so it belongs to this fragment rather than to the activity.
                datePicker.setFirstDayOfWeek(Calendar.SUNDAY)
                        .setDateRange(null, new MonthAdapter.CalendarDay())
                        .setDoneText(getString(R.string.f1))
                        .setCancelText(getString(R.string.c_))
                        .setThemeDark()
                        .show(getChildFragmentManager(), "birthday");
                break;
            }
            case R.id.hb:
                pickPortrait();
                break;
            case R.id.h9: {
                // The third input argument is false, so empty input is not allowed; the callback
                // stores the text in the presenter before showing it in the view.
                MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                        .title("修改姓名")
                        .input("请输入新的昵称", null, false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                presenter.setNickname(String.valueOf(input));
                                tvNickname.setText(input);
                            }
                        }).show();
                break;
            }
            case R.id.gy:
                new MaterialDialog.Builder(getContext())
                        .items("男", "女")
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                // Gender is sent as the one-based list position in string form:
                                // the first item (position 0) becomes "1" and the second becomes
                                // "2", while the label shown is the item text itself.
                                presenter.setGender(String.valueOf(position+1));
                                tvGender.setText(text);
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * Sets up the Boxing picker for a single image with a camera entry and a crop step. The
     * cropped file is written to the portrait directory under a name built from the current time
     * in milliseconds, like <dir>/<millis>.jpg, so each pick writes a new file.
     */
    private void pickPortrait() {
        BoxingConfig boxingConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).needCamera(R.drawable.i3);
        BoxingCropOption cropOption = new BoxingCropOption(Uri.fromFile(new File(FileUtils.getPortraitPath(getContext()) + "/" + System.currentTimeMillis() + ".jpg")));
        // The crop is forced square and capped at 200 by 200 pixels.
        cropOption.aspectRatio(1, 1).withMaxResultSize(200, 200);
        boxingConfig.withCropOption(cropOption);
        // Request code 1024 must match the check in onActivityResult, or the picked image is
        // ignored.
        Boxing.of(boxingConfig).withIntent(getContext(), BoxingActivity.class).start(this, 1024);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1024) {
            List<BaseMedia> medias = Boxing.getResult(data);
            // When the result list is empty, nothing changes and the presenter is not told.
            if (ListUtils.isListEmpty(medias)) {
                return;
            }
            RequestOptions options = new RequestOptions().centerCrop();
            // The first media, the only one in single-image mode, is previewed locally at once;
            // the presenter only records it, and the upload waits until submit.
            Glide.with(this).applyDefaultRequestOptions(options).load(medias.get(0).getPath()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    nivPortrait.setImageDrawable(resource);
                }
            });
            presenter.setPortrait(medias.get(0));

        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.bk;
    }

}
