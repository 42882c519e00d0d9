/*
 * Finds the fragment's views in the inflated layout, stores them in sixteen fragment fields and
 * attaches click handlers, then undoes all of it in unbind. Four views get a
 * DebouncingOnClickListener that forwards to the single onViewClicked method, so that method must
 * tell them apart by the View it receives. The four clickable views are also kept here, because
 * unbind needs them to remove the listeners after the fragment's fields are cleared.
 */
package com.telladex.yingbao.yuesao.detail;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.othershe.library.NiceImageView;
import com.telladex.xm.util.boxing.BoxingDisplayImageGridLayout;
import com.telladex.yingbao.R;

public class YueSaoInfoFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null is how a second unbind call is detected.
   */
  private YueSaoInfoFragment target;

  private View viewEvaluationMore;

  private View viewFloatingActionButton;

  private View viewOrder;

  private View viewClickArea;

  /**
   * source must contain every listed id; a missing id or a view of the wrong class makes the
   * lookup throw, so layout changes need matching changes here.
   */
  public YueSaoInfoFragment_ViewBinding(final YueSaoInfoFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so one looked-up instance can be cast into a field and also
    // kept for unbind.
    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.o0, "field 'tvName'", TextView.class);
    target.tvIdStr = Utils.findRequiredViewAsType(source, R.id.np, "field 'tvIdStr'", TextView.class);
    target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.ok, "field 'tvServicePrice'", TextView.class);
    target.tvServiceDuration = Utils.findRequiredViewAsType(source, R.id.og, "field 'tvServiceDuration'", TextView.class);
    target.tvNativePlaceProvince = Utils.findRequiredViewAsType(source, R.id.o2, "field 'tvNativePlaceProvince'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.mt, "field 'tvAge'", TextView.class);
    target.tvServiceTimes = Utils.findRequiredViewAsType(source, R.id.om, "field 'tvServiceTimes'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.ng, "field 'tvDesc'", TextView.class);
    target.nIvImg = Utils.findRequiredViewAsType(source, R.id.ix, "field 'nIvImg'", NiceImageView.class);
    target.tvImgStr = Utils.findRequiredViewAsType(source, R.id.nr, "field 'tvImgStr'", TextView.class);
    target.mBoxingDisplayImageGridLayout = Utils.findRequiredViewAsType(source, R.id.eo, "field 'mBoxingDisplayImageGridLayout'", BoxingDisplayImageGridLayout.class);
    view = Utils.findRequiredView(source, R.id.nl, "field 'tvEvaluationMore' and method 'onViewClicked'");
    target.tvEvaluationMore = Utils.castView(view, R.id.nl, "field 'tvEvaluationMore'", TextView.class);
    viewEvaluationMore = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled on the main thread, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llEvaluationContainer = Utils.findRequiredViewAsType(source, R.id.gw, "field 'llEvaluationContainer'", LinearLayout.class);
    // The floating button is bound as a field and as a click source, so the fragment can change it
    // and also react to taps.
    view = Utils.findRequiredView(source, R.id.dx, "field 'mFloatingActionButton' and method 'onViewClicked'");
    target.mFloatingActionButton = Utils.castView(view, R.id.dx, "field 'mFloatingActionButton'", FloatingActionButton.class);
    viewFloatingActionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ba, "field 'btnOrder' and method 'onViewClicked'");
    target.btnOrder = Utils.castView(view, R.id.ba, "field 'btnOrder'", Button.class);
    viewOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTagContainer = Utils.findRequiredViewAsType(source, R.id.hh, "field 'llTagContainer'", FlowLayout.class);
    // This view has no field in the fragment; only its click is bound, and only viewClickArea
    // keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.gr, "method 'onViewClicked'");
    viewClickArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    YueSaoInfoFragment target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the fragment no longer points at views from the unbound layout.
    target.tvName = null;
    target.tvIdStr = null;
    target.tvServicePrice = null;
    target.tvServiceDuration = null;
    target.tvNativePlaceProvince = null;
    target.tvAge = null;
    target.tvServiceTimes = null;
    target.tvDesc = null;
    target.nIvImg = null;
    target.tvImgStr = null;
    target.mBoxingDisplayImageGridLayout = null;
    target.tvEvaluationMore = null;
    target.llEvaluationContainer = null;
    target.mFloatingActionButton = null;
    target.btnOrder = null;
    target.llTagContainer = null;

    // The listeners are removed because each one captures target; left in place, they would keep
    // the fragment reachable from the views.
    viewEvaluationMore.setOnClickListener(null);
    viewEvaluationMore = null;
    viewFloatingActionButton.setOnClickListener(null);
    viewFloatingActionButton = null;
    viewOrder.setOnClickListener(null);
    viewOrder = null;
    viewClickArea.setOnClickListener(null);
    viewClickArea = null;
  }
}
