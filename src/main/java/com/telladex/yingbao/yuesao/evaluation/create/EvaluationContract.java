/*
 * Pairs the two roles of the evaluation screen: the view hands the user's score and text to
 * submit, and the presenter drives the view through showService, showLoading, showSuccess and the
 * calls inherited from StateView and LoadingCallback.
 */
package com.telladex.yingbao.yuesao.evaluation.create;

import com.telladex.xm.common.LoadingCallback;
import com.telladex.xm.common.StateView;
import com.telladex.yingbao.data.YService;

interface EvaluationContract {

    interface EvaluationPresenterContract extends LoadingCallback {

        void submit(int score, String content);
    }

    interface EvaluationView extends StateView<EvaluationPresenterContract> {

        void showService(YService service);

        void showLoading();

        void showSuccess();
    }

}
