/*
 * Shows each Evaluation as a row with the customer's portrait, name, score and text. Rows are
 * inflated through the fragment's activity, themed, and then filled from getItem(position). Two
 * items count as the same when their ids match.
 */
package com.telladex.yingbao.yuesao.evaluation;

import static com.google.common.base.Preconditions.checkNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.othershe.library.NiceImageView;
import com.telladex.xm.common.BaseListAdapter;
import com.telladex.xm.theme.ThemeActivity;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.Evaluation;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class EvaluationAdapter extends BaseListAdapter<Evaluation, EvaluationAdapter.ViewHolder> {

    private LayoutInflater inflater;

    /**
     * Supplies the activity used for inflating and theming rows, and scopes Glide image loads to
     * this fragment's lifecycle.
     */
    private EvaluationFragment fragment;

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fs)
        NiceImageView ivImage;
        @BindView(R.id.o0)
        TextView tvName;
        @BindView(R.id.iu)
        MaterialRatingBar mrbScore;
        @BindView(R.id.nk)
        TextView tvEvaluation;

        private EvaluationFragment fragment;

        ViewHolder(View view, EvaluationFragment fragment) {
            super(view);
            this.fragment = checkNotNull(fragment);
            ButterKnife.bind(this, view);
        }
    }

    EvaluationAdapter(EvaluationFragment fragment) {
        this.fragment = checkNotNull(fragment);
        // getActivity() must be non-null here, so the adapter can only be built once the fragment
        // is attached to its activity.
        inflater = fragment.getActivity().getLayoutInflater();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.co, parent, false);
        ((ThemeActivity) fragment.getActivity()).applyThemeToViews((ViewGroup) view);
        return new ViewHolder(view, fragment);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RequestOptions options = new RequestOptions().centerCrop();
        Evaluation evaluation = getItem(position);
        holder.mrbScore.setRating(evaluation.score);
        // customer must be non-null, or binding this row throws.
        holder.tvName.setText(evaluation.customer.name);
        holder.tvEvaluation.setText(evaluation.content);
        // centerCrop scales the portrait to fill the image view and crops whatever overflows.
        Glide.with(fragment).applyDefaultRequestOptions(options).load(evaluation.customer.portrait).into(holder.ivImage);
    }

    @Override
    protected boolean isSameItem(Evaluation evaluation1, Evaluation evaluation2) {
        return evaluation1.id == evaluation2.id;
    }

    @Override
    protected boolean areContentsSame(Evaluation oldContent, Evaluation newContent) {
        return false;
    }
}
