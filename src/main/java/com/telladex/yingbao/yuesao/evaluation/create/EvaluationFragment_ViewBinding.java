/*
 * Binds the rating bar and text field of EvaluationFragment from its inflated view and routes
 * clicks on the submit button to onViewClicked. The constructor does the binding and unbind
 * releases it. The findRequired calls fail when an id is missing from the layout or its view has
 * another type.
 */
package com.telladex.yingbao.yuesao.evaluation.create;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telladex.yingbao.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class EvaluationFragment_ViewBinding implements Unbinder {
  private EvaluationFragment target;

  private View view2131296328;

  public EvaluationFragment_ViewBinding(final EvaluationFragment target, View source) {
    this.target = target;

    View view;
    target.mrbScore = Utils.findRequiredViewAsType(source, R.id.iu, "field 'mrbScore'", MaterialRatingBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.dm, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.b9, "method 'onViewClicked'");
    view2131296328 = view;
    // Butter Knife's DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double
    // tap leads to one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluationFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrbScore = null;
    target.etContent = null;

    // Removing the listener drops the click handler's reference to the fragment.
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
  }
}
