/*
 * Hosts the image list screen. It gets the service object from its intent and adds an
 * ImageFragment once, passing the service in the fragment's arguments. It keeps the service across
 * state saves under the same key.
 */
package com.telladex.yingbao.ys_page.image;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telladex.xm.theme.ThemeActivity;
import com.telladex.xm.util.FragmentHelper;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.YueSaoService;

public class ImageActivity extends ThemeActivity {
    YueSaoService service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first so that service is filled before the fragment arguments are built
        // below.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a5);
        ImageFragment fragment = (ImageFragment) getSupportFragmentManager().findFragmentById(R.id.ej);
        // After recreation the fragment manager brings back the existing fragment, so a new one is
        // added only when none is found in the container.
        if(fragment == null) {
            fragment = ImageFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putParcelable("yue_sao_service_object", service);
            fragment.setArguments(bundle);
            FragmentHelper.addFragment(getSupportFragmentManager(), fragment, R.id.ej);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that restoreState reads back.
        outState.putParcelable("yue_sao_service_object", service);
    }

    @Override
    protected void restoreState(Bundle savedState) {
        super.restoreState(savedState);
        service = savedState.getParcelable("yue_sao_service_object");
    }
}
