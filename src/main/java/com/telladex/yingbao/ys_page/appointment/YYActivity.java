/*
 * Shows the appointment list by hosting one YYFragment in the R.id.ej container. After a
 * configuration change, the fragment manager restores the earlier fragment. A new one is added
 * only when none is found, which avoids stacking duplicates.
 */
package com.telladex.yingbao.ys_page.appointment;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telladex.xm.theme.ThemeActivity;
import com.telladex.xm.util.FragmentHelper;
import com.telladex.yingbao.R;

public class YYActivity extends ThemeActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        // ARouter injection runs before super.onCreate, so routed fields are filled before any
        // base-class setup runs.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a5);
        //初始化Fragment+添加Fragment到Activity
        YYFragment fragment = (YYFragment) getSupportFragmentManager().findFragmentById(R.id.ej);
        if (fragment == null) {
            fragment = YYFragment.newInstance();
            FragmentHelper.addFragment(getSupportFragmentManager(), fragment, R.id.ej);
        }
    }


}
