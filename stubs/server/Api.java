/*
 * Stand-in for the backend's endpoints: one route per path of com.telladex.yingbao.api.*
 * (AccountApi, HomeApi, ServiceApi, ImageUploader) plus the update check and the uploaded files,
 * and the JSON each answers, named as the app's data classes read it (@SerializedName).
 *
 * Conventions of this stand-in:
 * - SMS codes (api/send_sms/) are signed by the app's CCJni stand-in (stubs/jni/ccjni.c):
 *   q = md5hex(phone), k = md5hex(phone + flag + q). Flag 0 = SMS login and 2 = forgot password
 *   need a registered phone, 1 = register a new one. A code works once, for its phone and flag.
 * - reg_type containing "月嫂" registers a yue sao (the user gets an empty yue sao profile).
 * - A booking (service_matching) has no back office here to confirm it: it is confirmed on
 *   creation (result 1, interview appointed), so the customer can pick one yue sao (self_submit),
 *   which creates the service (status 0, unpaid).
 * - Nothing marks a pay order paid: pay_result answers is_paid false.
 * - Search filters: age_range and service_years_range take "a-b", "a-" or "-b" (digits are read,
 *   other text is dropped); service_time, specialty, yuesao_type and cuisine match by substring;
 *   workplace matches province, city or county; values of one filter are alternatives.
 */
package server;

import com.google.gson.Gson;

import server.StubServer.Fail;
import server.StubServer.Handler;
import server.StubServer.Reply;
import server.StubServer.Req;
import server.StubServer.Route;
import server.Store.Evaluation;
import server.Store.Image;
import server.Store.Matching;
import server.Store.News;
import server.Store.PayOrder;
import server.Store.PaymentType;
import server.Store.Record;
import server.Store.Row;
import server.Store.Service;
import server.Store.User;
import server.Store.YueSao;

import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.Period;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class Api {

    final List<Route> routes = new ArrayList<>();
    private final Store store;
    private final Gson gson;
    private final Random random = new SecureRandom();

    Api(Store store, Gson gson) {
        this.store = store;
        this.gson = gson;
        route("GET", "api/version_updating", false, r -> map("hasUpdate", false));
        route("GET", "media/{}/{}", false, this::media);
        route("GET", "ad/{}", false, r -> {
            News n = find(store.news, r.arg(0));
            return html(n.title, n.intro);
        });
        // The web pages that UserFragment opens (setting yingbao.service), for the user_uuid given.
        route("GET", "api/sign_in/html/coupons", false, r -> {
            User u = find(store.users, r.q("user_uuid"));
            return html("我的优惠券", u.name + "的优惠券：" + u.coupons + "张");
        });
        route("GET", "api/sign_in/sign_ins", false, r -> {
            User u = find(store.users, r.q("user_uuid"));
            return html("签到记录", u.name + "的积分：" + u.integral);
        });
        // AccountApi
        route("POST", "api/login", false, this::login);
        route("POST", "api/sms_login", false, this::smsLogin);
        route("POST", "api/send_sms", false, this::sendSms);
        route("POST", "api/app/system_user/register", false, this::register);
        route("POST", "api/app/system_user/forgot_password", false, this::forgotPassword);
        // HomeApi
        route("GET", "api/page/app/home_action", false, this::home);
        route("GET", "api/page/app/news_type", false, r -> store.newsTypes.stream().map(n -> map("name", n)).collect(Collectors.toList()));
        route("GET", "api/page/app/news", false,
                r -> page(r, select(store.news, n -> empty(r.q("news_type")) || n.type.equals(r.q("news_type"))), this::news));
        route("GET", "api/page/app/news/{}", false, r -> news(find(store.news, r.arg(0))));
        route("GET", "api/service/app/yue_sao", false, this::searchYuesaos);
        // ServiceApi and ImageUploader (token)
        route("GET", "api/app/system_user/{}", true, r -> user(self(r)));
        route("PATCH", "api/app/system_user/{}", true, this::updateUser);
        route("POST", "api/storage/image_file_models", true, this::upload);
        route("GET", "api/service/app/yue_sao/images", true, this::images);
        route("POST", "api/service/app/yue_sao/images", true, this::addImage);
        route("DELETE", "api/service/app/yue_sao/images/{}", true, this::deleteImage);
        route("GET", "api/service/app/yue_sao/{}", true, r -> yuesao(find(store.yuesaos, r.arg(0))));
        route("GET", "api/service/app/yue_sao/{}/yuesao_retrieve", true, r -> yuesao(own(find(store.yuesaos, r.arg(0)), r)));
        route("PATCH", "api/service/app/yue_sao/{}", true, this::updateYuesao);
        route("POST", "api/service/app/service_matching", true, this::createMatching);
        route("GET", "api/service/app/service_matching/matching_list", true, this::yuesaoMatchings);
        route("GET", "api/service/app/service_matching/self_retrieve", true, this::retrieveMatching);
        route("POST", "api/service/app/service_matching/self_submit", true, this::submitMatching);
        route("POST", "api/service/app/service_matching/self_cancel", true, this::cancelMatching);
        route("GET", "api/service/app/services", true, r -> page(r, select(store.services, s -> s.customer == r.user), this::service));
        route("GET", "api/service/app/services/yuesao_list", true, this::yuesaoServices);
        route("GET", "api/service/app/services/{}", true, this::getService);
        route("PUT", "api/service/app/services/{}/self_cancel", true, this::cancelService);
        route("GET", "api/record/app/baby_records", true, r -> page(r, select(store.records, x -> x.owner == r.user), this::record));
        route("POST", "api/record/app/baby_records", true, this::createRecord);
        route("GET", "api/record/app/baby_records/{}", true, this::getRecord);
        route("GET", "api/service/app/service_evaluation", true, this::evaluations);
        route("POST", "api/service/app/service_evaluation", true, this::createEvaluation);
        route("GET", "api/wch_pay/payment_type", true,
                r -> store.paymentTypes.stream().map(this::paymentType).collect(Collectors.toList()));
        route("POST", "api/service/service_pay_order", true, this::createPayOrder);
        route("GET", "api/wch_pay/pay/{}/get_alipay_string", true, this::alipayString);
        route("GET", "api/wch_pay/pay/{}/get_wechat_pay", true, this::wechatPayParams);
        route("GET", "api/wch_pay/pay/{}/pay_result", true, r -> map("is_paid", payOrder(r).paid));
    }

    private void route(String method, String path, boolean token, Handler handler) {
        routes.add(new Route(method, path, token, handler));
    }

    // ---- accounts ----

    private Object login(Req r) {
        String phone = need(r.f("username"), "请输入手机号");
        String password = need(r.f("password"), "请输入密码");
        User u = store.userByPhone(phone);
        if (u == null || u.password == null || !u.password.equals(password)) {
            throw new Fail(400, "手机号或密码错误");
        }
        return user(u);
    }

    private Object sendSms(Req r) {
        String flag = need(r.f("flag"), "缺少参数 flag");
        String phone = phone(r.f("phone_number"));
        String q = need(r.f("q"), "缺少签名");
        if (!q.equals(Store.md5(phone)) || !need(r.f("k"), "缺少签名").equals(Store.md5(phone + flag + q))) {
            throw new Fail(400, "签名错误");
        }
        User u = store.userByPhone(phone);
        if (flag.equals("1") && u != null) {
            throw new Fail(400, "该手机号已注册");
        } else if ((flag.equals("0") || flag.equals("2")) && u == null) {
            throw new Fail(400, "该手机号未注册");
        } else if (!flag.matches("[012]")) {
            throw new Fail(400, "flag 无效");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        store.smsCodes.put(phone + "/" + flag, code);
        store.lastSms.put(phone, code);
        System.out.println("[StubServer] SMS to " + phone + " (flag " + flag + "): your code is " + code);
        return "验证码已发送，请注意查收";
    }

    private Object smsLogin(Req r) {
        String phone = phone(r.f("phone"));
        useCode(phone, "0", r.f("code"));
        User u = store.userByPhone(phone);
        if (u == null) {
            throw new Fail(400, "该手机号未注册");
        }
        return user(u);
    }

    private Object register(Req r) {
        String phone = phone(r.f("phone_number"));
        String password = password(r.f("pass"));
        if (store.userByPhone(phone) != null) {
            throw new Fail(400, "该手机号已注册");
        }
        useCode(phone, "1", r.f("code"));
        User u = store.addUser(phone, password);
        String regType = r.f("reg_type");
        if (regType != null && regType.contains("月嫂")) {
            store.yuesao(u, null, null, null, null, null, "月嫂", null, null, 0, 26, 0, 0, false);
        }
        return "注册成功";
    }

    private Object forgotPassword(Req r) {
        String phone = phone(r.f("phone_number"));
        String password = password(r.f("pass"));
        User u = store.userByPhone(phone);
        if (u == null) {
            throw new Fail(400, "该手机号未注册");
        }
        useCode(phone, "2", r.f("code"));
        u.password = password;
        return "密码已重置";
    }

    private Object updateUser(Req r) {
        User u = self(r);
        String birthday = r.f("birthday"), name = r.f("name"), gender = r.f("gender"), portrait = r.f("portrait");
        if (birthday != null && Store.date(birthday) == null) {
            throw new Fail(400, "生日格式不正确");
        }
        if (name != null) {
            need(name, "姓名不能为空");
        }
        if (gender != null && !gender.matches("[12]")) {
            throw new Fail(400, "性别无效");
        }
        u.birthday = birthday != null ? birthday : u.birthday;
        u.name = name != null ? name : u.name;
        u.gender = gender != null ? gender : u.gender;
        u.portrait = portrait != null ? portrait : u.portrait;
        return user(u);
    }

    // ---- files ----

    private Object upload(Req r) {
        StubServer.Part file = r.parts.get("uri");
        if (file == null || file.data.length == 0) {
            throw new Fail(400, "请选择要上传的图片");
        }
        String name = file.fileName == null || file.fileName.isEmpty() ? "upload" : file.fileName;
        String type = URLConnection.guessContentTypeFromName(name);
        return new Reply(201, map("uri", store.addUpload(name, type != null ? type : "application/octet-stream", file.data)), null);
    }

    private Object media(Req r) {
        int n = r.arg(0).matches("\\d{1,9}") ? Integer.parseInt(r.arg(0)) : 0;
        if (n < 1 || n > store.uploads.size()) {
            throw new Fail(404, "未找到。");
        }
        Store.Upload upload = store.uploads.get(n - 1);
        return new Reply(200, upload.bytes, upload.contentType);
    }

    /** A plain web page of a title and a line. */
    private static Reply html(String title, String text) {
        String page = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + text + "</p></body></html>";
        return new Reply(200, page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    // ---- home, news, yue saos ----

    private Object home(Req r) {
        Map<String, Object> sections = new LinkedHashMap<>();
        for (String section : Store.HOME_SECTIONS) {
            sections.put(section, store.news.stream().filter(n -> n.section.equals(section)).map(this::news).collect(Collectors.toList()));
        }
        return sections;
    }

    private Object searchYuesaos(Req r) {
        boolean recommendedOnly = "true".equals(r.q("is_recommend"));
        return page(r, store.yuesaos.stream().filter(y -> (!recommendedOnly || y.recommend)
                && any(r.qs("age_range"), v -> inRange(v, store.age(y.user)))
                && any(r.qs("service_years_range"), v -> inRange(v, y.serviceYears))
                && any(r.qs("service_time"), v -> contains(y.serviceTime, v))
                && any(r.qs("specialty"), v -> contains(y.specialty, v))
                && any(r.qs("yuesao_type"), v -> contains(y.yuesaoType, v))
                && any(r.qs("cuisine"), v -> contains(y.cuisine, v))
                && (empty(r.q("workplace")) || contains(y.province, r.q("workplace"))
                    || contains(y.city, r.q("workplace")) || contains(y.county, r.q("workplace"))))
                .collect(Collectors.toList()), this::yuesao);
    }

    private Object updateYuesao(Req r) {
        YueSao y = own(find(store.yuesaos, r.arg(0)), r);
        y.desc = r.f("desc") != null ? r.f("desc") : y.desc;
        y.specialty = r.f("specialty") != null ? r.f("specialty") : y.specialty;
        return yuesao(y);
    }

    private Object images(Req r) {
        YueSao y = ref(store.yuesaos, r.q("yuesao__uuid"), "月嫂不存在");
        return page(r, select(store.images, i -> i.yuesao == y), this::image);
    }

    private Object addImage(Req r) {
        Image i = new Image();
        i.img = need(r.f("img"), "缺少图片地址");
        i.yuesao = own(ref(store.yuesaos, r.f("yuesao"), "月嫂不存在"), r);
        i.id = ++store.imageSeq;
        store.images.add(i);
        return new Reply(201, image(i), null);
    }

    private Object deleteImage(Req r) {
        Image i = find(store.images, r.arg(0));
        own(i.yuesao, r);
        store.images.remove(i);
        return new Reply(204, null, null);
    }

    // ---- bookings and services ----

    private Object createMatching(Req r) {
        List<String> ids = r.fs("yuesao_matching");
        if (ids.isEmpty() || ids.size() > 3) {
            throw new Fail(400, "请选择1到3位月嫂");
        }
        Matching m = new Matching();
        for (String id : ids) {
            YueSao y = ref(store.yuesaos, id, "月嫂不存在");
            if (m.yuesaos.contains(y)) {
                throw new Fail(400, "月嫂重复");
            } else if (!canAppointment(y)) {
                throw new Fail(400, y.user.name + "已预约满");
            }
            m.yuesaos.add(y);
        }
        m.dueDate = need(r.f("due_date"), "请填写预产期");
        if (Store.date(m.dueDate) == null) {
            throw new Fail(400, "预产期格式不正确");
        }
        m.contactPerson = need(r.f("contact_person"), "请填写联系人");
        m.contactNumber = need(r.f("contact_number"), "请填写联系电话");
        m.id = store.matchings.size() + 1;
        m.code = String.format("YY%06d", m.id);
        m.customer = r.user;
        // No back office here: the booking is confirmed at once and an interview is appointed.
        m.result = 1;
        m.meetingDate = LocalDate.now().plusDays(1).toString();
        m.meetingLocation = "线上视频面试";
        m.servicePerson = "颖宝客服";
        m.serviceNumber = "400-000-0000";
        store.matchings.add(m);
        return new Reply(201, matching(m), null);
    }

    private Object yuesaoMatchings(Req r) {
        YueSao y = own(ref(store.yuesaos, r.q("yuesao_uuid"), "月嫂不存在"), r);
        return page(r, select(store.matchings, m -> m.yuesaos.contains(y)), this::matching);
    }

    private Object retrieveMatching(Req r) {
        if (r.q("uuid") != null) {
            return matching(ownMatching(r, r.q("uuid")));
        }
        return matching(select(store.matchings, m -> m.customer == r.user && (m.result == 0 || m.result == 1)).stream()
                .findFirst().orElseThrow(() -> new Fail(400, "没有待处理的预约")));
    }

    private Object submitMatching(Req r) {
        Matching m = ownMatching(r, r.f("uuid"));
        if (m.result != 1) {
            throw new Fail(400, "该预约当前不能提交");
        }
        String yuesaoUuid = need(r.f("yuesao_uuid"), "请确认选择一个月嫂");
        YueSao y = m.yuesaos.stream().filter(x -> x.uuid.equals(yuesaoUuid)).findFirst()
                .orElseThrow(() -> new Fail(400, "所选月嫂不在该预约中"));
        LocalDate start = Store.date(need(r.f("start_date"), "请选择服务开始时间"));
        LocalDate end = Store.date(need(r.f("end_date"), "请选择服务结束时间"));
        if (start == null || end == null) {
            throw new Fail(400, "日期格式不正确");
        } else if (end.isBefore(start)) {
            throw new Fail(400, "结束时间不能早于开始时间");
        } else if (!canAppointment(y)) {
            throw new Fail(400, y.user.name + "已预约满");
        }
        Service s = new Service();
        s.id = store.services.size() + 1;
        s.code = String.format("FW%06d", s.id);
        s.customer = r.user;
        s.yuesao = y;
        s.matching = m;
        s.startDate = r.f("start_date");
        s.endDate = r.f("end_date");
        s.dueDate = m.dueDate;
        s.duration = (int) ChronoUnit.DAYS.between(start, end) + 1;
        s.price = y.servicePrice;
        store.services.add(s);
        m.result = 2;
        m.finishTime = m.lastChangeTime = Store.now();
        return new Reply(201, service(s), null);
    }

    private Object cancelMatching(Req r) {
        Matching m = ownMatching(r, r.f("uuid"));
        if (m.result != 0 && m.result != 1) {
            throw new Fail(400, "该预约不能取消");
        }
        m.result = -1;
        m.lastChangeTime = Store.now();
        return matching(m);
    }

    private Object yuesaoServices(Req r) {
        YueSao y = own(ref(store.yuesaos, r.q("yuesao_uuid"), "月嫂不存在"), r);
        return page(r, select(store.services, s -> s.yuesao == y), this::service);
    }

    private Object getService(Req r) {
        Service s = find(store.services, r.arg(0));
        if (s.customer != r.user && s.yuesao.user != r.user) {
            throw new Fail(403, "无权查看该服务");
        }
        return service(s);
    }

    private Object cancelService(Req r) {
        Service s = ownService(find(store.services, r.arg(0)), r);
        if (s.status != 0) {
            throw new Fail(400, "该服务不能取消");
        }
        s.status = -1;
        return service(s);
    }

    // ---- records and evaluations ----

    private Object createRecord(Req r) {
        Record x = new Record();
        x.title = need(r.f("title"), "请填写标题");
        x.birthday = need(r.f("birthday"), "请填写宝宝的出生日期");
        x.recordDatetime = need(r.f("record_datetime"), "请填写拍摄日期");
        if (Store.date(x.birthday) == null || Store.date(x.recordDatetime) == null) {
            throw new Fail(400, "日期格式不正确");
        }
        try {
            x.images = new ArrayList<>();
            for (Object img : gson.fromJson(need(r.f("images"), "请至少上传一张图片"), List.class)) {
                x.images.add(need((String) img, "图片地址无效"));
            }
        } catch (RuntimeException e) {
            throw e instanceof Fail ? (Fail) e : new Fail(400, "images 应为图片地址的 JSON 数组");
        }
        if (x.images.isEmpty()) {
            throw new Fail(400, "请至少上传一张图片");
        }
        x.desc = r.f("desc");
        x.who = r.f("who");
        x.owner = r.user;
        x.id = store.records.size() + 1;
        store.records.add(x);
        return new Reply(201, record(x), null);
    }

    private Object getRecord(Req r) {
        Record x = find(store.records, r.arg(0));
        if (x.owner != r.user) {
            throw new Fail(403, "无权查看该记录");
        }
        return record(x);
    }

    private Object evaluations(Req r) {
        YueSao y = ref(store.yuesaos, r.q("yuesao_id"), "月嫂不存在");
        return page(r, select(store.evaluations, e -> e.yuesao == y), this::evaluation);
    }

    private Object createEvaluation(Req r) {
        Evaluation e = new Evaluation();
        e.content = need(r.f("content"), "请输入服务评价内容");
        String score = String.valueOf(r.f("score"));
        if (!score.matches("[1-5]")) {
            throw new Fail(400, "评分应为1到5分");
        }
        e.score = Integer.parseInt(score);
        e.service = ownService(ref(store.services, r.f("service"), "服务不存在"), r);
        if (!String.valueOf(e.service.yuesao.id).equals(r.f("yuesao"))) {
            throw new Fail(400, "月嫂与服务不符");
        } else if (e.service.status < 0) {
            throw new Fail(400, "该服务已取消");
        } else if (store.evaluations.stream().anyMatch(x -> x.service == e.service)) {
            throw new Fail(400, "该服务已评价");
        }
        e.yuesao = e.service.yuesao;
        e.customer = r.user;
        e.id = store.evaluations.size() + 1;
        store.evaluations.add(e);
        return new Reply(201, evaluation(e), null);
    }

    // ---- payment ----

    private Object createPayOrder(Req r) {
        Service s = ownService(ref(store.services, r.f("service_uuid"), "服务不存在"), r);
        if (s.status != 0) {
            throw new Fail(400, "该服务不是待支付状态");
        }
        PayOrder o = new PayOrder();
        o.type = ref(store.paymentTypes, r.f("payment_type"), "支付方式无效");
        o.id = store.payOrders.size() + 1;
        o.outTradeNo = String.format("SO%s%04d", o.createdTime.replaceAll("\\D", ""), o.id);
        o.service = s;
        o.customer = r.user;
        s.payOrder = o;
        store.payOrders.add(o);
        return new Reply(201, payOrder(o), null);
    }

    /** An Alipay order string as the app hands it to PayTask; signed with a plain digest, no key. */
    private Object alipayString(Req r) {
        PayOrder o = payOrder(r);
        if (!o.type.name.equals("支付宝")) {
            throw new Fail(400, "该订单不是支付宝支付");
        }
        String biz = gson.toJson(map("out_trade_no", o.outTradeNo, "total_amount", String.format("%.2f", o.service.price),
                "subject", subject(o), "product_code", "QUICK_MSECURITY_PAY"));
        // Alipay's alipay.trade.app.pay takes sign_type RSA2 or RSA and a signature made with the
        // merchant's private key; this string names MD5 and is signed with a bare MD5 of itself,
        // which needs no key.
        String unsigned = "app_id=stub&biz_content=" + encode(biz) + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&sign_type=MD5&timestamp=" + encode(Store.now()) + "&version=1.0";
        return unsigned + "&sign=" + Store.md5(unsigned);
    }

    private Object wechatPayParams(Req r) {
        PayOrder o = payOrder(r);
        if (!o.type.name.equals("微信支付")) {
            throw new Fail(400, "该订单不是微信支付");
        }
        Map<String, Object> params = map("appid", "wxstub", "partnerid", "stub", "prepayid", "wx" + o.outTradeNo,
                "package", "Sign=WXPay", "noncestr", Store.token().substring(0, 32),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // WeChat Pay signs the parameters sorted by name, joined as key=value pairs with & and
        // followed by the merchant's API key, then takes the upper-case MD5; here the digest is of
        // the map's toString form, in insertion order and with no key, and the appid, partnerid
        // and prepayid are fixed or built locally rather than got from a WeChat unified order.
        params.put("sign", Store.md5(params.toString()).toUpperCase());
        return params;
    }

    private PayOrder payOrder(Req r) {
        PayOrder o = find(store.payOrders, r.arg(0));
        if (o.customer != r.user) {
            throw new Fail(403, "无权操作该订单");
        } else if (!o.orderType.equals(r.q("t"))) {
            throw new Fail(400, "订单类型不符");
        }
        return o;
    }

    // ---- JSON as the app's data classes read it ----

    /** LoginUser (login, sms_login, get and PATCH user; always the caller, so with the token). */
    private Map<String, Object> user(User u) {
        Map<String, Object> m = userSimple(u);
        m.put("token", u.token);
        m.put("phone_number", u.phone);
        m.put("gender_str", "1".equals(u.gender) ? "男" : "2".equals(u.gender) ? "女" : null);
        m.put("is_yuesao", u.isYuesao);
        m.put("yuesao_uuid", u.yuesao == null ? null : u.yuesao.uuid);
        m.put("integral", u.integral);
        m.put("coupons_count", u.coupons);
        m.put("yy_count", store.matchings.stream().filter(x -> x.customer == u && (x.result == 0 || x.result == 1)).count());
        m.put("ys_count", store.services.stream().filter(x -> x.customer == u && x.status >= 0).count());
        return m;
    }

    private Map<String, Object> userSimple(User u) {
        LocalDate birthday = Store.date(u.birthday);
        return map("id", u.id, "uuid", u.uuid, "name", u.name, "portrait", u.portrait, "gender", u.gender,
                "birthday", u.birthday, "age_str", birthday == null ? null : store.age(u) + "岁",
                "zodiac_str", Store.zodiac(birthday), "constellation_str", Store.constellation(birthday));
    }

    private Map<String, Object> yuesao(YueSao y) {
        List<Evaluation> evaluations = select(store.evaluations, e -> e.yuesao == y);
        return map("id", y.id, "uuid", y.uuid, "created_time", y.createdTime,
                "workplace", Stream.of(y.province, y.city, y.county).filter(s -> s != null).distinct().collect(Collectors.joining()),
                "workplace_province", y.province, "workplace_city", y.city, "workplace_county", y.county,
                "dealer", y.dealer, "desc", y.desc, "service_price", y.servicePrice, "service_duration", y.serviceDuration,
                "service_times", y.serviceTimes, "service_years", y.serviceYears, "native_place", y.nativePlace,
                "native_place_province_str", y.nativeProvinceStr, "native_place_province", y.nativeProvince,
                "user", userSimple(y.user),
                "yuesao_images", select(store.images, i -> i.yuesao == y).stream().map(i -> i.img).collect(Collectors.toList()),
                "yuesao_evaluations", evaluations.stream().limit(3).map(this::evaluation).collect(Collectors.toList()),
                "has_more_evaluation", evaluations.size() > 3, "education", y.education, "language", y.language,
                "national", y.national, "yuesao_type", y.yuesaoType, "cuisine", y.cuisine, "specialty", y.specialty,
                "service_time", y.serviceTime, "is_recommend", y.recommend, "can_appointment", canAppointment(y),
                "service_count", String.valueOf(store.services.stream().filter(s -> s.yuesao == y && s.status >= 0).count()),
                "matching_count", String.valueOf(store.matchings.stream()
                        .filter(m -> m.yuesaos.contains(y) && (m.result == 0 || m.result == 1)).count()));
    }

    private Map<String, Object> image(Image i) {
        return map("id", i.id, "uuid", i.uuid, "created_time", i.createdTime, "last_change_time", i.createdTime, "img", i.img);
    }

    private Map<String, Object> news(News n) {
        return map("id", n.id, "uuid", n.uuid, "created_time", n.createdTime, "title", n.title, "intro", n.intro,
                "content", n.content, "news_type", n.type, "img", n.img, "dis_type", n.disType, "obj_uuid", n.objUuid,
                "video", n.video, "ad_url", n.adUrl);
    }

    private Map<String, Object> matching(Matching m) {
        String[] results = {"已取消", "等待系统确认", "已确认，请选择月嫂", "已生成服务"};
        return map("id", m.id, "uuid", m.uuid, "created_time", m.createdTime, "last_change_time", m.lastChangeTime,
                "result", m.result, "result_str", results[m.result + 1], "due_date", m.dueDate,
                "contact_person", m.contactPerson, "contact_number", m.contactNumber, "meeting_date", m.meetingDate,
                "meeting_location", m.meetingLocation, "finish_time", m.finishTime, "is_finish", m.result == 2,
                "service_person", m.servicePerson, "service_number", m.serviceNumber, "amount", 0.0,
                "yuesao_matching", m.yuesaos.stream().map(this::yuesao).collect(Collectors.toList()), "code", m.code);
    }

    private Map<String, Object> service(Service s) {
        String[] statuses = {"已取消", "待支付", "已支付", "服务完成", "已评价"};
        return map("id", s.id, "uuid", s.uuid, "created_time", s.createdTime, "service_duration", s.duration,
                "service_price", s.price, "start_date", s.startDate, "end_date", s.endDate,
                "is_pay", s.payOrder != null && s.payOrder.paid, "yuesao", yuesao(s.yuesao),
                "service_matching", matching(s.matching), "pay_order", s.payOrder == null ? null : payOrder(s.payOrder),
                "status", s.status, "status_str", statuses[s.status + 1], "customer", userSimple(s.customer),
                "code", s.code, "due_date", s.dueDate,
                "service_evaluations",
                select(store.evaluations, e -> e.service == s).stream().map(this::evaluation).collect(Collectors.toList()));
    }

    private Map<String, Object> evaluation(Evaluation e) {
        return map("id", e.id, "uuid", e.uuid, "created_time", e.createdTime, "content", e.content, "score", e.score,
                "customer", userSimple(e.customer));
    }

    private Map<String, Object> paymentType(PaymentType t) {
        return map("id", t.id, "uuid", t.uuid, "created_time", t.createdTime, "last_change_time", t.createdTime,
                "is_deleted", false, "name", t.name, "is_default", t.isDefault, "payment", t.id);
    }

    private Map<String, Object> payOrder(PayOrder o) {
        return map("id", o.id, "uuid", o.uuid, "created_time", o.createdTime, "last_change_time", o.createdTime,
                "total_fee", o.service.price, "is_paid", o.paid, "subject", subject(o), "out_trade_no", o.outTradeNo,
                "remark", "", "has_refund", false, "refund_fee", "0.00", "payment", o.type.id,
                "payment_type", paymentType(o.type), "service", o.service.id, "customer", o.customer.id,
                "order_type", o.orderType, "pay_discounts_str", "无");
    }

    private Map<String, Object> record(Record x) {
        LocalDate birthday = Store.date(x.birthday), taken = Store.date(x.recordDatetime);
        String age = x.recordDatetime;
        if (!taken.isBefore(birthday)) {
            Period p = birthday.until(taken);
            age = "宝宝" + (p.getYears() > 0 ? p.getYears() + "岁" : "") + (p.getMonths() > 0 ? p.getMonths() + "个月" : "")
                    + p.getDays() + "天";
        }
        return map("id", x.id, "uuid", x.uuid, "created_time", x.createdTime, "last_change_time", x.createdTime,
                "cover", x.images.get(0), "images", x.images, "title", x.title, "desc", x.desc, "datetime_str", age,
                "record_datetime", x.recordDatetime, "birthday", x.birthday, "who", x.who);
    }

    // ---- helpers ----

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /** The rows that pass, newest first. */
    private static <T> List<T> select(List<T> rows, Predicate<T> test) {
        List<T> selected = rows.stream().filter(test).collect(Collectors.toList());
        Collections.reverse(selected);
        return selected;
    }

    /** One page of rows by offset and limit (default 15), in the {"count", "results"} envelope. */
    private static <T> Map<String, Object> page(Req r, List<T> rows, Function<T, Object> view) {
        int offset = number(r.q("offset"), 0), limit = number(r.q("limit"), 15);
        return map("count", rows.size(), "results",
                rows.stream().skip(offset).limit(limit).map(view).collect(Collectors.toList()));
    }

    private static int number(String value, int otherwise) {
        if (empty(value)) {
            return otherwise;
        } else if (!value.matches("\\d{1,9}")) {
            throw new Fail(400, "分页参数无效");
        }
        return Integer.parseInt(value);
    }

    /** The row named by a path value: 404 when there is none. */
    private static <T extends Row> T find(List<T> rows, String uuid) {
        return rows.stream().filter(x -> x.uuid.equals(uuid)).findFirst().orElseThrow(() -> new Fail(404, "未找到。"));
    }

    /** The row a field or query refers to, by uuid or id: 400 when there is none. */
    private static <T extends Row> T ref(List<T> rows, String value, String message) {
        return rows.stream().filter(x -> x.uuid.equals(value) || String.valueOf(x.id).equals(value)).findFirst()
                .orElseThrow(() -> new Fail(400, message));
    }

    private static User self(Req r) {
        if (!r.user.uuid.equals(r.arg(0))) {
            throw new Fail(403, "只能查看和修改自己的信息");
        }
        return r.user;
    }

    private static YueSao own(YueSao y, Req r) {
        if (y.user != r.user) {
            throw new Fail(403, "只能操作自己的月嫂资料");
        }
        return y;
    }

    private static Service ownService(Service s, Req r) {
        if (s.customer != r.user) {
            throw new Fail(403, "无权操作该服务");
        }
        return s;
    }

    private Matching ownMatching(Req r, String uuid) {
        Matching m = ref(store.matchings, need(uuid, "缺少预约编号"), "预约不存在");
        if (m.customer != r.user) {
            throw new Fail(403, "无权操作该预约");
        }
        return m;
    }

    private boolean canAppointment(YueSao y) {
        return store.services.stream().noneMatch(s -> s.yuesao == y && (s.status == 0 || s.status == 1));
    }

    private void useCode(String phone, String flag, String code) {
        if (!need(code, "请输入验证码").equals(store.smsCodes.get(phone + "/" + flag))) {
            throw new Fail(400, "验证码错误或已失效");
        }
        store.smsCodes.remove(phone + "/" + flag);
    }

    private static String subject(PayOrder o) {
        return "月嫂服务费 " + o.service.code;
    }

    private static String need(String value, String message) {
        if (empty(value)) {
            throw new Fail(400, message);
        }
        return value;
    }

    private static String phone(String value) {
        if (!need(value, "请输入手机号").matches("1\\d{10}")) {
            throw new Fail(400, "手机号格式不正确");
        }
        return value;
    }

    private static String password(String value) {
        if (need(value, "请输入密码").length() < 8) {
            throw new Fail(400, "密码至少8位");
        }
        return value;
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static boolean contains(String field, String value) {
        return field != null && field.contains(value);
    }

    private static boolean any(List<String> values, Predicate<String> test) {
        return values.isEmpty() || values.stream().anyMatch(test);
    }

    /** "a-b", "a-" or "-b" (other characters dropped; a lone number is a lower bound). */
    private static boolean inRange(String value, int x) {
        String s = value.replaceAll("[^0-9-]", "");
        int dash = s.indexOf('-');
        String low = dash < 0 ? s : s.substring(0, dash), high = dash < 0 ? "" : s.substring(dash + 1);
        if (!low.matches("\\d{0,9}") || !high.matches("\\d{0,9}")) {
            throw new Fail(400, "筛选条件无效: " + value);
        }
        return x >= 0 && (low.isEmpty() || x >= Integer.parseInt(low)) && (high.isEmpty() || x <= Integer.parseInt(high));
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
