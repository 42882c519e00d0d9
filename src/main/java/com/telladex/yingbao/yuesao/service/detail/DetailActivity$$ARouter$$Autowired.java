/*
 * Fills DetailActivity's service field from the parcelable intent extra under the shared service
 * key; when that extra is absent the field is left null.
 */
package com.telladex.yingbao.yuesao.service.detail;

import com.telladex.yingbao.data.YService;

public class DetailActivity$$ARouter$$Autowired implements com.alibaba.android.arouter.facade.template.ISyringe {
  private com.alibaba.android.arouter.facade.service.SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(com.alibaba.android.arouter.facade.service.SerializationService.class);
    DetailActivity substitute = (DetailActivity)target;
    // This key matches the one the activity saves its state under.
    substitute.service = substitute.getIntent().getParcelableExtra("yue_sao_y_service_object");
  }
}
