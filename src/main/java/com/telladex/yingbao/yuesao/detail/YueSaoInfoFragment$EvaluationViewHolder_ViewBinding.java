/*
 * Binds the four views of one evaluation row to the holder's fields by id, and nulls them again on
 * unbind. Each lookup is required, so a row layout missing an id, or holding the wrong view type,
 * throws during construction. unbind works only once: it drops the target first, so a second call
 * throws IllegalStateException.
 */
package com.telladex.yingbao.yuesao.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.othershe.library.NiceImageView;
import com.telladex.yingbao.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class YueSaoInfoFragment$EvaluationViewHolder_ViewBinding implements Unbinder {
  private YueSaoInfoFragment.EvaluationViewHolder target;

  public YueSaoInfoFragment$EvaluationViewHolder_ViewBinding(
      YueSaoInfoFragment.EvaluationViewHolder target, View source) {
    this.target = target;

    // The quoted field name is only used in the exception message when the view is absent or of
    // the wrong type.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.fs, "field 'ivImage'", NiceImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.o0, "field 'tvName'", TextView.class);
    target.mrbScore = Utils.findRequiredViewAsType(source, R.id.iu, "field 'mrbScore'", MaterialRatingBar.class);
    target.tvEvaluation = Utils.findRequiredViewAsType(source, R.id.nk, "field 'tvEvaluation'", TextView.class);
  }

  @Override
  public void unbind() {
    YueSaoInfoFragment.EvaluationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.mrbScore = null;
    target.tvEvaluation = null;
  }
}
