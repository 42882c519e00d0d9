/*
 * Binds the splash layout's logo, container and ad views into SplashFragment fields and clears
 * them again on unbind.
 */
package com.telladex.yingbao.splash;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telladex.yingbao.R;

public class SplashFragment_ViewBinding implements Unbinder {
  private SplashFragment target;

  public SplashFragment_ViewBinding(SplashFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected class; the quoted
    // text names the field in that error.
    target.ivAppLogo = Utils.findRequiredViewAsType(source, R.id.fn, "field 'ivAppLogo'", ImageView.class);
    target.flSplashContainer = Utils.findRequiredViewAsType(source, R.id.e_, "field 'flSplashContainer'", FrameLayout.class);
    target.rlAd = Utils.findRequiredViewAsType(source, R.id.k9, "field 'rlAd'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable after the field is cleared, and the null check
    // makes a second unbind throw.
    SplashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppLogo = null;
    target.flSplashContainer = null;
    target.rlAd = null;
  }
}
