/*
 * Binds the home layout's views into HomeFragment's annotated fields by resource id and clears
 * them on unbind. The constructor needs the inflated root as source. After unbind the fragment's
 * view fields are null, so any later use of them fails.
 */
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

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if an id is absent from source or the
    // view is not of the given class, so a layout change that drops or retypes one of these views
    // fails here rather than at first use.
    target.bannerAction = Utils.findRequiredViewAsType(source, R.id.ap, "field 'bannerAction'", BGABanner.class);
    // These eight news section containers are the ones bindNewsList clears and refills on each
    // load.
    target.llHotTopics = Utils.findRequiredViewAsType(source, R.id.gd, "field 'llHotTopics'", LinearLayout.class);
    target.llTodayKnowledge = Utils.findRequiredViewAsType(source, R.id.ge, "field 'llTodayKnowledge'", LinearLayout.class);
    target.llPostpartumRecovery = Utils.findRequiredViewAsType(source, R.id.gf, "field 'llPostpartumRecovery'", LinearLayout.class);
    target.llMentalHealth = Utils.findRequiredViewAsType(source, R.id.gg, "field 'llMentalHealth'", LinearLayout.class);
    target.llBabyQuestions = Utils.findRequiredViewAsType(source, R.id.gh, "field 'llBabyQuestions'", LinearLayout.class);
    target.llWorkExperience = Utils.findRequiredViewAsType(source, R.id.gi, "field 'llWorkExperience'", LinearLayout.class);
    target.llYueSaoHome = Utils.findRequiredViewAsType(source, R.id.gj, "field 'llYueSaoHome'", LinearLayout.class);
    target.llYueSaoRecommend = Utils.findRequiredViewAsType(source, R.id.gk, "field 'llYueSaoRecommend'", LinearLayout.class);
    // These two grids receive the diet and fun-video items in showHomePage.
    target.mDietImageGrid = Utils.findRequiredViewAsType(source, R.id.at, "field 'mDietImageGrid'", BoxingDisplayImageGridLayout.class);
    target.mFunVideoImageGrid = Utils.findRequiredViewAsType(source, R.id.au, "field 'mFunVideoImageGrid'", BoxingDisplayImageGridLayout.class);
    // onViewInflated sets the ad images' heights, so these fields must be bound before it runs.
    target.ivAd1 = Utils.findRequiredViewAsType(source, R.id.fl, "field 'ivAd1'", ImageView.class);
    target.ivAd2 = Utils.findRequiredViewAsType(source, R.id.fm, "field 'ivAd2'", ImageView.class);
    target.llAd1 = Utils.findRequiredViewAsType(source, R.id.gm, "field 'llAd1'", LinearLayout.class);
    target.llAd2 = Utils.findRequiredViewAsType(source, R.id.gn, "field 'llAd2'", LinearLayout.class);
    // The scroll view's visibility and the refresh spinner are driven by showHomePage, showError
    // and the reload listener.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.j7, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.j8, "field 'mRefreshLayout'", ScrollChildSwipeRefreshLayout.class);
    target.mArcImageView = Utils.findRequiredViewAsType(source, R.id.a4, "field 'mArcImageView'", ArcImageView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // The first unbind clears target, so this check makes a repeated unbind throw instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment keeps no references into
    // the old view tree.
    target.bannerAction = null;
    target.llHotTopics = null;
    target.llTodayKnowledge = null;
    target.llPostpartumRecovery = null;
    target.llMentalHealth = null;
    target.llBabyQuestions = null;
    target.llWorkExperience = null;
    target.llYueSaoHome = null;
    target.llYueSaoRecommend = null;
    target.mDietImageGrid = null;
    target.mFunVideoImageGrid = null;
    target.ivAd1 = null;
    target.ivAd2 = null;
    target.llAd1 = null;
    target.llAd2 = null;
    target.mNestedScrollView = null;
    target.mRefreshLayout = null;
    target.mArcImageView = null;
  }
}
