/*
 * Shows short toasts anchored to the bottom of the screen, raised by the toast_y dimension. The
 * static showToast builds a new Toast on each call, while an instance keeps one Toast and reuses
 * it for every showText.
 */
package com.telladex.xm.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.telladex.xm.R;

public class ToastUtils {

    Context context;
    private Toast toast;
    public ToastUtils(Context context){
        this.context = context;
        toast = new Toast(context);
        toast = Toast.makeText(context,"", Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String text) {

        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        // getDimensionPixelOffset turns the dimension into whole pixels for the offset above the
        // bottom edge.
        toast.setGravity(Gravity.BOTTOM, 0, context.getResources().getDimensionPixelOffset(R.dimen.toast_y));
        toast.show();
    }

    public void showText(String text){
        toast.setText(text);
        toast.setGravity(Gravity.BOTTOM, 0, context.getResources().getDimensionPixelOffset(R.dimen.toast_y));
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
