package com.telladex.yingbao.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * Text field of the account screens (phone, code and password), declared in their layouts.
 */
public class ShakeClearEditText extends AppCompatEditText {

    public ShakeClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
