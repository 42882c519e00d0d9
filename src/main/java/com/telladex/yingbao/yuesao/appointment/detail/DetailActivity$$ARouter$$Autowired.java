/*
 * Fills DetailActivity.appointment from the launching intent's parcelable extra
 * "appointment_object". DetailActivity triggers it through ARouter.inject at the start of
 * onCreate.
 */
package com.telladex.yingbao.yuesao.appointment.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telladex.yingbao.data.Appointment;

public class DetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DetailActivity substitute = (DetailActivity)target;
    // If the intent lacks the extra, appointment becomes null, and that null is what DetailModule
    // later receives.
    substitute.appointment = (Appointment) substitute.getIntent().getParcelableExtra("appointment_object");
  }
}
