/*
 * Screen that hosts a single YFragment in container R.id.ej.
 */
package com.telladex.yingbao.ys_page.service;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telladex.xm.theme.ThemeActivity;
import com.telladex.xm.util.FragmentHelper;
import com.telladex.yingbao.R;

public class YActivity extends ThemeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a5);

        YFragment fragment = (YFragment) getSupportFragmentManager().findFragmentById(R.id.ej);
        // After a configuration change the fragment manager restores the existing fragment, so a
        // new one is added only when none is found, which avoids a second copy in the container.
        if (fragment == null) {
            fragment = YFragment.newInstance();
            FragmentHelper.addFragment(getSupportFragmentManager(), fragment, R.id.ej);
        }
    }
}
