/*
 * Fragment base that reuses its host activity's ThemeApplier, stays registered with ThemeManager
 * from onCreate to onDestroy, and calls onThemeReady once the applier is set.
 */
package com.telladex.xm.theme;

import android.os.Bundle;
import android.view.View;

import com.statusbar.color.StatusBarColor;
import com.telladex.xm.common.BaseFragment;
import com.telladex.xm.theme.listener.ThemeListener;
import com.telladex.xm.theme.helper.ThemeApplier;
import com.telladex.xm.theme.helper.ThemeManager;

/**
 * @desc: 作为接口的Fragment而存在
 *
 */

public class ThemeFragment extends BaseFragment implements ThemeListener {


    private ThemeApplier applier;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTheme();
    }

    private void initTheme() {
        // The host must be a ThemeActivity, or this cast throws ClassCastException. The host
        // builds its applier before its own super.onCreate, so the applier already exists here.
        applier = ((ThemeActivity) getActivity()).getApplier();
        ThemeManager.getInstance().register(this);
        onThemeReady();
    }

    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ThemeManager.getInstance().unregister(this);
    }


    /**
     * Subclass hook, run at the end of onCreate.
     */
    public void onThemeReady() {

    }

    public void setStatusBarColorRes(int colorRes) {
        StatusBarColor.setColor(getActivity(), getResources().getColor(colorRes));
    }

}
