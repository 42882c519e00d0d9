package com.telladex.yingbao.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Bottom tab bar: each direct child is one tab, in order. A tap reports the tab's position and
 * view; select marks one tab (and everything inside it) selected and the others not.
 */
public class BottomNavigatorView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private OnItemClickListener onItemClickListener;

    public BottomNavigatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, view);
                    }
                }
            });
        }
    }

    public void setOnBottomNavigatorViewItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // setSelected on a ViewGroup also sets it on the icon and label inside.
            getChildAt(i).setSelected(i == position);
        }
    }
}
