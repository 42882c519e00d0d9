/*
 * Reads the service passed under the extra key "yue_sao_service_object" from the activity's launch
 * intent into the activity's service field when ARouter injects it.
 */
package com.telladex.yingbao.yuesao.evaluation;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EvaluationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EvaluationActivity substitute = (EvaluationActivity)target;
    // This is null when the intent lacks the extra, and EvaluationModule's checkNotNull then
    // throws in onCreate.
    substitute.service = substitute.getIntent().getParcelableExtra("yue_sao_service_object");
  }
}
