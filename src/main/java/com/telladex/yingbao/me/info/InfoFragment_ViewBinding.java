/*
 * Connects InfoFragment to its inflated view. The constructor looks up the four display views by
 * id, assigns them into the fragment's fields, and gives each of five clickable views a debouncing
 * listener that forwards the click to onViewClicked. The clickable views are kept in fields so
 * that unbind can detach their listeners later. The fragment's fields can be used only after
 * construction, and unbind may run only once.
 */
package com.telladex.yingbao.me.info;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.othershe.library.NiceImageView;
import com.telladex.yingbao.R;

public class InfoFragment_ViewBinding implements Unbinder {
  private InfoFragment target;

  private View viewPortrait;

  private View viewNickname;

  private View viewBirthday;

  private View viewSubmit;

  private View viewGender;

  public InfoFragment_ViewBinding(final InfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.nivPortrait = Utils.findRequiredViewAsType(source, R.id.j1, "field 'nivPortrait'", NiceImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.o6, "field 'tvNickname'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.mv, "field 'tvBirthday'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.no, "field 'tvGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hb, "method 'onViewClicked'");
    viewPortrait = view;
    // DebouncingOnClickListener drops clicks that come too close together, so a quick double tap
    // does not submit twice or open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.h9, "method 'onViewClicked'");
    viewNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gq, "method 'onViewClicked'");
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.b6, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gy, "method 'onViewClicked'");
    viewGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InfoFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nivPortrait = null;
    target.tvNickname = null;
    target.tvBirthday = null;
    target.tvGender = null;

    // Removing the listeners stops the views from holding the fragment after the bindings are
    // released.
    viewPortrait.setOnClickListener(null);
    viewPortrait = null;
    viewNickname.setOnClickListener(null);
    viewNickname = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewGender.setOnClickListener(null);
    viewGender = null;
  }
}
