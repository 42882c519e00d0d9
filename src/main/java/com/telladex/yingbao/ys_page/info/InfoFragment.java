/*
 * Shows the user's profile form and collects edits. On inflation it asks the presenter to show the
 * user, which fills the labels and loads the portrait. Each clickable row opens a dialog, picker
 * or cropper, and its result updates both the label and the matching presenter field. The save row
 * calls saveProfile, and the presenter reports back through showSaving, showSaveSuccess or a
 * toast. The presenter must be set through setPresenter before the view is inflated, since
 * onViewInflated calls it directly.
 */
package com.telladex.yingbao.ys_page.info;

import static com.google.common.base.Preconditions.checkNotNull;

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
import com.telladex.yingbao.data.YueSaoService;

import java.io.File;
import java.util.Calendar;
import java.util.List;

public class InfoFragment extends BaseFragment implements InfoContract.View {
    InfoContract.Presenter presenter;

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
    public int getContentLayoutId() {
        return R.layout.bx;
    }

    @Override
    public void onViewInflated(View rootView) {
        super.onViewInflated(rootView);
        // Runs once, when the view is made, so edits stay on the form across the portrait picker.
        presenter.start();
    }

    @Override
    public void setPresenter(InfoContract.Presenter presenter) {
        // Rejects null with a NullPointerException; the presenter's attachView calls this during
        // injection.
        this.presenter = checkNotNull(presenter);
    }

    @Override
    public void showSaving() {
        this.showDialogByResId(R.string.cr);
    }

    @Override
    public void showSaveSuccess() {
        this.showToast("个人信息修改成功");
        finishActivity();
    }

    @BindView(R.id.j1) NiceImageView nivPortrait;
    @BindView(R.id.o6) TextView tvNickname;
    @BindView(R.id.mv) TextView tvBirthday;
    @BindView(R.id.no) TextView tvGender;
    @BindView(R.id.ng) TextView tvDesc;
    @BindView(R.id.on) TextView tvSpecialty;

    @Override
    public void showUser(LoginUser user) {
        // Nickname, birthday and gender come from the logged-in user, while description and
        // specialty come from the service the presenter holds, which must already be set.
        tvNickname.setText(user.name);

        final RequestOptions options = new RequestOptions().centerCrop();
        // The portrait loads asynchronously and is centre-cropped; the drawable is set on the
        // image view only when Glide delivers it.
        Glide.with(this).applyDefaultRequestOptions(options)
                .load(user.portrait)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        nivPortrait.setImageDrawable(resource);
                    }
                });
        tvBirthday.setText(user.birthday);
        tvGender.setText(user.genderStr);

        YueSaoService service = presenter.getService();
        tvDesc.setText(service.desc);
        tvSpecialty.setText(service.specialty);
    }

    /**
     * Each id here must also be bound in InfoFragment_ViewBinding, which routes all seven rows to
     * this method.
     */
    @OnClick({R.id.hb, R.id.h9, R.id.gq, R.id.b6, R.id.gy, R.id.gu, R.id.hg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hb: pickPortrait(); break;
            case R.id.h9: {
                // The input starts empty with no prefill, and passing false for empty input stops
                // the dialog from accepting a blank name.
                new MaterialDialog.Builder(getContext()).title("修改姓名").input(
                        "请输入新的昵称", null, false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                presenter.setNickname(String.valueOf(input));
                                tvNickname.setText(input);
                            }
                        }).show();
                break;
            }
            case R.id.gq:
                // The range passes null as its start and a CalendarDay built with no arguments as
                // its end; the dialog is shown on the child fragment manager under the tag
                // birthday.
                CalendarDatePickerDialogFragment datePickerDialog = new CalendarDatePickerDialogFragment();
                datePickerDialog.setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {
                    @Override
                    public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                        // The picker counts months from zero, so a March pick arrives as 2 and is
                        // formatted as 3; the same string feeds both the label and the presenter.
                        String date = getString(R.string.dk, year, monthOfYear + 1, dayOfMonth);
                        tvBirthday.setText(date);
                        presenter.setBirthday(date);
                    }
                })
                        .setFirstDayOfWeek(Calendar.SUNDAY)
                        .setDateRange(null, new MonthAdapter.CalendarDay())
                        .setDoneText(getString(R.string.f1))
                        .setCancelText(getString(R.string.c_))
                        .setThemeDark()
                        .show(getChildFragmentManager(), "birthday");
                break;
            case R.id.gy:
                new MaterialDialog.Builder(getContext()).items("男", "女").itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // Stores the one-based position of the picked item, so the first item
                        // saves as 1 and the second as 2, while the label shows the item's text.
                        presenter.setGender(String.valueOf(which + 1));
                        tvGender.setText(text);
                    }
                }).show();
                break;
            case R.id.gu:
                // Prefilled with the current description so an edit starts from it; blank input is
                // not accepted.
                new MaterialDialog
                        .Builder(getContext())
                        .title("修改从业经历")
                        .input("", tvDesc.getText().toString(), false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                presenter.setDescription(String.valueOf(input));
                                tvDesc.setText(input);
                            }
                        })
                        .show();
                break;
            case R.id.hg:
                // Follows the same pattern as the description dialog, for the specialty label and
                // field.
                new MaterialDialog
                        .Builder(getContext())
                        .title("修改特长")
                        .input("", tvSpecialty.getText().toString(), false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                presenter.setSpecialty(String.valueOf(input));
                                tvSpecialty.setText(input);
                            }
                        })
                        .show();
                break;
            // Only sends the edits; the labels already show the new values.
            case R.id.b6: presenter.saveProfile(); break;
        }
    }

    /**
     * Opens a single-image picker with a camera option, then crops to a square file under the
     * portrait directory, named by the current time in milliseconds, at most 200 by 200.
     * onActivityResult matches on the request code 0x400.
     */
    private void pickPortrait() {
        BoxingConfig singleImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).needCamera(R.drawable.i3);
        singleImgConfig.withCropOption(new BoxingCropOption(Uri.fromFile(new File(FileUtils.getPortraitPath(getContext()) + "/" + System.currentTimeMillis() + ".jpg"))).aspectRatio(1f, 1f).withMaxResultSize(200, 200));
        Boxing.of(singleImgConfig).withIntent(getContext(), BoxingActivity.class).start(this, 0x400);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request code is checked; the picker's result list decides whether anything was
        // picked.
        if (requestCode == 0x400) {
            List<BaseMedia> images = Boxing.getResult(data);
            // An empty result leaves the portrait and the presenter untouched. Otherwise only the
            // first media is used: it is shown at once as a preview and stored for upload on save.
            if (!ListUtils.isListEmpty(images)) {
                final RequestOptions options = new RequestOptions().centerCrop();
                Glide.with(this).applyDefaultRequestOptions(options)
                        .load(images.get(0).getPath())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                nivPortrait.setImageDrawable(resource);
                            }
                        });
                presenter.setPortraitMedia(images.get(0));
            }
        }
    }
}
