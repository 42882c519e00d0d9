/*
 * Binds YsUserFragment's annotated fields to views in the inflated layout and connects each
 * clickable id to onViewClicked through a debouncing listener. The constructor looks up every view
 * and fails if one is missing or has the wrong type. It keeps each clickable view in a field so
 * that unbind can detach its listener later. unbind clears the fragment's view fields and all
 * listeners, and it may be called only once.
 */
package com.telladex.yingbao.ys_page;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.othershe.library.NiceImageView;
import com.telladex.yingbao.R;

public class YsUserFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so its null state marks the bindings as cleared.
   */
  private YsUserFragment target;

  /**
   * Each of these fields holds a view that has a click listener, so unbind can remove it again;
   * the names describe the destination, not the resource id.
   */
  private View viewYy;

  private View viewAppointmentList;

  private View viewServiceList;

  private View viewInfoEntry;

  private View viewImage;

  private View viewServiceListEntry;

  private View viewSetting;

  private View viewInfo;

  private View viewDialog;

  public YsUserFragment_ViewBinding(final YsUserFragment target, View source) {
    this.target = target;

    View view;
    target.ivCiv = Utils.findRequiredViewAsType(source, R.id.fq, "field 'ivCiv'", NiceImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.o0, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.ns, "field 'tvInfo'", TextView.class);
    target.tvYy = Utils.findRequiredViewAsType(source, R.id.p1, "field 'tvYy'", TextView.class);
    // R.id.ef is both a field and a click target, so it is looked up once and then cast, instead
    // of going through findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.ef, "field 'flYy' and method 'onViewClicked'");
    target.flYy = Utils.castView(view, R.id.ef, "field 'flYy'", FrameLayout.class);
    viewYy = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a double tap
    // does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMyOrder = Utils.findRequiredViewAsType(source, R.id.nz, "field 'tvMyOrder'", TextView.class);
    target.flUserInfo = Utils.findRequiredViewAsType(source, R.id.eb, "field 'flUserInfo'", FrameLayout.class);
    // The ids from here on are only click targets and are not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.h7, "method 'onViewClicked'");
    viewAppointmentList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.h5, "method 'onViewClicked'");
    viewServiceList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.h4, "method 'onViewClicked'");
    viewInfoEntry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.h6, "method 'onViewClicked'");
    viewImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.e7, "method 'onViewClicked'");
    viewServiceListEntry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fv, "method 'onViewClicked'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gz, "method 'onViewClicked'");
    viewInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.h2, "method 'onViewClicked'");
    viewDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    YsUserFragment target = this.target;
    // A second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCiv = null;
    target.tvName = null;
    target.tvInfo = null;
    target.tvYy = null;
    target.flYy = null;
    target.tvMyOrder = null;
    target.flUserInfo = null;

    // Removing the listeners stops the views from holding a reference back to the fragment.
    viewYy.setOnClickListener(null);
    viewYy = null;
    viewAppointmentList.setOnClickListener(null);
    viewAppointmentList = null;
    viewServiceList.setOnClickListener(null);
    viewServiceList = null;
    viewInfoEntry.setOnClickListener(null);
    viewInfoEntry = null;
    viewImage.setOnClickListener(null);
    viewImage = null;
    viewServiceListEntry.setOnClickListener(null);
    viewServiceListEntry = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewInfo.setOnClickListener(null);
    viewInfo = null;
    viewDialog.setOnClickListener(null);
    viewDialog = null;
  }
}
