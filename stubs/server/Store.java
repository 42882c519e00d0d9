/*
 * Stand-in for the backend's database: the in-memory records of the REST server stand-in
 * (StubServer), their seed data, and small helpers (dates, digests, generated PNG images).
 */
package server;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Store {

    /** What every record has: an id, a uuid and its creation time. */
    static class Row {
        long id;
        String uuid = uuid(), createdTime = now();
    }

    static final class User extends Row {
        String phone, password, token, name, portrait, birthday, gender;
        int integral, coupons;
        boolean isYuesao;
        YueSao yuesao;
    }

    static final class YueSao extends Row {
        User user;
        String province, city, county, dealer, desc, nativePlace, nativeProvince, nativeProvinceStr;
        String education, language, national, yuesaoType, cuisine, specialty, serviceTime;
        double servicePrice;
        int serviceDuration, serviceTimes, serviceYears;
        boolean recommend;
    }

    static final class Image extends Row {
        String img;
        YueSao yuesao;
    }

    static final class News extends Row {
        String section, type, title, intro, content, img, disType, objUuid, video, adUrl;
    }

    static final class Matching extends Row {
        String lastChangeTime = createdTime, dueDate, contactPerson,
                contactNumber, meetingDate, meetingLocation, servicePerson, serviceNumber, finishTime, code;
        int result;
        User customer;
        List<YueSao> yuesaos = new ArrayList<>();
    }

    static final class Service extends Row {
        String startDate, endDate, dueDate, code;
        int duration, status;
        double price;
        YueSao yuesao;
        Matching matching;
        PayOrder payOrder;
        User customer;
    }

    static final class Evaluation extends Row {
        String content;
        int score;
        User customer;
        YueSao yuesao;
        Service service;
    }

    static final class PaymentType extends Row {
        String name;
        boolean isDefault;
    }

    static final class PayOrder extends Row {
        String outTradeNo, orderType = "service";
        boolean paid;
        PaymentType type;
        Service service;
        User customer;
    }

    static final class Record extends Row {
        String title, desc, recordDatetime, birthday, who;
        List<String> images;
        User owner;
    }

    static final class Upload {
        final String contentType;
        final byte[] bytes;

        Upload(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** The section keys of api/page/app/home_action, in the order the app's HomePageData lists them. */
    static final String[] HOME_SECTIONS = {"首页顶部图片", "热点推荐", "今日知识", "产后修复", "心理健康", "宝宝问题",
            "工作心得", "月嫂之家", "饮食", "趣味视频", "视频", "月嫂推荐", "广告位-1", "广告位-2"};

    final String baseUrl;
    final List<User> users = new ArrayList<>();
    final List<YueSao> yuesaos = new ArrayList<>();
    final List<Image> images = new ArrayList<>();
    final List<String> newsTypes = new ArrayList<>();
    final List<News> news = new ArrayList<>();
    final List<Matching> matchings = new ArrayList<>();
    final List<Service> services = new ArrayList<>();
    final List<Evaluation> evaluations = new ArrayList<>();
    final List<PaymentType> paymentTypes = new ArrayList<>();
    final List<PayOrder> payOrders = new ArrayList<>();
    final List<Record> records = new ArrayList<>();
    final List<Upload> uploads = new ArrayList<>();
    /** SMS codes waiting to be used, keyed "phone/flag"; and the last code sent to each phone. */
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    long imageSeq;

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        seed();
    }

    private void seed() {
        User user = user("13800000001", "Passw0rd", "王女士", "2", "1992-05-20");
        user.integral = 120;
        user.coupons = 2;
        User ys = user("13800000002", "Passw0rd", "李阿姨", "2", "1975-03-08");
        User[] others = {user("13800000003", null, "张阿姨", "2", "1980-10-12"),
                user("13800000004", null, "刘阿姨", "2", "1986-07-01"),
                user("13800000005", null, "陈阿姨", "2", "1970-12-24")};
        String[] portraits = {png(96, 96, 0xE8A0B0), png(96, 96, 0xA0C8E8), png(96, 96, 0xB0E0A0), png(96, 96, 0xE8D0A0)};
        ys.portrait = portraits[0];
        YueSao[] y = {
                yuesao(ys, "北京市", "北京市", "朝阳区", "湖南省", "湖南", "金牌月嫂", "催乳,产后恢复,新生儿护理", "26天", 12800, 26, 86, 12, true),
                yuesao(others[0], "北京市", "北京市", "海淀区", "四川省", "四川", "高级月嫂", "月子餐,新生儿护理", "26天", 9800, 26, 40, 8, true),
                yuesao(others[1], "上海市", "上海市", "浦东新区", "江苏省", "江苏", "育婴师", "早教,辅食", "42天", 15600, 42, 18, 4, false),
                yuesao(others[2], "广东省", "广州市", "天河区", "广东省", "广东", "金牌月嫂", "催乳,双胞胎护理", "26天", 16800, 26, 120, 20, false)};
        for (int i = 1; i < 4; i++) {
            others[i - 1].portrait = portraits[i];
        }

        newsTypes.add("孕产知识");
        newsTypes.add("育儿百科");
        newsTypes.add("月嫂风采");
        String pink = png(320, 180, 0xF4B6C2), blue = png(320, 180, 0xB6D4F4), green = png(320, 180, 0xC2F4B6);
        news("趣味视频", "孕产知识", "产后恢复操", "跟着视频一起做", green, "video", null).video = mpg("video1.mpg", 0xC2F4B6);
        news("趣味视频", "孕产知识", "孕期瑜伽入门", "动作轻柔，量力而行", blue, "video", null).video = mpg("video2.mpg", 0xB6D4F4);
        news("首页顶部图片", "孕产知识", "科学坐月子，从这里开始", "产后42天的护理要点", pink, "news", null);
        news("热点推荐", "孕产知识", "新生儿黄疸怎么护理", "大多数新生儿黄疸会自行消退", blue, "news", null);
        news("热点推荐", "育儿百科", "宝宝夜里总醒怎么办", "建立规律的睡眠习惯", green, "news", null);
        news("今日知识", "育儿百科", "母乳喂养的正确姿势", "摇篮式、橄榄球式与侧卧式", pink, "news", null);
        news("产后修复", "孕产知识", "产后腹直肌分离的修复", "从呼吸训练开始", blue, "news", null);
        news("心理健康", "孕产知识", "如何走出产后抑郁", "家人的陪伴很重要", green, "news", null);
        news("宝宝问题", "育儿百科", "宝宝湿疹的日常护理", "保湿是关键", pink, "news", null);
        news("工作心得", "月嫂风采", "十二年月嫂的工作心得", "用心对待每一个家庭", blue, "news", null);
        news("月嫂之家", "月嫂风采", "月嫂培训开班啦", "理论与实操结合", green, "news", null);
        news("饮食", "孕产知识", "月子餐一周食谱", "营养均衡，少食多餐", pink, "news", null);
        news("饮食", "孕产知识", "下奶汤的做法", "鲫鱼豆腐汤", blue, "news", null);
        news("月嫂推荐", "月嫂风采", "金牌月嫂 李阿姨", "12年经验，擅长催乳", portraits[0], "obj", y[0].uuid);
        news("月嫂推荐", "月嫂风采", "高级月嫂 张阿姨", "擅长月子餐", portraits[1], "obj", y[1].uuid);
        news("广告位-1", "月嫂风采", "预约月嫂 享专属服务", "", green, "news", null);
        News ad = news("广告位-2", "育儿百科", "育儿课堂 免费报名", "每周六上午，新手父母课堂", pink, "news", null);
        ad.adUrl = baseUrl + "ad/" + ad.uuid;

        paymentType("支付宝", true);
        paymentType("微信支付", false);
    }

    private User user(String phone, String password, String name, String gender, String birthday) {
        User u = new User();
        u.id = users.size() + 1;
        u.phone = phone;
        u.password = password;
        u.token = token();
        u.name = name;
        u.gender = gender;
        u.birthday = birthday;
        users.add(u);
        return u;
    }

    User addUser(String phone, String password) {
        return user(phone, password, "用户" + phone.substring(phone.length() - 4), null, null);
    }

    YueSao yuesao(User u, String province, String city, String county, String nativeProvince, String nativeProvinceStr,
                  String type, String specialty, String serviceTime, double price, int duration, int times, int years,
                  boolean recommend) {
        YueSao y = new YueSao();
        y.id = yuesaos.size() + 1;
        y.user = u;
        y.province = province;
        y.city = city;
        y.county = county;
        y.nativePlace = nativeProvince;
        y.nativeProvince = nativeProvince;
        y.nativeProvinceStr = nativeProvinceStr;
        y.dealer = "颖宝家政";
        y.desc = u.name + "，从业" + years + "年，服务过" + times + "个家庭。";
        y.education = "高中";
        y.language = "普通话";
        y.national = "汉族";
        y.yuesaoType = type;
        y.cuisine = "家常菜";
        y.specialty = specialty;
        y.serviceTime = serviceTime;
        y.servicePrice = price;
        y.serviceDuration = duration;
        y.serviceTimes = times;
        y.serviceYears = years;
        y.recommend = recommend;
        u.isYuesao = true;
        u.yuesao = y;
        yuesaos.add(y);
        return y;
    }

    private News news(String section, String type, String title, String intro, String img, String disType, String objUuid) {
        News n = new News();
        n.id = news.size() + 1;
        n.section = section;
        n.type = type;
        n.title = title;
        n.intro = intro;
        n.content = "<h3>" + title + "</h3><p>" + intro + "</p>";
        n.img = img;
        n.disType = disType;
        n.objUuid = objUuid;
        news.add(n);
        return n;
    }

    private void paymentType(String name, boolean isDefault) {
        PaymentType t = new PaymentType();
        t.id = paymentTypes.size() + 1;
        t.name = name;
        t.isDefault = isDefault;
        paymentTypes.add(t);
    }

    /** Keeps an uploaded file and returns the absolute uri it is served back at. */
    String addUpload(String fileName, String contentType, byte[] bytes) {
        uploads.add(new Upload(contentType, bytes));
        return baseUrl + "media/" + uploads.size() + "/" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    private String png(int w, int h, int rgb) {
        return addUpload("seed" + uploads.size() + ".png", "image/png", pngBytes(w, h, rgb));
    }

    /** One second of MPEG-1 video in one colour, served like an upload. */
    private String mpg(String fileName, int rgb) {
        return addUpload(fileName, "video/mpeg", mpegBytes(160, 96, 25, rgb));
    }

    User userByPhone(String phone) {
        return users.stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    User userByToken(String token) {
        return users.stream().filter(u -> u.token.equals(token)).findFirst().orElse(null);
    }

    int age(User u) {
        LocalDate b = date(u.birthday);
        return b == null ? -1 : b.until(LocalDate.now()).getYears();
    }

    // ---- helpers ----

    static String uuid() {
        return UUID.randomUUID().toString();
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String token() {
        byte[] b = new byte[20];
        new SecureRandom().nextBytes(b);
        return String.format("%040x", new BigInteger(1, b));
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static final Pattern DATE = Pattern.compile("(\\d{4})\\D+(\\d{1,2})\\D+(\\d{1,2})");

    /** Reads a date written as 2020-01-31, 2020/1/31 or 2020年1月31日; null when there is none. */
    static LocalDate date(String s) {
        Matcher m = s == null ? null : DATE.matcher(s);
        if (m == null || !m.find()) {
            return null;
        }
        try {
            return LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String zodiac(LocalDate d) {
        return d == null ? null : String.valueOf("猴鸡狗猪鼠牛虎兔龙蛇马羊".charAt(d.getYear() % 12));
    }

    static String constellation(LocalDate d) {
        if (d == null) {
            return null;
        }
        int[] starts = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        String[] names = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
                "天秤座", "天蝎座", "射手座", "摩羯座"};
        int m = d.getMonthValue();
        return names[d.getDayOfMonth() < starts[m - 1] ? m - 1 : m];
    }

    /** A solid-colour RGB PNG, so seeded pictures are real images the app can load. */
    static byte[] pngBytes(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    raw.write(rgb >> 16);
                    raw.write(rgb >> 8);
                    raw.write(rgb);
                }
            }
            ByteArrayOutputStream idat = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
                z.write(raw.toByteArray());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
            chunk(out, "IDAT", idat.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The codes of a luminance DC size (0 to 8), and their lengths in bits. */
    private static final int[] LUMA_DC_CODE = {4, 0, 1, 5, 6, 14, 30, 62, 126}, LUMA_DC_LENGTH = {3, 2, 2, 3, 3, 4, 5, 6, 7};

    /**
     * An MPEG-1 video stream (ISO 11172-2) of frames I-frames of one colour: every block codes only
     * its DC term, as a difference from the block before (the first of a slice from 128).
     */
    static byte[] mpegBytes(int w, int h, int frames, int rgb) {
        int r = rgb >> 16 & 255, g = rgb >> 8 & 255, b = rgb & 255;
        int[] ycc = {(66 * r + 129 * g + 25 * b + 128 >> 8) + 16, (-38 * r - 74 * g + 112 * b + 128 >> 8) + 128,
                (112 * r - 94 * g - 18 * b + 128 >> 8) + 128};
        Bits out = new Bits();
        out.put(0x1B3, 32).put(w, 12).put(h, 12).put(1, 4).put(3, 4).put(0x3FFFF, 18).put(1, 1).put(20, 10).put(0, 3).align();
        out.put(0x1B8, 32).put(1 << 12, 25).put(2, 2).align();
        for (int f = 0; f < frames; f++) {
            out.put(0x100, 32).put(f, 10).put(1, 3).put(0xFFFF, 16).put(0, 1).align();
            for (int row = 0; row < h / 16; row++) {
                out.put(0x101 + row, 32).put(8, 5).put(0, 1);
                for (int col = 0; col < w / 16; col++) {
                    out.put(1, 1).put(1, 1);
                    for (int block = 0; block < 6; block++) {
                        int c = block < 4 ? 0 : block - 3;
                        boolean first = col == 0 && (block == 0 || block > 3);
                        int diff = first ? ycc[c] - 128 : 0, size = 32 - Integer.numberOfLeadingZeros(Math.abs(diff));
                        if (c == 0) {
                            out.put(LUMA_DC_CODE[size], LUMA_DC_LENGTH[size]);
                        } else {
                            out.put(size < 3 ? size : (1 << size) - 2, size < 3 ? 2 : size);
                        }
                        out.put(diff < 0 ? diff + (1 << size) - 1 : diff, size).put(2, 2);
                    }
                }
                out.align();
            }
        }
        return out.put(0x1B7, 32).bytes.toByteArray();
    }

    /** Writes bits most significant first. */
    private static final class Bits {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int current, count;

        Bits put(int value, int n) {
            for (int i = n - 1; i >= 0; i--) {
                current = current << 1 | (value >> i & 1);
                if (++count == 8) {
                    bytes.write(current);
                    current = count = 0;
                }
            }
            return this;
        }

        Bits align() {
            return count == 0 ? this : put(0, 8 - count);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws java.io.IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
