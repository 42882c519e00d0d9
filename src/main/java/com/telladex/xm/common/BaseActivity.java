/*
 * Shared base for the app's activities. It registers each instance with AppManager from onCreate
 * until onDestroy and reports start and stop to it. It sends first-launch setup through
 * readIntentExtras and recreated setup through restoreState, and both run before initData. Calling
 * setContentView(int) installs the layout's toolbar as the support action bar, then applies the
 * tinted up arrow and the custom-title mode; both of these need the toolbar to be found first.
 * Back and up navigation both go through handleBackPressed, and the class also offers a
 * double-press exit check, a reused progress dialog and a toast helper.
 */
package com.telladex.xm.common;

import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.telladex.xm.R;
import com.telladex.xm.util.AppManager;
import com.telladex.xm.util.ToastUtils;

import io.reactivex.subjects.BehaviorSubject;

public class BaseActivity extends AppCompatActivity {
    /**
     * Found in setContentView. It is null when the layout has no R.id.toolbar, and then no support
     * action bar is installed here.
     */
    private Toolbar toolbar;
    /**
     * Looked up lazily in setTitleVisible and cached; it stays null until a toolbar holding that
     * child exists.
     */
    private TextView toolbarTitle;
    /**
     * Time in ms of the last back press that showed the exit hint. Starting at 0 means the first
     * confirmExit call always shows the hint.
     */
    private long lastBackPressedTime = 0;
    /**
     * Created on the first showDialog call and reused afterwards, so each activity has at most one
     * dialog.
     */
    private MaterialDialog dialog;
    /**
     * showToast does nothing while this is null.
     */
    ToastUtils toaster;
    /**
     * Stored so that a choice made before setContentView is applied once the action bar exists.
     */
    private boolean homeAsUpEnabled = true;
    private boolean titleVisible = true;

    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a fresh launch; otherwise the activity is being recreated and saved
        // state is used instead of intent extras. Both hooks run before initData, so subclasses
        // can rely on their fields there.
        if (savedInstanceState == null) {
            readIntentExtras();
        } else {
            restoreState(savedInstanceState);
        }
        // Paired with removeActivity in onDestroy.
        AppManager.getInstance().addActivity(this);
        initData();
    }

    public void initData() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        AppManager.getInstance().onActivityStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        AppManager.getInstance().onActivityStop();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Only this int overload runs the toolbar setup. initToolbar must come first, because both
        // following steps read getSupportActionBar.
        super.setContentView(layoutResID);
        initToolbar();
        applyHomeAsUpIndicator();
        setTitleVisible(titleVisible);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // When the custom title is hidden, the built-in title display is on instead, so the
        // TextView is left alone.
        if (toolbarTitle != null && titleVisible) {
            toolbarTitle.setText(title);
        }
    }

    @Override
    public void onBackPressed() {
        // Subclasses return true from handleBackPressed to consume the press.
        if (!handleBackPressed()) {
            super.onBackPressed();
        }
    }

    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow behaves exactly like the back key, including the handleBackPressed
        // check.
        onBackPressed();
        return true;
    }

    protected void readIntentExtras() {
    }

    protected void restoreState(Bundle state) {

    }

    /**
     * A second call within 2000 ms exits the app. Example: a call at t=0 shows the hint and
     * records 0; a call at 1500 exits; a call at 2500 instead shows the hint again and resets the
     * timestamp. A gap of exactly 2000 ms still exits, since the check is strictly greater.
     */
    public void confirmExit(){
        if ((System.currentTimeMillis() - lastBackPressedTime) > 2000) {
            Toast.makeText(this, R.string.exit_app_hint,
                    Toast.LENGTH_SHORT).show();
            lastBackPressedTime = System.currentTimeMillis();
        } else {
            AppManager.getInstance().exitApp(getApplicationContext());
        }
    }

    public void setHomeAsUpEnabled(boolean enabled) {
        this.homeAsUpEnabled = enabled;
        // Before setContentView there is no action bar, so only the flag is stored and it is
        // applied later.
        if (getSupportActionBar() != null) {
            if (enabled) {
                applyHomeAsUpIndicator();
            } else {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            }
        }
    }

    private void initToolbar() {
        // customize the actionBar
        toolbar = super.findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    private void applyHomeAsUpIndicator() {
        if (homeAsUpEnabled) {
            // The drawable is tinted with the dominant icon color before it is installed.
            final Drawable upArrow = ContextCompat.getDrawable(this,
                    R.drawable.ic_ab_back_mtrl_am_alpha);
            if (getSupportActionBar() != null) {
                upArrow.setColorFilter(getResources().getColor(R.color.colorDominantIcon),
                        PorterDuff.Mode.SRC_ATOP);
                getSupportActionBar().setHomeAsUpIndicator(upArrow);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    /**
     * The custom title and the built-in title exclude each other: showing the TextView turns off
     * the action bar's own title, and hiding it turns that title back on.
     */
    public void setTitleVisible(boolean visible) {
        this.titleVisible = visible;
        if (getSupportActionBar() != null) {
            if (toolbar != null && toolbarTitle == null) {
                toolbarTitle = toolbar.findViewById(R.id.tv_toolbar_title);
            }
            if (toolbarTitle != null) {
                toolbarTitle.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
            }
            getSupportActionBar().setDisplayShowTitleEnabled(!titleVisible);
        } else {
            // Without an action bar the flag is forced to false, so onTitleChanged stops updating
            // the custom title.
            titleVisible = false;
        }
    }

    public void showToast(String s) {
        if (toaster != null) {
            toaster.showText(s);
        }
    }

    public void showDialog(final String msg, final DialogInterface.OnDismissListener listener, final boolean cancelable) {
        if (dialog == null) {
            // Built once; later calls only swap the message and the dismiss listener.
            dialog = new MaterialDialog.Builder(this).progress(true, 0).build();
        }
        dialog.setContent(msg);
        dialog.setOnDismissListener(listener);
        // Skips a second show while the dialog is already up; the new message replaces the old one
        // in place.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // Applied after show, so it affects the dialog instance currently on screen.
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
