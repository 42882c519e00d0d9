/*
 * Binds PreviewImageActivity's views from the source tree and wires its callbacks. Page selection
 * on the image pager goes to onPageSelected, and taps on the save button and the left title icon
 * go to their handlers through debouncing click listeners. The constructor keeps each view that
 * got a listener so that unbind can detach it. unbind works once: it clears the activity's view
 * fields and removes every listener, and a second call throws IllegalStateException.
 */
package com.telladex.xm.common;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bilibili.boxing_impl.view.HackyViewPager;
import com.telladex.xm.R;

public class PreviewImageActivity_ViewBinding implements Unbinder {
  private PreviewImageActivity target;

  /**
   * The views with listeners are kept so that unbind can remove those listeners.
   */
  private View viewBtnSaveImg;

  private View viewHvpImage;

  /**
   * The exact listener instance is kept, because removeOnPageChangeListener needs the same object.
   */
  private ViewPager.OnPageChangeListener hvpImagePageChangeListener;

  private View viewTitleImgLeftIcon;

  public PreviewImageActivity_ViewBinding(final PreviewImageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or has another view type; the quoted text names
    // the field in that error.
    target.processBarLoading = Utils.findRequiredViewAsType(source, R.id.process_bar_loading, "field 'processBarLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.hvp_image, "field 'hvpImage' and method 'onPageSelected'");
    target.hvpImage = Utils.castView(view, R.id.hvp_image, "field 'hvpImage'", HackyViewPager.class);
    viewHvpImage = view;
    // Only page selection is forwarded; scroll events are ignored.
    hvpImagePageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        target.onPageSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }

      @Override
      public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(hvpImagePageChangeListener);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save_img, "field 'btnSaveImg' and method 'onBtnSaveImgClicked'");
    target.btnSaveImg = Utils.castView(view, R.id.btn_save_img, "field 'btnSaveImg'", ImageButton.class);
    viewBtnSaveImg = view;
    // The debouncing listener ignores rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnSaveImgClicked();
      }
    });
    target.llActionBar = Utils.findRequiredViewAsType(source, R.id.ll_action_bar, "field 'llActionBar'", LinearLayout.class);
    // This view is not stored on the activity; it only gets a click handler.
    view = Utils.findRequiredView(source, R.id.title_img_left_icon, "method 'onTitleImgLeftIconClicked'");
    viewTitleImgLeftIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTitleImgLeftIconClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PreviewImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.processBarLoading = null;
    target.hvpImage = null;
    target.toolbarTitle = null;
    target.btnSaveImg = null;
    target.llActionBar = null;

    ((ViewPager) viewHvpImage).removeOnPageChangeListener(hvpImagePageChangeListener);
    hvpImagePageChangeListener = null;
    viewHvpImage = null;
    viewBtnSaveImg.setOnClickListener(null);
    viewBtnSaveImg = null;
    viewTitleImgLeftIcon.setOnClickListener(null);
    viewTitleImgLeftIcon = null;
  }
}
