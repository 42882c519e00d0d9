/*
 * Shows one service's profile. renderService fills the header, photo grid, evaluation rows and tag
 * chips from a YueSaoService. A bottom sheet shows the extra personal fields. The order and
 * floating buttons reflect the presenter's AppointmentManagement. setPresenter must run before
 * onViewInflated and onStart, since both call the presenter. Loading starts once the content view
 * exists; each onStart subscribes the presenter and refreshes the buttons.
 */
package com.telladex.yingbao.yuesao.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.FloatingActionButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.common.base.Preconditions;
import com.nex3z.flowlayout.FlowLayout;
import com.othershe.library.NiceImageView;
import com.telladex.xm.common.BaseFragment;
import com.telladex.xm.common.PreviewImageActivity;
import com.telladex.xm.util.ListUtils;
import com.telladex.xm.util.boxing.BoxingDisplayImageGridLayout;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.Evaluation;
import com.telladex.yingbao.data.YueSaoService;
import com.telladex.yingbao.yuesao.AppointmentManagement;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Shows one yue sao's details and adds her to the booking basket; the presenter loads the service.
 */
public class YueSaoInfoFragment extends BaseFragment implements
        YueSaoInfoContract.View {

    /**
     * Null until setPresenter; onStart, onViewInflated, the click handler and refreshOrderButton
     * all dereference it.
     */
    YueSaoInfoContract.Presenter presenter;
    @BindView(R.id.nl) TextView tvEvaluationMore;
    @BindView(R.id.ba) Button btnOrder;
    @BindView(R.id.dx) FloatingActionButton mFloatingActionButton;
    @BindView(R.id.eo) BoxingDisplayImageGridLayout mBoxingDisplayImageGridLayout;
    @BindView(R.id.ix) NiceImageView nIvImg;
    @BindView(R.id.o0) TextView tvName;
    @BindView(R.id.o2) TextView tvNativePlaceProvince;
    @BindView(R.id.mt) TextView tvAge;
    @BindView(R.id.np) TextView tvIdStr;
    @BindView(R.id.om) TextView tvServiceTimes;
    @BindView(R.id.ok) TextView tvServicePrice;
    @BindView(R.id.og) TextView tvServiceDuration;
    @BindView(R.id.ng) TextView tvDesc;
    @BindView(R.id.gw) LinearLayout llEvaluationContainer;
    @BindView(R.id.hh) FlowLayout llTagContainer;
    @BindView(R.id.nr) TextView tvImgStr;
    private BottomSheetDialog bottomSheetDialog;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs every time the fragment becomes visible, so the buttons show the basket's current count
     * and errors each time.
     */
    @Override public void onStart() {
        super.onStart();
        presenter.subscribe();
        refreshOrderButton();
    }

    public YueSaoInfoFragment() {
        super();
    }

    public static YueSaoInfoFragment newInstance() {
        return new YueSaoInfoFragment();
    }

    @Override public void onViewInflated(View inflatedView) {
        super.onViewInflated(inflatedView);
        // Requested only after inflation, so renderService finds its views in place.
        presenter.loadService();
    }

    @Override public void setPresenter(YueSaoInfoContract.Presenter presenter) {
        // A null presenter fails here with NullPointerException instead of at its first use.
        this.presenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * service.user must be non-null; its name, age and portrait are read here.
     */
    @Override public void renderService(final YueSaoService service) {
        tvName.setText(service.user.name);
        tvNativePlaceProvince.setText(service.nativePlaceProvince);
        tvAge.setText(service.user.ageStr);
        // Pads the id to eight digits: id 42 gives "ID: 00000042".
        tvIdStr.setText(String.format("ID: %08d", service.id));
        tvServiceTimes.setText(getString(R.string.dv, service.serviceTimes));
        tvServicePrice.setText(String.valueOf(service.servicePrice));
        tvServiceDuration.setText(getString(R.string.dt, service.serviceDuration));
        tvDesc.setText(service.desc);

        // One centre-crop option set is shared by the portrait, the grid images and the evaluation
        // avatars.
        final RequestOptions requestOptions = new RequestOptions().centerCrop();
        Glide.with(YueSaoInfoFragment.this).load(service.user.portrait).apply(requestOptions)
                .into(nIvImg);

        // With no images, the grid listener, the count and the label are left as they were.
        if (!ListUtils.isListEmpty(service.images)) {
            // The label counts all images, but the grid shows at most four: with 7 images the
            // label is built from 7 and the grid count is 4.
            tvImgStr.setText(getString(R.string.dm, service.images.size()));
            mBoxingDisplayImageGridLayout.setBoxingImageGridLayoutManager(
                    new BoxingDisplayImageGridLayout.ImageGridListener() {
                        @Override public void onManagerSet(BoxingDisplayImageGridLayout layout) {
                        }
                        // position indexes service.images directly; this holds because the count
                        // never exceeds the list size.
                        @Override public void onImageBind(ImageView iv, int position) {
                            Glide.with(getActivity())
                                    .applyDefaultRequestOptions(requestOptions)
                                    .load(service.images.get(position))
                                    .into(iv);
                        }
                        @Override public void onImageClick(ImageView iv, int position) {
                            // The preview gets the whole list plus the tapped position, not just
                            // the four shown.
                            PreviewImageActivity.launch(getActivity(), service.images,
                                    position, false);
                        }
                    });
            mBoxingDisplayImageGridLayout.setCount(
                    service.images.size() > 4 ? 4 : service.images.size());
        }

        tvEvaluationMore.setVisibility(service.hasMoreEvaluation ? View.VISIBLE : View.GONE);

        // Cleared first, so a repeated render replaces the rows instead of adding to them.
        llEvaluationContainer.removeAllViews();
        if (!ListUtils.isListEmpty(service.evaluations)) {
            for (Evaluation evaluation : service.evaluations) {
                // Inflated without attaching so it gets the container's layout params, then added
                // below. Each evaluation must have a non-null customer.
                View itemView = getLayoutInflater().inflate(R.layout.co,
                        llEvaluationContainer, false);
                EvaluationViewHolder holder = new EvaluationViewHolder(itemView);
                holder.mrbScore.setRating(evaluation.score);
                holder.tvName.setText(evaluation.customer.name);
                holder.tvEvaluation.setText(evaluation.content);
                Glide.with(getActivity()).applyDefaultRequestOptions(requestOptions).load(evaluation.customer.portrait)
                        .into(holder.ivImage);
                llEvaluationContainer.addView(itemView);
            }
        }

        // Flow Layout

        llTagContainer.removeAllViews();
        // Each non-empty text field adds one chip from the same layout, always in this order:
        // specialty, service time, workplace, type, then years. Null and empty strings both count
        // as empty and add nothing.
        if (!TextUtils.isEmpty(service.specialty)) {
            TextView tv = (TextView) getLayoutInflater().inflate(R.layout.cp,
                    llTagContainer, false);
            tv.setText(service.specialty);
            llTagContainer.addView(tv);
        }

        if (!TextUtils.isEmpty(service.serviceTime)) {
            TextView tv = (TextView) getLayoutInflater().inflate(R.layout.cp,
                    llTagContainer, false);
            tv.setText(service.serviceTime);
            llTagContainer.addView(tv);
        }

        if (!TextUtils.isEmpty(service.workplace)) {
            TextView tv = (TextView) getLayoutInflater().inflate(R.layout.cp,
                    llTagContainer, false);
            tv.setText(service.workplace);
            llTagContainer.addView(tv);
        }

        if (!TextUtils.isEmpty(service.yuesaoType)) {
            TextView tv = (TextView) getLayoutInflater().inflate(R.layout.cp,
                    llTagContainer, false);
            tv.setText(service.yuesaoType);
            llTagContainer.addView(tv);
        }

        // Zero years adds no chip; 3 years gives "3年".
        if (service.serviceYears != 0) {
            TextView tv = (TextView) getLayoutInflater().inflate(R.layout.cp,
                    llTagContainer, false);
            tv.setText(String.format("%d年", service.serviceYears));
            llTagContainer.addView(tv);
        }
    }

    /**
     * The sheet is built and filled on the first open only. Later opens show the cached dialog
     * with the values read that first time.
     */
    private void showDetailSheet() {
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(getContext());
            View sheetView = View.inflate(getContext(), R.layout.dr, null);
            bottomSheetDialog.setContentView(sheetView);

            // Bound after setContentView, so the dialog already holds the views the holder looks
            // up.
            InfoDetailBottomSheetViewHolder holder = new InfoDetailBottomSheetViewHolder(
                    bottomSheetDialog);
            // getService must be non-null here, as must its user.
            final YueSaoService service = presenter.getService();
            holder.tvAge.setText(service.user.ageStr);
            holder.tvConstellation.setText(service.user.constellationStr);
            holder.tvEducation.setText(service.education);
            holder.tvLanguage.setText(service.language);
            holder.tvNational.setText(service.national);
            holder.tvName.setText(service.user.name);
            holder.tvZodiac.setText(service.user.zodiac_str);
            holder.tvSpecialty.setText(service.specialty);
        }
        bottomSheetDialog.show();
    }

    @Override public int getContentLayoutId() {
        return R.layout.c3;
    }

    @OnClick({ R.id.gr, R.id.dx, R.id.nl, R.id.ba }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gr:
                showDetailSheet();
                break;
            case R.id.dx:
                // The removal callback refreshes the buttons, since a removed entry changes the
                // count and possibly the error text.
                presenter.getAppointmentManagement()
                        .showAppointmentSheet(getActivity(),
                                new AppointmentManagement.OnServiceRemovedListener() {
                            @Override public void onRemoved() {
                                refreshOrderButton();
                            }
                        });
                break;
            case R.id.nl:
                // Passes the current service under the same extra key that YueSaoInfoActivity
                // reads, so the evaluation screen receives it the same way.
                ARouter.getInstance()
                        .build("/wch/yuesao/evaluation/")
                        .withParcelable("yue_sao_service_object",
                                presenter.getService())
                        .navigation(getContext());
                break;
            case R.id.ba:
                // Example: when canAppointment is false, refreshOrderButton tags the button, so
                // this click finishes the activity instead of calling tryAdd.
                if (view.getTag() != null) {
                    finishActivity();
                } else {
                    // The toast depends only on isFull after the attempt. It shows both when this
                    // add filled the basket and when the basket was already full.
                    presenter.getAppointmentManagement().tryAdd(presenter.getService());
                    if (presenter.getAppointmentManagement().isFull()) {
                        showToast("每次仅可预约三人，预约已满，请尽快确认提交订单");
                    }
                    refreshOrderButton();
                }
                break;
        }
    }

    /**
     * The tag marks the button as closing the screen; it is cleared again when booking her becomes
     * possible (e.g. after an entry was removed from the basket).
     */
    private void refreshOrderButton() {
        // The branches are checked in this order: yuesao users get no buttons, then an unbookable
        // service, then an empty basket, and otherwise checkError decides.
        if (presenter.getLoginUser().is_yuesao) {
            mFloatingActionButton.setVisibility(View.GONE);
            btnOrder.setVisibility(View.GONE);
        } else {
            if (!presenter.getService().canAppointment) {
                mFloatingActionButton.setVisibility(View.GONE);
                btnOrder.setText("已预约满");
                btnOrder.setTag("已预约满");
            } else {
                AppointmentManagement management = presenter.getAppointmentManagement();
                // An empty basket has nothing to show, so the floating button is hidden and the
                // button offers a plain booking.
                if (management.getCount() == 0) {
                    mFloatingActionButton.setVisibility(View.GONE);
                    btnOrder.setText(R.string.c5);
                    btnOrder.setTag(null);
                    btnOrder.setEnabled(true);
                } else {
                    mFloatingActionButton.setVisibility(View.VISIBLE);
                    // The icon comes from the management each time, so it follows the basket's
                    // current state.
                    mFloatingActionButton.setImageResource(management.getCurrentIcon());
                    // A non-null message becomes both the button text and its tag. A null message
                    // restores the normal label and clears the tag.
                    String msg = management.checkError(presenter.getService());
                    if (msg != null) {
                        // show an error message
                        btnOrder.setText(msg);
                        btnOrder.setTag(msg);
                    } else {
                        btnOrder.setText(R.string.c5);
                        btnOrder.setTag(null);
                        btnOrder.setEnabled(true);
                    }
                }
            }
        }
    }

    /**
     * One holder per evaluation row in renderService; it binds at construction, so the row layout
     * must contain all four ids.
     */
    static class EvaluationViewHolder {
        @BindView(R.id.fs) NiceImageView ivImage;
        @BindView(R.id.o0) TextView tvName;
        @BindView(R.id.iu) MaterialRatingBar mrbScore;
        @BindView(R.id.nk) TextView tvEvaluation;
        EvaluationViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Binds against the dialog itself, so setContentView must already have run when it is
     * constructed.
     */
    static class InfoDetailBottomSheetViewHolder {
        @BindView(R.id.o0) TextView tvName;
        @BindView(R.id.o1) TextView tvNational;
        @BindView(R.id.mt) TextView tvAge;
        @BindView(R.id.p4) TextView tvZodiac;
        @BindView(R.id.n_) TextView tvConstellation;
        @BindView(R.id.nj) TextView tvEducation;
        @BindView(R.id.nw) TextView tvLanguage;
        @BindView(R.id.on) TextView tvSpecialty;
        InfoDetailBottomSheetViewHolder(BottomSheetDialog bottomSheetDialog) {
            ButterKnife.bind(this, bottomSheetDialog);
        }
    }
}
