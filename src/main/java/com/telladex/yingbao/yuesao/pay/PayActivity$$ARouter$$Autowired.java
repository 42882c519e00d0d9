/*
 * Fills PayActivity's service field from the launching intent's parcelable extra, under the key
 * PayActivity also uses for saved state. PayActivity runs it through ARouter's inject before its
 * own setup.
 */
package com.telladex.yingbao.yuesao.pay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telladex.yingbao.data.YService;

public class PayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayActivity substitute = (PayActivity)target;
    substitute.service = (YService)substitute.getIntent().getParcelableExtra("yue_sao_y_service_object");
  }
}
