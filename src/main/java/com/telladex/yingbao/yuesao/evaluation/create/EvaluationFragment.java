/*
 * Shows the evaluation form, a rating bar and a text field, checks the input and passes score and
 * text to the presenter. The presenter reaches the fragment through setPresenter during injection.
 * The fragment then calls it on each start and on submit, and loading, success and error feedback
 * come back through the EvaluationView methods. A click on the submit button, bound in
 * EvaluationFragment_ViewBinding, starts the flow.
 */
package com.telladex.yingbao.yuesao.evaluation.create;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.common.base.Preconditions;
import com.telladex.xm.common.BaseFragment;
import com.telladex.xm.util.ListUtils;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.YService;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class EvaluationFragment extends BaseFragment implements EvaluationContract.EvaluationView {

    /**
     * Set only through setPresenter, which the presenter calls while it is being injected, and must be
     * set before onStart runs.
     */
    EvaluationContract.EvaluationPresenterContract presenter;
    @BindView(R.id.iu)
    MaterialRatingBar mrbScore;
    @BindView(R.id.dm)
    EditText etContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so showService may be called more than once.
        presenter.subscribe();
    }

    public static EvaluationFragment newInstance() {
        return new EvaluationFragment();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.bh;
    }

    @Override
    public void onViewInflated(View rootView) {
        super.onViewInflated(rootView);
        // The form opens with a rating of 5, so submitting without touching the bar sends score 5.
        mrbScore.setRating(5);
    }

    @Override
    public void setPresenter(EvaluationContract.EvaluationPresenterContract presenter) {
        // Null is rejected here with a NullPointerException from Guava's checkNotNull.
        this.presenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void showService(YService service) {

    }

    @Override
    public void showLoading() {
        // The dialog opened here is closed by the presenter through dismissDialog when the request
        // ends, whether it succeeds or fails.
        showDialogByResId(R.string.cr);
    }

    @Override
    public void showSuccess() {
        showToast("评价提交成功");
        // Closes the host activity once the evaluation is accepted.
        finishActivity();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1024 is handled; an empty or missing result list is ignored, otherwise
        // the first item's path is loaded center-cropped with Glide.
        if (requestCode == 1024) {
            final List<BaseMedia> medias = Boxing.getResult(data);
            if (!ListUtils.isListEmpty(medias)) {
                RequestOptions options = new RequestOptions().centerCrop();

                Glide.with(this).applyDefaultRequestOptions(options)
                        .load(medias.get(0).getPath())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                            }
                        });
            }
        }
    }

    @OnClick(R.id.b9)
    public void onViewClicked(View view) {
        submitEvaluation();
    }

    private void submitEvaluation() {
        // The cast truncates, so 4.5 becomes 4 and any rating below 1 becomes 0, which is rejected
        // just below with a toast.
        int score = (int) mrbScore.getRating();
        if (score == 0) {
            showToast("请选择服务评分");
            return;
        }
        String content = etContent.getText().toString();
        // TextUtils.isEmpty catches only null or zero-length text, so text of only spaces passes.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入服务评价内容");
            return;
        }
        // Reached only with a score of at least 1 and non-empty text.
        presenter.submit(score, content);
    }

}
