/*
 * Themed fragment page titled 首页 that shows layout bv and colors the status bar when its view is
 * inflated, then colors it again whenever it is shown after being hidden.
 */
package com.telladex.yingbao;

import android.os.Bundle;
import android.view.View;

import com.telladex.xm.theme.ThemeFragment;

public class TestFragment extends ThemeFragment {
@Override
public int getContentLayoutId() {
return R.layout.bv;
}

@Override
public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        }

@Override
public void onViewInflated(View view) {
        // The color is set before the base class handles the inflated view and before the title is
        // set.
        com.c.a.StatusBarUtil.setColor(getActivity(), getResources().getColor(R.color.g1));
        super.onViewInflated(view);
        setTitle("首页");
        }
@Override
public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
        setStatusBarColorRes(R.color.g1);
        }
        }

@Override
public void onDestroyView() {
        super.onDestroyView();
    }

@Override
public void onDestroy() {
        super.onDestroy();
    }
}
