/*
 * Copies the "reg_type" string extra from the target activity's intent into its regType field; the
 * target must be a RegisterActivity or the cast throws, and without the extra regType ends up
 * null.
 */
package com.telladex.yingbao.account.register;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RegisterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegisterActivity substitute = (RegisterActivity)target;
    substitute.regType = substitute.getIntent().getStringExtra("reg_type");
  }
}
