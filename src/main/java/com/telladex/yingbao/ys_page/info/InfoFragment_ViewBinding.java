/*
 * Binds InfoFragment's six display fields and seven clickable rows from the inflated layout. Every
 * row gets a debouncing listener that forwards the clicked view to onViewClicked, which switches
 * on its id. unbind reverses this: it nulls the fields, detaches each listener and clears its own
 * references. A second unbind throws because target is already null.
 */
package com.telladex.yingbao.ys_page.info;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.othershe.library.NiceImageView;
import com.telladex.yingbao.R;

public class InfoFragment_ViewBinding implements Unbinder {
  private InfoFragment target;

  private View avatarView;
  private View nicknameView;
  private View birthdayView;
  private View saveView;
  private View genderView;
  private View descView;
  private View specialtyView;

  public InfoFragment_ViewBinding(final InfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so a layout change shows up at binding time rather than as a later null.
    target.nivPortrait = Utils.findRequiredViewAsType(source, R.id.j1, "field 'nivPortrait'", NiceImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.o6, "field 'tvNickname'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.mv, "field 'tvBirthday'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.no, "field 'tvGender'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.ng, "field 'tvDesc'", TextView.class);
    target.tvSpecialty = Utils.findRequiredViewAsType(source, R.id.on, "field 'tvSpecialty'", TextView.class);
    View view;
    // The row views are kept only so unbind can remove their listeners. Each listener passes the
    // clicked view through, which is how onViewClicked tells the rows apart.
    view = Utils.findRequiredView(source, R.id.hb, "method 'onViewClicked'");
    avatarView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not open two dialogs or start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.h9, "method 'onViewClicked'");
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gq, "method 'onViewClicked'");
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.b6, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gy, "method 'onViewClicked'");
    genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gu, "method 'onViewClicked'");
    descView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hg, "method 'onViewClicked'");
    specialtyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InfoFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its old views; any later call on them throws a
    // NullPointerException.
    target.nivPortrait = null;
    target.tvNickname = null;
    target.tvBirthday = null;
    target.tvGender = null;
    target.tvDesc = null;
    target.tvSpecialty = null;

    // Listeners are removed before the references are dropped, so the old views no longer call
    // back into the fragment.
    avatarView.setOnClickListener(null);
    avatarView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    genderView.setOnClickListener(null);
    genderView = null;
    descView.setOnClickListener(null);
    descView = null;
    specialtyView.setOnClickListener(null);
    specialtyView = null;
  }
}
