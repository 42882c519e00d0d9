package com.telladex.yingbao.yuesao;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.telladex.yingbao.MainActivity;
import com.telladex.yingbao.R;
import com.telladex.yingbao.testing.AppTestCase;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/** What a user does on the yue sao screens: taps, tabs, dates, dialogs, list rows. */
final class Screens {
    private Screens() {
    }

    /** A tap, and the phone runs what it posted (ButterKnife takes the next tap only then). */
    static void tap(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a tab of the main screen and returns its page. */
    static Fragment tab(MainActivity main, int position) {
        tap(((ViewGroup) main.findViewById(R.id.b0)).getChildAt(position));
        return main.getSupportFragmentManager().findFragmentByTag("tag_" + position);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The visible view showing exactly this text. */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible text view or input with this hint. */
    static TextView hinted(View view, String hint) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getHint() != null
                && hint.equals(((TextView) view).getHint().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = hinted(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The nearest view around the one showing text that holds a view with this id (a row). */
    static View rowOf(View root, String text, int id) {
        View view = find(root, text);
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the date picker a tap on the screen opened (tag) to the date and confirms it. */
    static void pickDate(Fragment host, String tag, int year, int month, int day) {
        CalendarDatePickerDialogFragment picker = (CalendarDatePickerDialogFragment)
                host.getChildFragmentManager().findFragmentByTag(tag);
        picker.onDayOfMonthSelected(year, month - 1, day);
        tap(find(picker.getDialog().getWindow().getDecorView(), "确定"));
    }

    /** Confirms the dialog on screen. */
    static void confirm() {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        tap(dialog.getActionButton(DialogAction.POSITIVE));
    }

    static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }

    /** The texts of each row the list shows, after a layout pass on a tall screen. */
    static List<List<String>> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(AppTestCase.texts(rv.getChildAt(i)));
        }
        return out;
    }

    /** The list's row at this position, after a layout pass on a tall screen. */
    static View child(RecyclerView rv, int position) {
        rows(rv);
        return rv.getChildAt(position);
    }

    /** The row whose texts include text, or null. */
    static View row(RecyclerView rv, String text) {
        rows(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (AppTestCase.texts(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /** The names (R.id.o0) on the list's rows, in order. */
    static List<String> names(RecyclerView rv) {
        rows(rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.o0);
            if (name != null) {
                out.add(name.getText().toString());
            }
        }
        return out;
    }
}
