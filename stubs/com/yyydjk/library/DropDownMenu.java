// Stand-in for DropDownMenu (com.yyydjk.library, not served): a row of tabs over the content view;
// tapping a tab drops its view down over the content, behind a dimming mask; tapping that tab
// again, the mask, or closeMenu() folds it up; setTabText renames the open tab. Views built in code.
package com.yyydjk.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * This stub reads no custom attributes from attrs and shows or hides the drop-down and its mask at
 * once, whereas the library styles its tabs, divider and mask from its own XML attributes and
 * animates the menu and mask in and out.
 */
public class DropDownMenu extends LinearLayout {
    private static final int TAB_COLOR = 0xFF333333;
    private static final int TAB_OPEN_COLOR = 0xFFFF6F8F;

    private final LinearLayout tabBar;
    private final FrameLayout body;
    private View mask;
    private FrameLayout popupContainer;
    private int openTab = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        tabBar = new LinearLayout(context);
        tabBar.setBackgroundColor(Color.WHITE);
        addView(tabBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));
        View line = new View(context);
        line.setBackgroundColor(0xFFDDDDDD);
        addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));
        body = new FrameLayout(context);
        addView(body, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** tabTexts[i] opens popupViews[i]; contentView fills the space under the tabs. */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // The library throws IllegalArgumentException when tabTexts and popupViews differ in size;
        // this stub has no such check, so a tab without a matching view opens an empty container,
        // and a view without a tab can never be opened.
        for (int i = 0; i < tabTexts.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setTextColor(TAB_COLOR);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchTab(index);
                }
            });
            tabBar.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        body.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mask = new View(getContext());
        mask.setBackgroundColor(0x88000000);
        mask.setVisibility(GONE);
        mask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        body.addView(mask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        popupContainer = new FrameLayout(getContext());
        popupContainer.setVisibility(GONE);
        for (View popup : popupViews) {
            popup.setVisibility(GONE);
            popupContainer.addView(popup, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        body.addView(popupContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void switchTab(int index) {
        if (openTab == index) {
            closeMenu();
            return;
        }
        for (int i = 0; i < popupContainer.getChildCount(); i++) {
            popupContainer.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
            ((TextView) tabBar.getChildAt(i)).setTextColor(i == index ? TAB_OPEN_COLOR : TAB_COLOR);
        }
        popupContainer.setVisibility(VISIBLE);
        mask.setVisibility(VISIBLE);
        openTab = index;
    }

    /** Renames the tab whose view is open. */
    public void setTabText(String text) {
        if (openTab != -1) {
            ((TextView) tabBar.getChildAt(openTab)).setText(text);
        }
    }

    public void closeMenu() {
        if (openTab == -1) {
            return;
        }
        ((TextView) tabBar.getChildAt(openTab)).setTextColor(TAB_COLOR);
        popupContainer.setVisibility(GONE);
        mask.setVisibility(GONE);
        openTab = -1;
    }
}
