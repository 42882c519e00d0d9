/*
 * Looks up the four views of one evaluation row in the inflated item view and stores them in the
 * holder's fields; unbind clears them again. findRequiredViewAsType throws when an id is missing
 * or the view has another type, so the row layout must contain all four.
 */
package com.telladex.yingbao.yuesao.evaluation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.othershe.library.NiceImageView;
import com.telladex.yingbao.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class EvaluationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaluationAdapter.ViewHolder target;

  public EvaluationAdapter$ViewHolder_ViewBinding(EvaluationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.fs, "field 'ivImage'", NiceImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.o0, "field 'tvName'", TextView.class);
    target.mrbScore = Utils.findRequiredViewAsType(source, R.id.iu, "field 'mrbScore'", MaterialRatingBar.class);
    target.tvEvaluation = Utils.findRequiredViewAsType(source, R.id.nk, "field 'tvEvaluation'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluationAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.mrbScore = null;
    target.tvEvaluation = null;
  }
}
