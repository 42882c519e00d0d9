/*
 * Fills the activity's service field from the launching intent's parcelable extra, under the same
 * key that EvaluationActivity uses in onSaveInstanceState. If the extra is absent the field
 * becomes null, and a value of another type fails the cast.
 */
package com.telladex.yingbao.yuesao.evaluation.create;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telladex.yingbao.data.YService;

public class EvaluationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EvaluationActivity substitute = (EvaluationActivity) target;
    substitute.service = ((YService) substitute.getIntent().getParcelableExtra("yue_sao_y_service_object"));
  }
}
