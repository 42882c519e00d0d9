/*
 * VLayout fragment base that stays registered with ThemeManager for its lifetime and runs
 * onThemeReady once, right after super.onCreate.
 */
package com.telladex.xm.theme;

import android.os.Bundle;

import com.telladex.xm.common.BaseVLayoutFragment;
import com.telladex.xm.theme.listener.ThemeListener;
import com.telladex.xm.theme.helper.ThemeManager;

public abstract class ThemeVLayoutFragment extends BaseVLayoutFragment implements ThemeListener {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTheme();
    }

    private void initTheme() {
        ThemeManager.getInstance().register(this);
        onThemeReady();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ThemeManager.getInstance().unregister(this);
    }


    /**
     * Empty hook; runs in onCreate, before the view exists.
     */
    public void onThemeReady() {

    }

}
