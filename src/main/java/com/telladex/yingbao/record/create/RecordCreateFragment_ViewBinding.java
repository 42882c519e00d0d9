/*
 * Binds the record fragment's views and click handlers. The constructor looks up six fields by id
 * and four clickable views, and wires each clickable view to onViewClicked through a debouncing
 * listener. Lookups throw if a view is missing or has the wrong type, naming the field or method
 * in the message. unbind reverses all of it, and the clickable views are kept in fields only so
 * that unbind can detach their listeners.
 */
package com.telladex.yingbao.record.create;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telladex.xm.util.boxing.BoxingImageGridLayout;
import com.telladex.yingbao.R;

public class RecordCreateFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private RecordCreateFragment target;

  private View submitView;

  private View birthdayView;

  private View dateView;

  private View whoView;

  public RecordCreateFragment_ViewBinding(final RecordCreateFragment target, View source) {
    this.target = target;

    View view;
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.mv, "field 'tvBirthday'", TextView.class);
    target.boxingLayout = Utils.findRequiredViewAsType(source, R.id.b4, "field 'boxingLayout'", BoxingImageGridLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.dr, "field 'etTitle'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.ne, "field 'tvDate'", TextView.class);
    target.tvWho = Utils.findRequiredViewAsType(source, R.id.ov, "field 'tvWho'", TextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.dn, "field 'etDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bg, "method 'onViewClicked'");
    submitView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so one tap cannot run
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gq, "method 'onViewClicked'");
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gt, "method 'onViewClicked'");
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hi, "method 'onViewClicked'");
    whoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RecordCreateFragment target = this.target;
    // A second unbind throws instead of passing silently, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's view references, and removing the listeners stops
    // the views from calling back into the fragment.
    target.tvBirthday = null;
    target.boxingLayout = null;
    target.etTitle = null;
    target.tvDate = null;
    target.tvWho = null;
    target.etDesc = null;

    submitView.setOnClickListener(null);
    submitView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    whoView.setOnClickListener(null);
    whoView = null;
  }
}
