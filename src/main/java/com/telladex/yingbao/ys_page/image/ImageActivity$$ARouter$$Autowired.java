/*
 * Fills an ImageActivity's service field from its launch intent, reading the parcelable extra
 * under the same key the activity and fragment use to save and pass the service on.
 */
package com.telladex.yingbao.ys_page.image;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telladex.yingbao.data.YueSaoService;

public class ImageActivity$$ARouter$$Autowired implements ISyringe {
	private SerializationService serializationService;

	@Override public void inject(Object target) {
		serializationService = ARouter.getInstance().navigation(SerializationService.class);
		ImageActivity substitute = (ImageActivity)target;
		// If the intent has no such extra, service is left null.
		substitute.service = substitute.getIntent().getParcelableExtra("yue_sao_service_object");
	}
}
