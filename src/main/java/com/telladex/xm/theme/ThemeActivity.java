/*
 * Base activity that applies the day or night theme from a stored preference before the base class
 * is created. It colours the status bar from the theme's title background attribute and offers a
 * recursive pass that recolours child views by type and tag. It owns the ThemeApplier that
 * fragments fetch through getApplier, and it stays registered with ThemeManager from onCreate to
 * onDestroy.
 */
package com.telladex.xm.theme;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.statusbar.color.StatusBarColor;
import com.telladex.xm.R;
import com.telladex.xm.common.BaseActivity;
import com.telladex.xm.theme.listener.ThemeListener;
import com.telladex.xm.theme.helper.ThemeApplier;
import com.telladex.xm.theme.helper.ThemeManager;
import com.telladex.xm.util.SpUtils;

/**
 * @desc: 对应的应用普适性activity
 *
 */

public class ThemeActivity extends BaseActivity implements ThemeListener {

    /**
     * Built at the start of onCreate; until then getApplier returns null.
     */
    private ThemeApplier applier;
    /**
     * Read in initTheme before setTheme runs, so it comes from the theme the activity had at that
     * moment.
     */
    private int titleBgColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate so that the chosen theme is set before the base class sets up
        // the activity.
        initTheme();

        super.onCreate(savedInstanceState);
        applyStatusBarColor();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ThemeManager.getInstance().unregister(this);
    }

    /**
     * Order matters: the applier must exist before reading the title color, and the theme
     * is set last.
     */
    private void initTheme() {
        createApplier();
        titleBgColor = applier.getColor(R.attr.attr_custom_app_title_bg);
        ThemeManager.getInstance().register(this);
        applyTheme();
    }

    /**
    * 对应theme中的切换主题
    * */
    public void applyTheme() {
        // A stored -1 selects the night theme; 1 and any other value select the day theme.
        int tag = getThemeTag();
        switch (tag){
            case -1:
                //夜间模式
                setTheme(R.style.AppTheme_Night);
                break;
            case 1:
                //开始已经设置白天模式
                setTheme(R.style.AppTheme_Day);
                break;
            default:
                //开始未设置白天/夜间模式
                setTheme(R.style.AppTheme_Day);
                break;
        }
    }

    /**
    * 对应theme中的SpUtils存储
    * */
    public int getThemeTag() {
        // Reads the int preference theme_tag_key, defaulting to 1 (day) when nothing is stored.
        return  SpUtils.getInt(getApplicationContext(),"theme_tag_key",1);
    }

    public void applyStatusBarColor() {
        // As an ARGB int, -1 is opaque white; only in that case is the colour read again, now from
        // the theme set by applyTheme.
        titleBgColor = (titleBgColor == -1) ? applier.getColor(R.attr.attr_custom_app_title_bg) : titleBgColor;
        StatusBarColor.setColor(this, titleBgColor);
    }

    /**
     * Walks the tree depth first. Groups tagged item_tag get the item background and are then
     * recursed into. Leaf views are tested in order: CheckBox, Button, TextView, then the shadow
     * and divider tags. CheckBox extends Button and Button extends TextView, so the more specific
     * checks must come first.
     */
    public void applyThemeToViews(final ViewGroup container) {
        if (container == null) return;
        int count = container.getChildCount();
        if (count <= 0) return;

        for (int i = 0; i < count; i++) {
            final View child = container.getChildAt(i);
            if (child instanceof ViewGroup) {
                if (this.getString(R.string.item_tag).equals(child.getTag()))
                    applier.setBackground(child, R.attr.attr_custom_recycler_item_bg);
                applyThemeToViews((ViewGroup) child);
            } else if (child instanceof CheckBox) {
                final CheckBox checkBox = (CheckBox) child;
                applier.setTextColor(checkBox, R.attr.attr_custom_main_text_color);
                applier.setBackgroundColor(checkBox, R.attr.attr_custom_color_dominant);
            } else if (child instanceof Button) {
                final Button button = (Button) child;
                applier.setTextColor(button, R.attr.attr_custom_btn_text_color);
                applier.setBackgroundColor(button, R.attr.attr_custom_btn_bg);
            } else if (child instanceof TextView) {
                final TextView textView = (TextView) child;
                // A text view whose tag matches none of the four strings keeps its colours.
                String tag = (String) textView.getTag();
                if (getString(R.string.tv_tag_title).equals(tag))
                    applier.setTextColor(textView, R.attr.attr_custom_app_title_text_color);
                else if (getString(R.string.tv_tag_main).equals(tag))
                    applier.setTextColor(textView, R.attr.attr_custom_main_text_color);
                else if (getString(R.string.tv_tag_sub).equals(tag))
                    applier.setTextColor(textView, R.attr.attr_custom_sub_text_color);
                else if (getString(R.string.tv_tag_hint).equals(tag))
                    applier.setTextColor(textView, R.attr.attr_custom_hint_text_color);
            } else if (this.getString(R.string.view_toolbar_shadow_tag).equals(child.getTag())) {
                applier.setBackground(child, R.attr.attr_custom_toolbar_shadow);
            } else if (this.getString(R.string.view_tag_divider).equals(child.getTag())) {
                applier.setBackgroundColor(child, R.attr.attr_custom_wide_divider_color);
            }
        }
    }

    private void createApplier() {
        applier = new ThemeApplier(this);
    }

    public ThemeApplier getApplier() {
        return applier;
    }


}
