/*
 * Renders the pay screen and forwards user actions to the presenter. setPresenter must have run
 * before the view is inflated, because onViewInflated calls start, which loads the payment types
 * and then calls back into showPaymentTypes and showService. The payment radio buttons pass the
 * PaymentType stored in their tag, and the pay button hands control to the presenter. Its outcome
 * arrives in showPayResult, which then closes the activity.
 */
package com.telladex.yingbao.yuesao.pay;

import static com.google.common.base.Preconditions.checkNotNull;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telladex.xm.common.BaseFragment;
import com.telladex.xm.util.ListUtils;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.PaymentType;
import com.telladex.yingbao.data.YService;

import java.util.List;

public class PayFragment extends BaseFragment implements PayContract.View {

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
    @BindView(R.id.js)
    RadioButton rbAlipay;
    @BindView(R.id.ju)
    RadioButton rbWechat;
    @BindView(R.id.bb)
    Button btnPay;
    @BindView(R.id.os)
    TextView tvTotalPrice;
    @BindView(R.id.oz)
    TextView tvYServicePrice;

    @BindView(R.id.o7)
    TextView tvPPrice;

    PayContract.Presenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.bo;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.presenter.subscribe();
    }

    public static PayFragment newInstance(){
        return new PayFragment();
    }

    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);
        this.presenter.start();
    }

    @Override
    public void setPresenter(PayContract.Presenter presenter) {
        this.presenter = checkNotNull(presenter);
    }

    @Override
    public void showService(YService service) {
        RequestOptions options =  new RequestOptions().centerCrop();
        tvName.setText(service.yuesao.user.name);
        tvIntroduction.setText(getString(R.string.dw,service.yuesao.serviceTimes,service.yuesao.serviceYears));
        tvIdentityIntroduced.setText(getString(R.string.du,service.yuesao.user.ageStr,service.yuesao.nativePlaceProvinceStr,service.yuesao.user.zodiac_str));
        Glide.with(this).load(service.yuesao.user.portrait).apply(options).into(ivImg);
        tvYServicePrice.setText(getString(R.string.ds,service.servicePrice));
        tvTotalPrice.setText(getString(R.string.ds,service.servicePrice));
        // The presenter sets price from servicePrice just before it calls this method, so the
        // label shows that value to two decimals; for example, 1280.5 becomes 1280.50 in a locale
        // that uses dot decimals.
        btnPay.setText(String.format("支付费用(%.2f元)",presenter.getPrice()));
    }

    @Override
    public void showMessage(String message) {
        showDialogMessage(message);
    }

    @OnClick({R.id.bb, R.id.js, R.id.ju, R.id.hl, R.id.h_})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bb:
                pay();
                break;
            case R.id.hl:
                // Clears canAppointment on the presenter's own service object, then passes that
                // object as a parcelable to the info route, so the opened screen receives the flag
                // already cleared.
                this.presenter.getService().yuesao.canAppointment = false;
                ARouter.getInstance().build("/wch/yuesao/info/").withParcelable("yue_sao_service_object",this.presenter.getService().yuesao).navigation(getContext());
                break;
            case R.id.h_:
                break;
            case R.id.js:
            case R.id.ju:
                // The tag holds the PaymentType set in showPaymentTypes. A button that was never
                // tagged passes null, and pay then refuses to continue.
                this.presenter.selectPaymentType((PaymentType) view.getTag());
                break;
        }
    }

    private void pay() {
        this.presenter.pay();
    }

    @Override
    public void showPayResult(boolean success) {
        if(success){
            showToast("支付成功...");
        }else{
            showToast("获取交易结果失败，请稍后，等待后台确认..");
        }
        // The activity is finished after either toast.
        finishActivity();
    }

    @Override
    public void showPaymentTypes(List<PaymentType> paymentTypes) {
        // A list that ListUtils reports as empty returns early and leaves the buttons untouched.
        if(ListUtils.isListEmpty(paymentTypes)){
            return;
        }
        // Only the two names matched below reveal a button, and any other type is ignored. A later
        // type with the same name replaces the earlier tag.
        for(PaymentType type: paymentTypes){
            if(type.name.equals("支付宝")){
                this.rbAlipay.setVisibility(View.VISIBLE);
                this.rbAlipay.setTag(type);
            }else if(type.name.equals("微信支付")){
                this.rbWechat.setVisibility(View.VISIBLE);
                this.rbWechat.setTag(type);
            }
            // A default type checks its button and is selected in the presenter at once, so paying
            // works without a click. If there are two defaults, the later one wins the presenter's
            // selection.
            if(type.isDefault && (type.name.equals("支付宝") || type.name.equals("微信支付"))){
                if(type.name.equals("微信支付")){
                    this.rbWechat.setChecked(true);
                }else{
                    this.rbAlipay.setChecked(true);
                }
                this.presenter.selectPaymentType(type);
            }
        }
    }
}
