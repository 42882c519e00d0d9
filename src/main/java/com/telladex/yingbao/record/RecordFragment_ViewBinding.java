/*
 * Hooks the create button in the fragment's layout to onViewClicked and unhooks it on unbind. The
 * listener debounces, so several rapid taps lead to a single call.
 */
package com.telladex.yingbao.record;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telladex.yingbao.R;

public class RecordFragment_ViewBinding implements Unbinder {
  private RecordFragment target;

  private View createRecordView;

  public RecordFragment_ViewBinding(final RecordFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dx, "method 'onViewClicked'");
    createRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listener is removed before the view reference is dropped, so the view no longer holds
    // the fragment through the listener.
    createRecordView.setOnClickListener(null);
    createRecordView = null;
  }
}
