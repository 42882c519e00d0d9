/*
 * Pairs the evaluation list view, which replaces or extends its rows with a batch of evaluations,
 * with a presenter that receives its paging calls.
 */
package com.telladex.yingbao.yuesao.evaluation;

import com.telladex.xm.common.DataStateView;
import com.telladex.xm.common.PaginateCallback;
import com.telladex.yingbao.data.Evaluation;

import java.util.List;

public class EvaluationContract {

    interface EvaluationView extends DataStateView<EvaluationPresenter> {

        void showEvaluations(List<Evaluation> evaluations);

        void appendEvaluations(List<Evaluation> evaluations);
    }

    interface EvaluationPresenter extends PaginateCallback {

    }
}
