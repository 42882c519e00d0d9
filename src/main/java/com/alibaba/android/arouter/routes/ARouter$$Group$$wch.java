/*
 * Route table of group "wch": each path the app navigates to, the activity it opens and the
 * extras that activity's $$ARouter$$Autowired class reads (name to TypeKind ordinal: 8 String,
 * 10 Parcelable).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telladex.yingbao.account.forget.ForgetPasswordActivity;
import com.telladex.yingbao.account.login.LoginActivity;
import com.telladex.yingbao.account.login.sms.SmsLoginActivity;
import com.telladex.yingbao.account.register.RegisterActivity;
import com.telladex.yingbao.me.info.InfoActivity;
import com.telladex.yingbao.news.NewsDetailActivity;
import com.telladex.yingbao.record.create.RecordCreateActivity;
import com.telladex.yingbao.record.detail.RecordDetailActivity;
import com.telladex.yingbao.setting.SettingActivity;
import com.telladex.yingbao.ys_page.appointment.YYActivity;
import com.telladex.yingbao.ys_page.image.ImageActivity;
import com.telladex.yingbao.yuesao.appointment.AppointmentActivity;
import com.telladex.yingbao.yuesao.detail.YueSaoInfoActivity;
import com.telladex.yingbao.yuesao.pay.PayActivity;
import com.telladex.yingbao.yuesao.service2.YActivity;

import java.util.Map;

/**
 * Keeps no state; its single method writes every route of group "wch" into the map the router
 * passes in.
 */
public class ARouter$$Group$$wch implements IRouteGroup {
  /**
   * Adds 21 entries, each keyed by the same string it passes as the route's path, all in group
   * "wch". Map.put replaces an existing key, so a repeated path would silently shadow the earlier
   * route; all 21 keys here differ.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null params map means the route declares no extras for injection. The last two arguments,
    // priority -1 and extra -2147483648 (Integer.MIN_VALUE), are the same on every route here.
    atlas.put("/wch/forget_password", RouteMeta.build(RouteType.ACTIVITY, ForgetPasswordActivity.class, "/wch/forget_password", "wch", null, -1, -2147483648));
    // Keys are matched as written, trailing slash included: "/wch/info/" and "/wch/info" are
    // different strings. Some paths here end in a slash and some, such as "/wch/login", do not, so
    // callers must use the exact form.
    atlas.put("/wch/info/", RouteMeta.build(RouteType.ACTIVITY, InfoActivity.class, "/wch/info/", "wch", null, -1, -2147483648));
    atlas.put("/wch/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/wch/login", "wch", null, -1, -2147483648));
    // Each double-brace HashMap is an anonymous subclass created per call. It holds one extra
    // name, here news_object, mapped to 10 (Parcelable).
    atlas.put("/wch/news/detail/", RouteMeta.build(RouteType.ACTIVITY, NewsDetailActivity.class, "/wch/news/detail/", "wch", new java.util.HashMap<String, Integer>(){{put("news_object", 10); }}, -1, -2147483648));
    atlas.put("/wch/record/create/", RouteMeta.build(RouteType.ACTIVITY, RecordCreateActivity.class, "/wch/record/create/", "wch", null, -1, -2147483648));
    atlas.put("/wch/record/detail/", RouteMeta.build(RouteType.ACTIVITY, RecordDetailActivity.class, "/wch/record/detail/", "wch", new java.util.HashMap<String, Integer>(){{put("record_object", 10); }}, -1, -2147483648));
    // reg_type is the only String extra (8) in this group; every other declared extra is
    // Parcelable.
    atlas.put("/wch/register", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/wch/register", "wch", new java.util.HashMap<String, Integer>(){{put("reg_type", 8); }}, -1, -2147483648));
    atlas.put("/wch/setting/", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/wch/setting/", "wch", null, -1, -2147483648));
    atlas.put("/wch/sms_login", RouteMeta.build(RouteType.ACTIVITY, SmsLoginActivity.class, "/wch/sms_login", "wch", null, -1, -2147483648));
    // Two classes are named InfoActivity, so this one, like each class that clashes with an
    // import, is written fully qualified. As a result, /wch/info/ and /wch/ys/info/ open different
    // activities.
    atlas.put("/wch/ys/info/", RouteMeta.build(RouteType.ACTIVITY, com.telladex.yingbao.ys_page.info.InfoActivity.class, "/wch/ys/info/", "wch", new java.util.HashMap<String, Integer>(){{put("yue_sao_service_object", 10); }}, -1, -2147483648));
    atlas.put("/wch/yuesao/appointment/", RouteMeta.build(RouteType.ACTIVITY, AppointmentActivity.class, "/wch/yuesao/appointment/", "wch", null, -1, -2147483648));
    // DetailActivity has the same clash: /wch/yuesao/y/service/detail uses a class of that name
    // from another package, and EvaluationActivity and YActivity below are handled the same way.
    atlas.put("/wch/yuesao/appointment/self_detail/", RouteMeta.build(RouteType.ACTIVITY, com.telladex.yingbao.yuesao.appointment.detail.DetailActivity.class, "/wch/yuesao/appointment/self_detail/", "wch", new java.util.HashMap<String, Integer>(){{put("appointment_object", 10); }}, -1, -2147483648));
    atlas.put("/wch/yuesao/evaluation/", RouteMeta.build(RouteType.ACTIVITY, com.telladex.yingbao.yuesao.evaluation.EvaluationActivity.class, "/wch/yuesao/evaluation/", "wch", new java.util.HashMap<String, Integer>(){{put("yue_sao_service_object", 10); }}, -1, -2147483648));
    // This extra name differs from the one on /wch/yuesao/evaluation/ above: this screen reads
    // yue_sao_y_service_object and that one reads yue_sao_service_object. A caller must pass the
    // name declared for the route it targets.
    atlas.put("/wch/yuesao/evaluation/create/", RouteMeta.build(RouteType.ACTIVITY, com.telladex.yingbao.yuesao.evaluation.create.EvaluationActivity.class, "/wch/yuesao/evaluation/create/", "wch", new java.util.HashMap<String, Integer>(){{put("yue_sao_y_service_object", 10); }}, -1, -2147483648));
    atlas.put("/wch/yuesao/info/", RouteMeta.build(RouteType.ACTIVITY, YueSaoInfoActivity.class, "/wch/yuesao/info/", "wch", new java.util.HashMap<String, Integer>(){{put("yue_sao_service_object", 10); }}, -1, -2147483648));
    atlas.put("/wch/yuesao/y/service/detail", RouteMeta.build(RouteType.ACTIVITY, com.telladex.yingbao.yuesao.service.detail.DetailActivity.class, "/wch/yuesao/y/service/detail", "wch", new java.util.HashMap<String, Integer>(){{put("yue_sao_y_service_object", 10); }}, -1, -2147483648));
    atlas.put("/wch/yuesao/y/service/list/", RouteMeta.build(RouteType.ACTIVITY, YActivity.class, "/wch/yuesao/y/service/list/", "wch", null, -1, -2147483648));
    atlas.put("/wch/yuesao/y/service/pay/", RouteMeta.build(RouteType.ACTIVITY, PayActivity.class, "/wch/yuesao/y/service/pay/", "wch", new java.util.HashMap<String, Integer>(){{put("yue_sao_y_service_object", 10); }}, -1, -2147483648));
    atlas.put("/wch/yuesao/ys/service/list/", RouteMeta.build(RouteType.ACTIVITY, com.telladex.yingbao.ys_page.service.YActivity.class, "/wch/yuesao/ys/service/list/", "wch", null, -1, -2147483648));
    atlas.put("/wch/yuesao/yy/appointment/list/", RouteMeta.build(RouteType.ACTIVITY, YYActivity.class, "/wch/yuesao/yy/appointment/list/", "wch", null, -1, -2147483648));
    // yue_sao_service_object is declared by four routes: /wch/ys/info/, /wch/yuesao/evaluation/,
    // /wch/yuesao/info/ and this one. The same Parcelable can therefore be passed to any of them
    // under one name.
    atlas.put("/wch/yuesao/yy/image/", RouteMeta.build(RouteType.ACTIVITY, ImageActivity.class, "/wch/yuesao/yy/image/", "wch", new java.util.HashMap<String, Integer>(){{put("yue_sao_service_object", 10); }}, -1, -2147483648));
  }
}
