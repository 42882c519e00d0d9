/*
 * Resolves theme attributes against a context's current theme and applies the results to views as
 * backgrounds and text colours. Every lookup goes through resolveAttr. Each public method falls
 * back to a default when the context is gone or resolution fails: 0, black, transparent, or the
 * view's existing colours.
 */
package com.telladex.xm.theme.helper;

import android.app.Application;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v4.content.res.ResourcesCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * @desc: 对应attr中的主题变化规则
 *
 */

public class ThemeApplier {

    private static final String TAG = "b";

    /**
     * Held weakly, so the applier does not keep its activity alive; once the activity is
     * collected, every lookup returns its default.
     */
    private WeakReference<Context> contextRef;
    private final float alpha = 1.0f;
    private final int transparent = Color.parseColor("#00FFFFFF");

    private final int mainTextColor = Color.parseColor("#FF969696");
    private final int subTextColor = Color.parseColor("#FF727272");
    private final int noColor = Color.parseColor("#00FFFFFF");
    private final int black = Color.parseColor("#FF000000");

    private ThemeApplier() {

    }

    public ThemeApplier(Context context) {
        this.setContext(context);
    }

    private void setContext(Context context) {
        // just avoid someone use application context
        // please use activity or fragment context
        if (context instanceof Application) {
            throw new RuntimeException("you can't use an application context.");
        }
        contextRef = new WeakReference<>(context);

    }

    private Context getContext() {
        if (contextRef == null) return null;
        return contextRef.get();
    }


    private Resources.Theme getTheme() {
        if (getContext() == null) return null;
        return getContext().getTheme();
    }

    private TypedValue resolveAttr(int attr) {
        if (getContext() == null) return null;
        Resources.Theme theme = getTheme();
        if (theme == null) return null;
        TypedValue typedValue = new TypedValue();
        try {
            // Passing true follows references to the final value. An undefined attribute leaves
            // the new TypedValue at type TYPE_NULL with resourceId 0.
            theme.resolveAttribute(attr, typedValue, true);
        } catch (Exception e) {
            e.printStackTrace();
            typedValue = null;
            return null;
        }
        return typedValue;
    }

    public int getAttrResourceId(int attr) {
        TypedValue typedValue = resolveAttr(attr);
        // A result of 0 means no resource: either unresolved, or an inline value such as a literal
        // colour.
        return typedValue == null ? 0 : typedValue.resourceId;
    }

    /**
     * An attribute set to an inline colour returns that int directly, and one set to a colour
     * resource is loaded with the theme. For an undefined attribute, resourceId 0 makes the lookup
     * throw and the default is kept.
     */
    private int getColorOrDefault(int attr, int defaultColor) {
        if (getContext() == null) return defaultColor;
        TypedValue typedValue = resolveAttr(attr);
        if (typedValue == null) return defaultColor;
        try {
            // An attribute holding a literal colour has no resource id; its value is the colour.
            defaultColor = isColorValue(typedValue) ? typedValue.data : ResourcesCompat.getColor(getContext().getResources(), typedValue.resourceId, getTheme());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultColor;
    }


    private static boolean isColorValue(TypedValue typedValue) {
        // Matches the four inline colour encodings: ARGB8, RGB8, ARGB4 and RGB4.
        return typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT;
    }

    public int getColor(int attr) {
        // Opaque black when the attribute cannot be resolved.
        return getColorOrDefault(attr, black);
    }


    public ColorStateList getColorStateList(int attr, ColorStateList defaultColorStateList) {
        if (getContext() == null) return defaultColorStateList;
        TypedValue typedValue = resolveAttr(attr);
        if (typedValue == null) return defaultColorStateList;
        try {
            // An inline colour becomes a single-state list; a resource id loads a selector or a
            // plain colour.
            defaultColorStateList = isColorValue(typedValue) ? ColorStateList.valueOf(typedValue.data) : ResourcesCompat.getColorStateList(getContext().getResources(), typedValue.resourceId, getTheme());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultColorStateList;
    }

    public void setBackground(View view, int attr) {
        // Only a resource reference sets the background; an inline colour has id 0 and leaves the
        // background unchanged.
        int resId = getAttrResourceId(attr);
        if (resId != 0) {
            view.setBackgroundResource(resId);
        }
    }

    public void setBackgroundColor(View view, int attr) {
        // An unresolved attribute makes the background fully transparent.
        view.setBackgroundColor(getColorOrDefault(attr, transparent));
    }

    public void setTextColor(TextView view, int attr) {
        // Keeps the view's own colours when unresolved.
        ColorStateList colorStateList = getColorStateList(attr, view.getTextColors());
        view.setTextColor(colorStateList);
    }

}
