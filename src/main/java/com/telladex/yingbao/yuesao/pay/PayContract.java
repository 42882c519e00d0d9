/*
 * Defines the pay screen's view and presenter pair. The presenter loads payment types and the
 * service, records the chosen type and runs the payment. The view renders the service, the types,
 * progress messages and the final result.
 */
package com.telladex.yingbao.yuesao.pay;

import com.telladex.xm.common.BasePresenter;
import com.telladex.xm.common.StateView;
import com.telladex.yingbao.data.PaymentType;
import com.telladex.yingbao.data.YService;

import java.util.List;

interface PayContract {

    interface View extends StateView<Presenter> {
        void showService(YService service);

        void showPaymentTypes(List<PaymentType> paymentTypes);

        void showPayResult(boolean success);

        void showMessage(String message);
    }

    interface Presenter extends BasePresenter {
        void start();

        void selectPaymentType(PaymentType paymentType);

        YService getService();

        void pay();

        double getPrice();
    }
}
