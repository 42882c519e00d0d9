/*
 * Renders one service's details and routes the user's actions. The presenter, handed over through
 * setPresenter, calls showService with each loaded or cancelled result. The fragment then fills
 * its text and image views and picks which panels and buttons to show from the service's status.
 * Buttons either call the presenter (cancel) or open other screens with the presenter's current
 * service; going to the pay or evaluation screen sets a flag so that the next onStart reloads the
 * service.
 */
package com.telladex.yingbao.yuesao.service.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telladex.xm.common.BaseFragment;
import com.telladex.xm.util.ListUtils;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.Evaluation;
import com.telladex.yingbao.data.YService;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class DetailFragment extends BaseFragment implements DetailContract.View {
    /**
     * The views below are assigned by DetailFragment_ViewBinding from the layout and set back to
     * null when it unbinds, so they are only usable while the view exists.
     */
    @BindView(R.id.b7)
    Button btnCancel;
    @BindView(R.id.b9)
    Button btnEvaluation;
    @BindView(R.id.bg)
    Button btnSubmit;
    @BindView(R.id.gp)
    LinearLayout llBB;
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
    @BindView(R.id.oy)
    TextView tvYServiceDuration;
    @BindView(R.id.oz)
    TextView tvYServicePrice;
    @BindView(R.id.ol)
    TextView tvServiceStartDate;
    @BindView(R.id.oh)
    TextView tvServiceEndDate;
    @BindView(R.id.ox)
    TextView tvServiceCode;
    @BindView(R.id.ow)
    TextView tvServiceDueDate;
    @BindView(R.id.go)
    LinearLayout llAppointmentInfo;
    @BindView(R.id.ha)
    LinearLayout llPayInfo;
    @BindView(R.id.o9)
    TextView tvPayTime;
    @BindView(R.id.o_)
    TextView tvPayTotalPrice;
    @BindView(R.id.o8)
    TextView tvPayDiscountsStr;
    @BindView(R.id.oa)
    TextView tvPaymentType;
    @BindView(R.id.iu)
    MaterialRatingBar mrbScore;
    @BindView(R.id.nk)
    TextView tvEvaluation;
    @BindView(R.id.gw)
    LinearLayout llEvaluationContainer;

    /**
     * Set when leaving for the pay or evaluation screen, and consumed once in onStart, so
     * returning reloads the service exactly one time.
     */
    private boolean needRefresh = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Set only through setPresenter; onStart and onViewInflated dereference it, so the presenter
     * must attach before the fragment starts.
     */
    DetailContract.Presenter presenter;

    @Override
    public void onStart() {
        super.onStart();
        // Runs before refreshIfNeeded, so any reload happens after the presenter has been told to
        // subscribe.
        presenter.subscribe();
        refreshIfNeeded();
    }

    public static DetailFragment newInstance() {
        return new DetailFragment();
    }

    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);
        // Loads the service as soon as the view exists; later reloads come only from
        // refreshIfNeeded.
        presenter.loadService();
    }

    @Override
    public void setPresenter(DetailContract.Presenter presenter) {
        // The presenter calls this from attachView to hand itself over. A null presenter is passed
        // to checkNotNull before it is stored.
        this.presenter = com.google.common.base.Preconditions.checkNotNull(presenter);
    }

    @Override
    public void showService(YService service) {
        // Only the first evaluation is shown; when there are two or more, the rest are ignored.
        if (!ListUtils.isListEmpty(service.serviceEvaluations)) {
            Evaluation evaluation = service.serviceEvaluations.get(0);
            llEvaluationContainer.setVisibility(View.VISIBLE);
            tvEvaluation.setText(evaluation.content);
            mrbScore.setRating(evaluation.score);
        } else {
            // 暂无评价
            llEvaluationContainer.setVisibility(View.GONE);
        }

        RequestOptions options = new RequestOptions().centerCrop();
        tvName.setText(service.yuesao.user.name);
        tvIntroduction.setText(getString(R.string.dw, service.yuesao.serviceTimes,
                service.yuesao.serviceYears));
        tvIdentityIntroduced.setText(getString(R.string.du, service.yuesao.user.ageStr,
                service.yuesao.nativePlaceProvinceStr, service.yuesao.user.zodiac_str));
        Glide.with(DetailFragment.this).load(service.yuesao.user.portrait).apply(options).into(ivImg);

        tvStatus.setText(service.statusStr);

        tvYServiceDuration.setText(getString(R.string.dx, service.serviceDuration));
        tvYServicePrice.setText(getString(R.string.dy, service.servicePrice));
        tvServiceStartDate.setText(service.startDate);
        tvServiceEndDate.setText(service.endDate);

        tvServiceCode.setText(service.code);
        tvServiceDueDate.setText(service.dueDate);

        // Every panel and button starts hidden so that a result with a different status, such as
        // the one returned after cancelling, doesn't leave earlier ones visible. The switch then
        // turns on only what that status needs.
        llBB.setVisibility(View.GONE);
        llPayInfo.setVisibility(View.GONE);

        btnSubmit.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);
        btnEvaluation.setVisibility(View.GONE);

        // For example, status 0 shows the bar with submit and cancel; 1 or 2 shows the bar with
        // evaluation plus the payment panel; 3 shows only the payment panel; and -2, -1 or any
        // other value leaves everything hidden.
        switch (service.status) {
            case -2:
            case -1:
                llBB.setVisibility(View.GONE);
                break;
            case 0:
                llBB.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.VISIBLE);
                // %.2f rounds the price to two decimals, so a price of 99.5 reads 支付服务费(99.50元).
                btnSubmit.setText(String.format("支付服务费(%.2f元)", service.servicePrice));

                break;
            case 1:
                llBB.setVisibility(View.VISIBLE);
                btnEvaluation.setVisibility(View.VISIBLE);
                showPayInfo(service);
                break;
            case 2:
                llBB.setVisibility(View.VISIBLE);
                btnEvaluation.setVisibility(View.VISIBLE);
                showPayInfo(service);
                break;
            case 3:
                showPayInfo(service);
                break;
        }
    }

    private void showPayInfo(YService service) {
        llPayInfo.setVisibility(View.VISIBLE);
        // The panel is shown even without a pay order; in that case its fields keep whatever text
        // they already had.
        if (service.payOrder != null) {
            tvPaymentType.setText(service.payOrder.paymentType.name);
            tvPayTime.setText(service.payOrder.paidTime);
            tvPayTotalPrice.setText(getString(R.string.ds, service.payOrder.totalFee));
            tvPayDiscountsStr.setText(service.payOrder.payDiscountsStr);
        }
    }

    @Override
    public void showProgress() {
        showDialogMessage("正在提交...");
    }

    /**
     * Every listed ID is routed here by the view binding, and an ID with no matching case does
     * nothing.
     */
    @OnClick({R.id.b7, R.id.b9, R.id.bg, R.id.go, R.id.ha,
            R.id.hl,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.b7:
                new MaterialDialog.Builder(getContext())
                        .title(R.string.ca)
                        .positiveText(R.string.f1)
                        .negativeText(R.string.c_)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog1, DialogAction which) {
                                // Only the dialog's positive button triggers the cancel; the
                                // presenter then shows progress and re-renders with the returned
                                // service.
                                presenter.cancelService();
                            }
                        })
                        .show();
                break;
            case R.id.b9:
                // Set before navigating so that the reload in onStart happens when the user
                // returns.
                needRefresh = true;
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/wch/yuesao/evaluation/create/")
                        .withParcelable("yue_sao_y_service_object", presenter.getService())
                        .navigation(getContext());
                break;
            case R.id.bg:
                pay();
                break;
            case R.id.go:
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/wch/yuesao/appointment/self_detail/")
                        .withParcelable("appointment_object", presenter.getService().serviceMatching)
                        .navigation(getContext());
                break;
            case R.id.hl:
                // This changes the presenter's shared service object, so the flag stays false for
                // this screen's later reads too.
                presenter.getService().yuesao.canAppointment = false;
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/wch/yuesao/info/")
                        .withParcelable("yue_sao_service_object", presenter.getService().yuesao)
                        .navigation(getContext());
                break;
        }
    }

    private void pay() {
        // Uses the same refresh flag as the evaluation path, then opens the pay screen with the
        // current service.
        needRefresh = true;
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/wch/yuesao/y/service/pay/")
                .withParcelable("yue_sao_y_service_object", presenter.getService())
                .navigation(getContext());
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.c6;
    }

    public void refreshIfNeeded() {
        if (needRefresh) {
            // Cleared before loading so that one return triggers one reload, not one per later
            // start.
            needRefresh = false;
            presenter.loadService();
        }
    }
}
