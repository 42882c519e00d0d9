package com.telladex.yingbao.yuesao.service.detail;

import com.telladex.yingbao.data.YService;

public class DetailActivity$$ARouter$$Autowired implements com.alibaba.android.arouter.facade.d.h {
  private com.alibaba.android.arouter.facade.c.e serializationService;

  @Override
  public void inject(Object target) {
    serializationService = com.alibaba.android.arouter.b.a_2.a().a(com.alibaba.android.arouter.facade.c.e.class);
    DetailActivity substitute = (DetailActivity)target;
    // The key must match the one callers put in the route. A missing extra leaves service null.
    substitute.service = substitute.getIntent().getParcelableExtra("yue_sao_y_service_object");
  }
}
