/*
 * Binds RecordDetailFragment's views from the inflated layout and wires the cover's click to
 * onViewClicked, and unbind undoes both. Every lookup is required, so a layout missing any of
 * these ids makes binding fail instead of leaving a null field.
 */
package com.telladex.yingbao.record.detail;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telladex.xm.util.boxing.BoxingDisplayImageGridLayout;
import com.telladex.yingbao.R;

public class RecordDetailFragment_ViewBinding implements Unbinder {
  private RecordDetailFragment target;

  /**
   * Kept so that unbind can remove the click listener installed here.
   */
  private View viewIvImage;

  public RecordDetailFragment_ViewBinding(final RecordDetailFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fs, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.fs, "field 'ivImage'", ImageView.class);
    viewIvImage = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not open two previews.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mBoxingDisplayImageGridLayout = Utils.findRequiredViewAsType(source, R.id.en, "field 'mBoxingDisplayImageGridLayout'", BoxingDisplayImageGridLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.bn, "field 'cardView'", CardView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.ne, "field 'tvDate'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.ng, "field 'tvDesc'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.oq, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordDetailFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.mBoxingDisplayImageGridLayout = null;
    target.cardView = null;
    target.tvDate = null;
    target.tvDesc = null;
    target.tvTitle = null;

    // Removing the listener stops a late click from reaching the fragment after its fields are
    // nulled.
    viewIvImage.setOnClickListener(null);
    viewIvImage = null;
  }
}
