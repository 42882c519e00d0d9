/*
 * Fills YueSaoInfoActivity.yueSaoService from the launching Intent's parcelable extra. It uses the
 * same key the activity writes when it saves state. A target of any other type fails the cast, and
 * a missing extra leaves the field null.
 */
package com.telladex.yingbao.yuesao.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telladex.yingbao.data.YueSaoService;

public class YueSaoInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    YueSaoInfoActivity substitute = (YueSaoInfoActivity)target;
    substitute.yueSaoService = substitute.getIntent().getParcelableExtra("yue_sao_service_object");
  }
}
