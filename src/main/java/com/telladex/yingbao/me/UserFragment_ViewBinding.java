/*
 * Connects UserFragment's views and tap handler to an inflated layout, and later disconnects them.
 * The constructor looks up every id in the source view and stores ten of the views in the
 * fragment's fields. It gives fourteen views a debouncing listener that forwards to onViewClicked,
 * and unbind nulls those fields and removes the listeners. A missing or wrongly typed view makes
 * the constructor throw, and unbind may run only once.
 */
package com.telladex.yingbao.me;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.othershe.library.NiceImageView;
import com.telladex.yingbao.R;

public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  /**
   * Each clickable view is kept in a field of its own, apart from the fragment's fields, so unbind
   * can remove its listener even for views the fragment never stores.
   */
  private View viewTvIntegral;

  private View viewTvBtnSignIn;

  private View viewLlInfo;

  private View viewBtnLogin;

  private View viewSetting;

  private View viewSignInRecord;

  private View viewSignInCoupons;

  private View viewNoAction;

  private View viewMyServices;

  private View viewDialog;

  private View viewServiceList;

  private View viewAppointments;

  private View viewCoupons;

  private View viewAppointmentButton;

  /**
   * target must be the fragment whose layout is source. Lookups go through Utils, which throws
   * with the quoted description when an id is absent or of the wrong type.
   */
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into a fragment field if it has
    // one, saved in its own field, and then given a listener.
    View view;
    // These views only fill fields: each is found and cast in one call and gets no listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.o0, "field 'tvName'", TextView.class);
    target.ivCiv = Utils.findRequiredViewAsType(source, R.id.fq, "field 'ivCiv'", NiceImageView.class);
    // Found as a plain View first, so the same object can be cast into tvIntegral and also kept
    // for its listener.
    view = Utils.findRequiredView(source, R.id.nt, "field 'tvIntegral' and method 'onViewClicked'");
    target.tvIntegral = Utils.castView(view, R.id.nt, "field 'tvIntegral'", TextView.class);
    viewTvIntegral = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked. Each
    // listener passes on the tapped view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.n5, "field 'tvBtnSignIn' and method 'onViewClicked'");
    target.tvBtnSignIn = Utils.castView(view, R.id.n5, "field 'tvBtnSignIn'", TextView.class);
    viewTvBtnSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gz, "field 'llInfo' and method 'onViewClicked'");
    target.llInfo = Utils.castView(view, R.id.gz, "field 'llInfo'", RelativeLayout.class);
    viewLlInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flUserInfo = Utils.findRequiredViewAsType(source, R.id.eb, "field 'flUserInfo'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.b_, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.b_, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvYhq = Utils.findRequiredViewAsType(source, R.id.p0, "field 'tvYhq'", TextView.class);
    target.tvYy = Utils.findRequiredViewAsType(source, R.id.p1, "field 'tvYy'", TextView.class);
    target.tvFw = Utils.findRequiredViewAsType(source, R.id.nn, "field 'tvFw'", TextView.class);
    // From here on, the views only carry the tap handler and are not stored in the fragment.
    view = Utils.findRequiredView(source, R.id.fv, "method 'onViewClicked'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.h1, "method 'onViewClicked'");
    viewSignInRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hj, "method 'onViewClicked'");
    viewSignInCoupons = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.h3, "method 'onViewClicked'");
    viewNoAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gx, "method 'onViewClicked'");
    viewMyServices = view;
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
    view = Utils.findRequiredView(source, R.id.e6, "method 'onViewClicked'");
    viewServiceList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ef, "method 'onViewClicked'");
    viewAppointments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ee, "method 'onViewClicked'");
    viewCoupons = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hm, "method 'onViewClicked'");
    viewAppointmentButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from keeping references to views of a layout it no
    // longer shows.
    target.tvName = null;
    target.ivCiv = null;
    target.tvIntegral = null;
    target.tvBtnSignIn = null;
    target.llInfo = null;
    target.flUserInfo = null;
    target.btnLogin = null;
    target.tvYhq = null;
    target.tvYy = null;
    target.tvFw = null;

    // Each listener captures target, so removing the listeners also drops the views' links back to
    // the fragment.
    viewTvIntegral.setOnClickListener(null);
    viewTvIntegral = null;
    viewTvBtnSignIn.setOnClickListener(null);
    viewTvBtnSignIn = null;
    viewLlInfo.setOnClickListener(null);
    viewLlInfo = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewSignInRecord.setOnClickListener(null);
    viewSignInRecord = null;
    viewSignInCoupons.setOnClickListener(null);
    viewSignInCoupons = null;
    viewNoAction.setOnClickListener(null);
    viewNoAction = null;
    viewMyServices.setOnClickListener(null);
    viewMyServices = null;
    viewDialog.setOnClickListener(null);
    viewDialog = null;
    viewServiceList.setOnClickListener(null);
    viewServiceList = null;
    viewAppointments.setOnClickListener(null);
    viewAppointments = null;
    viewCoupons.setOnClickListener(null);
    viewCoupons = null;
    viewAppointmentButton.setOnClickListener(null);
    viewAppointmentButton = null;
  }
}
