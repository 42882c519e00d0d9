/*
 * Recycler-view fragment base that stays registered with ThemeManager from onCreate to onDestroy
 * and calls the autoRefresh hook once during creation.
 */
package com.telladex.xm.theme;

import android.os.Bundle;
import android.view.View;

import com.statusbar.color.StatusBarColor;
import com.telladex.xm.common.BaseRecyclerViewFragment;
import com.telladex.xm.theme.listener.ThemeListener;
import com.telladex.xm.theme.helper.ThemeManager;

public abstract class ThemeRecyclerFragment extends BaseRecyclerViewFragment implements ThemeListener {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPaginate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ThemeManager.getInstance().unregister(this);
    }

    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);
    }

    private void initPaginate() {
        ThemeManager.getInstance().register(this);
        // Runs in onCreate, before onCreateView, so an override cannot rely on views here.
        autoRefresh();
    }


    public void autoRefresh(){
    }


    /**
     * Takes a colour resource id, not an attr, and sets the host activity's status bar to that
     * colour.
     */
    public void setStatusBarColorRes(int colorRes) {
        StatusBarColor.setColor(getActivity(), getResources().getColor(colorRes));
    }

}
