/*
 * Fills RecordDetailActivity.record from the intent's "record_object" Parcelable extra when
 * ARouter injects the activity, and a missing extra leaves record null. The serialization service
 * it looks up is stored but never read in inject.
 */
package com.telladex.yingbao.record.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telladex.yingbao.data.Record;

public class RecordDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecordDetailActivity substitute = (RecordDetailActivity)target;
    substitute.record = (Record) substitute.getIntent().getParcelableExtra("record_object");
  }
}
