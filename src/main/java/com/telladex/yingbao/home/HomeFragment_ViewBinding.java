package com.telladex.yingbao.home;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.telladex.xm.util.boxing.BoxingDisplayImageGridLayout;
import com.telladex.xm.widget.ScrollChildSwipeRefreshLayout;
import com.telladex.yingbao.R;
import com.telladex.yingbao.ui.widget.ArcImageView;

/**
 * Binds every HomeFragment view field from the content view and nulls them on unbind.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails fast when the layout lacks the id or holds a different view
    // type, so every field here must exist in the fragment layout.
    target.bannerAction = Utils.findRequiredViewAsType(source, R.id.ap, "field 'bannerAction'", BGABanner.class);
    target.ll0 = Utils.findRequiredViewAsType(source, R.id.gd, "field 'll0'", LinearLayout.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ge, "field 'll1'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.gf, "field 'll3'", LinearLayout.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.gg, "field 'll4'", LinearLayout.class);
    target.ll5 = Utils.findRequiredViewAsType(source, R.id.gh, "field 'll5'", LinearLayout.class);
    target.ll6 = Utils.findRequiredViewAsType(source, R.id.gi, "field 'll6'", LinearLayout.class);
    target.ll7 = Utils.findRequiredViewAsType(source, R.id.gj, "field 'll7'", LinearLayout.class);
    target.ll8 = Utils.findRequiredViewAsType(source, R.id.gk, "field 'll8'", LinearLayout.class);
    target.mBoxingDisplayImageGridLayout1 = Utils.findRequiredViewAsType(source, R.id.at, "field 'mBoxingDisplayImageGridLayout1'", BoxingDisplayImageGridLayout.class);
    target.mBoxingDisplayImageGridLayout2 = Utils.findRequiredViewAsType(source, R.id.au, "field 'mBoxingDisplayImageGridLayout2'", BoxingDisplayImageGridLayout.class);
    target.ivAd1 = Utils.findRequiredViewAsType(source, R.id.fl, "field 'ivAd1'", ImageView.class);
    target.ivAd2 = Utils.findRequiredViewAsType(source, R.id.fm, "field 'ivAd2'", ImageView.class);
    target.llAd1 = Utils.findRequiredViewAsType(source, R.id.gm, "field 'llAd1'", LinearLayout.class);
    target.llAd2 = Utils.findRequiredViewAsType(source, R.id.gn, "field 'llAd2'", LinearLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.j7, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.j8, "field 'mRefreshLayout'", ScrollChildSwipeRefreshLayout.class);
    target.mArcImageView = Utils.findRequiredViewAsType(source, R.id.a4, "field 'mArcImageView'", ArcImageView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Unbinding twice is an error; target is cleared first so the check trips on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment holds no views once they are released.
    target.bannerAction = null;
    target.ll0 = null;
    target.ll1 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.ll5 = null;
    target.ll6 = null;
    target.ll7 = null;
    target.ll8 = null;
    target.mBoxingDisplayImageGridLayout1 = null;
    target.mBoxingDisplayImageGridLayout2 = null;
    target.ivAd1 = null;
    target.ivAd2 = null;
    target.llAd1 = null;
    target.llAd2 = null;
    target.mNestedScrollView = null;
    target.mRefreshLayout = null;
    target.mArcImageView = null;
  }
}
