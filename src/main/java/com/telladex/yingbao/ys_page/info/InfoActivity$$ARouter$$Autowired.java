/*
 * Fills InfoActivity.service from the launching intent's parcelable extra, under the same key the
 * activity saves its state with; ARouter's inject call runs it.
 */
package com.telladex.yingbao.ys_page.info;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InfoActivity substitute = (InfoActivity)target;
    // A missing extra leaves service null.
    substitute.service = substitute.getIntent().getParcelableExtra("yue_sao_service_object");
  }
}
