/*
 * When ARouter injects a NewsDetailActivity, this sets its news field from the intent's
 * "news_object" parcelable extra; any other target makes the cast throw.
 */
package com.telladex.yingbao.news;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewsDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        NewsDetailActivity substitute = (NewsDetailActivity)target;
        substitute.news = substitute.getIntent().getParcelableExtra("news_object");
    }
}
