/*
 * Connects SearchFragment's annotated fields and click methods to views found under a source view.
 * The constructor looks up each required view and casts it to the field's type. For the four
 * clickable views it installs a debouncing listener that forwards to the fragment's handler, and
 * keeps the view in a field so unbind can detach it. unbind nulls the fragment's view fields,
 * removes those listeners and throws IllegalStateException on a second call.
 */
package com.telladex.yingbao.yuesao.search;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.telladex.yingbao.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  private View view2131296427;

  private View view2131296536;

  private View view2131296761;

  private View view2131296770;

  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source, so a layout lacking any of
    // these ids fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.dx, "field 'mFloatingActionButton' and method 'onFabClick'");
    target.mFloatingActionButton = Utils.castView(view, R.id.dx, "field 'mFloatingActionButton'", FloatingActionButton.class);
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClick();
      }
    });
    target.rbgAge = Utils.findRequiredViewAsType(source, R.id.jv, "field 'rbgAge'", FlowLayout.class);
    target.rbgWorkingYears = Utils.findRequiredViewAsType(source, R.id.jz, "field 'rbgWorkingYears'", FlowLayout.class);
    target.rbgServiceTime = Utils.findRequiredViewAsType(source, R.id.jw, "field 'rbgServiceTime'", FlowLayout.class);
    target.rbgSpecialty = Utils.findRequiredViewAsType(source, R.id.jx, "field 'rbgSpecialty'", FlowLayout.class);
    target.rbgType = Utils.findRequiredViewAsType(source, R.id.jy, "field 'rbgType'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.gv, "field 'llDropDownMenuTabContainer' and method 'onLLContainer'");
    target.llDropDownMenuTabContainer = Utils.castView(view, R.id.gv, "field 'llDropDownMenuTabContainer'", LinearLayout.class);
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLLContainer();
      }
    });
    target.llIsRecommendTitle = Utils.findRequiredViewAsType(source, R.id.h0, "field 'llIsRecommendTitle'", LinearLayout.class);
    // R.id.my and R.id.n7 both forward to onViewClicked with the tapped view, which switches on
    // its id.
    view = Utils.findRequiredView(source, R.id.my, "method 'onViewClicked'");
    view2131296761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.n7, "method 'onViewClicked'");
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind hit the check above instead of
    // touching views that are already nulled.
    this.target = null;

    target.mFloatingActionButton = null;
    target.rbgAge = null;
    target.rbgWorkingYears = null;
    target.rbgServiceTime = null;
    target.rbgSpecialty = null;
    target.rbgType = null;
    target.llDropDownMenuTabContainer = null;
    target.llIsRecommendTitle = null;

    // Listeners are removed so these views stop calling into the fragment.
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
  }
}
