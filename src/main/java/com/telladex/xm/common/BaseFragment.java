/*
 * Base fragment that builds its view only once. onCreateView inflates a shared frame, gives it to
 * a StatusManager as the container along with the subclass content, binds ButterKnife and sets up
 * the toolbar, then caches the result so later calls return the same tree. onDestroyView detaches
 * that cached view from its parent so it can be attached again; onDestroy drops it and unbinds.
 * Subclasses supply content through createContentView or getContentLayoutId and hook in through
 * readArguments, initViews and onViewInflated. The toast and dialog helpers forward to the host
 * only when it is an attached BaseActivity.
 */
package com.telladex.xm.common;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.telladex.xm.R;

public abstract class BaseFragment extends RxFragment {
    /**
     * Cached after the first lookup inside the toolbar.
     */
    private TextView titleView;
    private boolean titleShown = true;
    private Toolbar toolbar;
    /**
     * Public so subclasses can switch between the content, loading and error layouts; it is
     * created in onCreateView.
     */
    public StatusManager stateLayout;

    /**
     * Kept across view destruction so the fragment reuses a single view tree.
     */
    private View rootView;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read once in onCreate, before any view is built.
        if (getArguments() != null) {
            readArguments(getArguments());
        }
        setupComponent();
    }

    /**
     * Builds the fragment's component; runs in onCreate, before the view is built.
     */
    protected void setupComponent() {
    }

    /**
     * 读取Fragment的Arguments，即Fragment的初始化参数。
     *
     * @param bundle Fragment的Arguments
     */
    public void readArguments(Bundle bundle) {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call builds anything. Later calls, such as a return from the back stack,
        // go straight to returning the cached tree.
        if (rootView == null) {
            stateLayout = new StatusManager(inflater);
            rootView = inflater.inflate(R.layout.fragment_base_layout, container, false);
            assert rootView != null;
            // createContentView takes priority, and getContentLayoutId is used only when it
            // returns null. If neither supplies anything, no content view is set.
            View contentView = createContentView(inflater, container, savedInstanceState);
            if (contentView == null && getContentLayoutId() != 0) {
                contentView = inflater.inflate(getContentLayoutId(), (ViewGroup) rootView, false);
            }
            // The container is set before the content so the StatusManager has somewhere to place
            // it.
            stateLayout.setContainer((ViewGroup) rootView);
            if (contentView != null) {
                stateLayout.setContentView(contentView);
            }
            stateLayout.showContent();  // display content layout now
            if (rootView != null) {
                unbinder = ButterKnife.bind(this, rootView);
            }
            // This is null if the tree has no R.id.toolbar; setupToolbar and setTitleShown then
            // skip their toolbar work.
            toolbar = rootView.findViewById(R.id.toolbar);
            setupToolbar();
            // 先移除bar原本的title
            setTitleShown(titleShown);
            // initViews runs after binding, so ButterKnife fields are already filled there.
            initViews();
            initView(rootView);
            onViewInflated(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching lets the next onCreateView return this same cached view and attach it again.
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the cache means any later onCreateView rebuilds the view from scratch.
        rootView = null;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public int getContentLayoutId() {
        return 0;
    }

    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }

    public void initViews() {

    }

    public void onViewInflated(View rootView) {

    }

    /**
     * Runs after ButterKnife binding and the toolbar setup, before onViewInflated.
     */
    protected void initView(View root) {
    }

    public void showLoading() {
        stateLayout.showLoading();
    }

    public void hideLoading() {
        stateLayout.showContent();
    }

    public void showError() {
        stateLayout.showError();
    }

    public void showToast(String s) {
        if (isActivityAttached()) {
            ((BaseActivity) getActivity()).showToast(s);
        }
    }

    public void showFormattedToast(int formatResId, Object... args) {
        if (isActivityAttached()) {
            ((BaseActivity) getActivity()).showToast(getString(formatResId, args));
        }
    }

    public void showDialogByResId(int id) {
        if (isActivityAttached()) {
            // getString needs an attached context, so the check comes before the resource is
            // resolved.
            showDialogWithListener(getString(id), null, true);
        }
    }

    public void showDialogMessage(String msg) {
        showDialogWithListener(msg, null, true);
    }

    public void showDialogWithListener(String msg, final DialogInterface.OnDismissListener listener, boolean cancelable) {
        if (isActivityAttached()) {
            ((BaseActivity) getActivity()).showDialog(msg, listener, cancelable);
        }
    }

    public void dismissDialog() {
        if (isActivityAttached()) {
            ((BaseActivity) getActivity()).dismissDialog();
        }
    }

    public boolean isActivityAttached() {
        // The helpers cast getActivity to BaseActivity, so they silently do nothing in any other
        // host or while the fragment is detached.
        return isFragmentAttached() && getActivity() instanceof BaseActivity;
    }

    public boolean isFragmentAttached() {
        return isAdded();
    }

    public void finishActivity() {
        if (isFragmentAttached()) {
            getActivity().finish();
        }
    }

    public void setupToolbar() {
        if (toolbar != null) {
            // The cast assumes the host is an AppCompatActivity; the fragment's toolbar replaces
            // the activity's action bar.
            final AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(toolbar);
        }
    }

    public void setTitleResource(int resId) {
        setTitleText(getString(resId));
    }

    public void setTitle(int resId) {
        setTitleResource(resId);
    }

    public void setTitle(String title) {
        setTitleText(title);
    }

    public void setTitleText(String s) {
        // If the custom title is hidden or missing, the text goes to the activity title instead.
        if (titleShown && titleView != null) {
            titleView.setText(s);
        } else {
            getActivity().setTitle(s);
        }
    }


    public void setTitleShown(boolean show) {
        this.titleShown = show;
        final ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (supportActionBar != null) {
            // This is the inverse of titleShown: the action bar shows its own title only when the
            // custom TextView is hidden.
            supportActionBar.setDisplayShowTitleEnabled(!titleShown);
        }
        if (toolbar != null && titleView == null) {
            titleView = toolbar.findViewById(R.id.tv_toolbar_title);
        }
        if (titleView != null) {
            titleView.setVisibility(titleShown ? View.VISIBLE : View.GONE);
        }
    }
}
