/*
 * Main screen that hosts four tab pages in one container and switches them with a bottom
 * navigation bar. The injected login user shapes the tabs: when is_yuesao is true, tabs 1 and 3
 * get different pages and a navigator label changes. The fragment navigator saves and restores the
 * selected tab, the user tab's label follows the login state on each start, the video player gets
 * back presses first, and an update check runs on creation.
 */
package com.telladex.yingbao;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.telladex.xm.theme.ThemeActivity;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.home.HomeFragment;
import com.telladex.yingbao.me.UserFragment;
import com.telladex.yingbao.record.RecordFragment;
import com.telladex.yingbao.ui.widget.BottomNavigatorView;
import com.telladex.yingbao.util.TabReselectListener;
import com.telladex.yingbao.ys_page.YsUserFragment;
import com.telladex.yingbao.ys_page.service.YFragment;
import com.telladex.yingbao.yuesao.search.SearchFragment;

public class MainActivity extends ThemeActivity implements BottomNavigatorView.OnItemClickListener {

    /**
     * Uses the fragment's host activity as the context.
     */
    public static void startMainActivity(Fragment fragment) {
        fragment.startActivity(new Intent(fragment.getActivity(), MainActivity.class));
    }

    @BindView(R.id.e5)
    FrameLayout flContainer;
    @BindView(R.id.pg)
    View viewDivider;
    @BindView(R.id.b0)
    BottomNavigatorView bottomNavigatorView;
    @BindView(R.id.o3)
    TextView tvNavigator1;
    @BindView(R.id.o4)
    TextView tvNavigator3;

    private Unbinder unbinder;
    private com.a.a.FragmentNavigator fragmentSwitcher;
    /**
     * loginUser and loginGuard must be set before onCreate and onStart read them; if either is
     * null, those reads throw NullPointerException.
     */
    LoginUser loginUser;
    LoginGuard loginGuard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a8);
        unbinder = ButterKnife.bind(this);
        setHomeAsUpEnabled(false);
        // The navigator places pages from TabFragmentAdapter into the same container that
        // flContainer is bound to.
        fragmentSwitcher = new com.a.a.FragmentNavigator(
                getSupportFragmentManager(),
                new TabFragmentAdapter(),
                R.id.e5
        );
        // 默认显示第一个标签页
        fragmentSwitcher.setDefaultPosition(0);

        // 恢复已保存的页面状态
        fragmentSwitcher.onCreate(savedInstanceState);

        bottomNavigatorView.setOnBottomNavigatorViewItemClickListener(this);
        // Shows the tab the navigator now reports as current, so a restored selection wins over
        // the default 0, and keeps the bottom bar highlight in step.
        selectTab(fragmentSwitcher.getCurrentPosition());
        if (loginUser.is_yuesao) {
            tvNavigator1.setText("订单");
        }

        checkForUpdate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set in onStart rather than onCreate, so the label picks up a login or logout made on
        // another screen before returning here.
        showUserTabLabel();
    }

    @Override
    public void initData() {
        ((App) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The navigator's state goes into the bundle so that onCreate can restore the selected
        // tab.
        fragmentSwitcher.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Tapping another tab switches to it; tapping the current tab tells that page, if it
     * implements TabReselectListener, so it can react.
     */
    @Override
    public void onItemClick(int position, View selectedTabView) {
        // Ignores taps once the fragment manager is destroyed, since no page can be shown then.
        if (getSupportFragmentManager().isDestroyed()) {
            return;
        }
        if (position != fragmentSwitcher.getCurrentPosition()) {
            selectTab(position);
        } else if (position == fragmentSwitcher.getCurrentPosition()) {
            // 再次点击当前标签时通知当前页面
            Fragment fragment = fragmentSwitcher.getCurrentFragment();
            if (fragment instanceof TabReselectListener) {
                ((TabReselectListener) fragment).onTabReselected();
            }
        }
    }

    private void selectTab(int position) {
        // Switches the shown page first and then the bottom bar highlight, so the two stay
        // aligned.
        fragmentSwitcher.showFragment(position, false, true);
        bottomNavigatorView.select(position);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    public void checkForUpdate() {
        // The check URL is the base URL followed directly by api/version_updating, which relies on
        // the base URL ending in a slash.
        ezy.boost.update.UpdateManager.setUrl(AppModule.baseUrl() + "api/version_updating", "demo_android_test");
        ezy.boost.update.UpdateManager.setWifiOnly(false);
        ezy.boost.update.UpdateManager.check(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showUserTabLabel() {
        if (!loginGuard.isLoggedIn()) {
            tvNavigator3.setText(R.string.hf);
        } else {
            tvNavigator3.setText(R.string.he);
        }
    }

    @Override
    public void onBackPressed() {
        // When the video player takes the back press, nothing else happens; otherwise the exit
        // confirmation runs.
        if (Jzvd.backPress()) {
            return;
        }
        confirmExit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases all videos whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    // ===========================================================
    // Inner Class
    // ===========================================================

    private class TabFragmentAdapter implements com.a.a.FragmentNavigatorAdapter {

        @Override
        public Fragment onCreateFragment(int position) {
            // Any position outside 0 to 3 returns null.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = HomeFragment.newInstance();
                    break;
                case 1:
                    // Tabs 1 and 3 read is_yuesao only when the page is created, so a page that
                    // already exists keeps its type.
                    fragment = loginUser.is_yuesao ? YFragment.newInstance() : SearchFragment.newInstance();

                    break;
                case 2:
                    fragment = RecordFragment.newInstance();
                    break;
                case 3:
                    fragment = loginUser.is_yuesao ? YsUserFragment.newInstance() : UserFragment.newInstance();
                    break;
            }
            return fragment;
        }

        @Override
        public String getTag(int position) {
            // Each position gets its own tag, for example tag_2 for position 2.
            return "tag_" + position;
        }

        @Override
        public int getCount() {
            // Matches the four cases that onCreateFragment handles.
            return 4;
        }

    }
}
