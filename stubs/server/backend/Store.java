package backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * 后台替身的内存数据: 用户、会话、关系、动态、账本、订单……, 以及各接口共用的 JSON 拼装.
 * 只预置服务端自己拥有的内容 (标签、礼物、VIP 套餐、星星价格、常见问题、广告、版本) 和几位其他用户.
 */
public class Store {

    public static class User {
        public String id, mobile, pwd, openId, nickName, headImagePath = "", sex, birthday, height, weight;
        public String signature, address, inviterId, equipmentInformation, imToken, bizId;
        public List<String> labelIds = new ArrayList<>();
        public List<String> images = new ArrayList<>();
        public Double lat, lng;
        public long created, lastActive, vipUntil;
        public String authenticationState = "UNAUTHORIZED";
        /** 测试设定的人脸认证结果, null 表示未通过 */
        public Boolean faceResult;
        public boolean frozen;
        public String videoFees = "100", addFriendVerification = "ON", dmsNotFaze = "OFF", videoNotFaze = "OFF";
        public int stars, coins;
        public double inviteBonus, dividedBonus, inviteBonusTotal;
    }

    public static class Post {
        public String id, userId, message;
        public List<String> images = new ArrayList<>();
        public long time, pinnedUntil;
        /** 点赞人 -> 时间 */
        public Map<String, Long> praises = new LinkedHashMap<>();
    }

    public static class Pick {
        public String id, userId, image;
        public long time;
    }

    public static class FriendRequest {
        public String id, from, to, source;
        /** 0 待处理, 1 同意, 2 拒绝 */
        public String status = "0";
        public long time;
    }

    public static class SysMessage {
        public String id, userId, title, simpleText, img;
        public long time;
        public boolean read;
    }

    /** 星星 / 星币 / 邀请奖励的流水 */
    public static class Record {
        public String userId, kind, orderTypeStr, star, money, status, message;
        public long time;
    }

    public static class Order {
        public String orderNo, userId, orderType, productId, money, payType;
        public boolean paid;
        public long time;
    }

    public static class GiftOrder {
        public String orderNo, from, to, giftId, num;
        public long time;
    }

    public static class Account {
        public String id, userId, accountNo, idNumber, name;
    }

    public static class Withdrawal {
        public String id, userId, type, accountId, money, star, status;
        public long time;
    }

    public static class Sms {
        public String code;
        public boolean verified;
    }

    public static class Room {
        public String roomNo, a, b;
    }

    // ---- 服务端自有的目录 ----
    /** 标签: {id, name, type} */
    public final List<String[]> labels = new ArrayList<>();
    /** 礼物: {id, giftName, money} */
    public final List<String[]> gifts = new ArrayList<>();
    /** VIP 套餐: {id, money, message, days} */
    public final List<String[]> vipPlans = new ArrayList<>();
    /** VIP 权益: {name, message} */
    public final List<String[]> vipRights = new ArrayList<>();
    /** 星星价格: {id, money, message(星星数)} */
    public final List<String[]> starPrices = new ArrayList<>();
    /** 常见问题: {id, title, content} */
    public final List<String[]> questions = new ArrayList<>();
    public final Map<String, String> config = new LinkedHashMap<>();

    // ---- 用户交来的数据 ----
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    public final Map<String, Sms> sms = new HashMap<>();
    public final Map<String, byte[]> uploads = new HashMap<>();
    public final List<Post> posts = new ArrayList<>();
    public final List<Pick> picks = new ArrayList<>();
    public final Map<String, Map<String, Long>> follows = new HashMap<>();
    public final Map<String, Map<String, Long>> friends = new HashMap<>();
    public final List<FriendRequest> friendRequests = new ArrayList<>();
    public final Map<String, Map<String, Long>> blacklist = new HashMap<>();
    public final List<String[]> reports = new ArrayList<>();
    public final List<String[]> feedback = new ArrayList<>();
    public final List<String[]> evaluations = new ArrayList<>();
    public final Map<String, Map<String, Long>> likes = new HashMap<>();
    public final Map<String, Map<String, Long>> notLikes = new HashMap<>();
    public final Map<String, Map<String, Long>> matches = new HashMap<>();
    /** {viewer, viewed, time} */
    public final List<String[]> visits = new ArrayList<>();
    public final List<SysMessage> sysMessages = new ArrayList<>();
    public final List<Record> records = new ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<GiftOrder> giftOrders = new ArrayList<>();
    public final List<Account> accounts = new ArrayList<>();
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    /** userId -> 签到 / 领取 VIP 奖励的日期 */
    public final Map<String, List<String>> attendance = new HashMap<>();
    public final Map<String, List<String>> vipRewards = new HashMap<>();
    /** 随聊: 排队的人 -> 想匹配的性别; 房间; 每日已用次数 ("日期|次数"); 遇到过的人 */
    public final Map<String, String> chatQueue = new LinkedHashMap<>();
    public final Map<String, Room> rooms = new HashMap<>();
    public final Map<String, String> chatUsed = new HashMap<>();
    public final Map<String, Map<String, Long>> met = new HashMap<>();
    /** 呼唤好友: userId -> 展示截止时间 */
    public final Map<String, Long> callFriends = new LinkedHashMap<>();

    public String baseUrl = "";
    public final Random random = new Random();
    private int nextId = 1000;
    private int nextUserId = 100100;

    public String newId() {
        return String.valueOf(++nextId);
    }

    public String newUserId() {
        return String.valueOf(++nextUserId);
    }

    // ---- 查询 ----
    public User user(String id) {
        return id == null ? null : users.get(id);
    }

    public User byMobile(String mobile) {
        for (User u : users.values()) {
            if (mobile != null && mobile.equals(u.mobile)) return u;
        }
        return null;
    }

    public static Map<String, Long> of(Map<String, Map<String, Long>> rel, String id) {
        return rel.computeIfAbsent(id, k -> new LinkedHashMap<>());
    }

    public static boolean has(Map<String, Map<String, Long>> rel, String a, String b) {
        Map<String, Long> m = rel.get(a);
        return m != null && m.containsKey(b);
    }

    /** 双向关系 (好友、匹配) */
    public static void link(Map<String, Map<String, Long>> rel, String a, String b, boolean on) {
        long now = System.currentTimeMillis();
        if (on) {
            of(rel, a).put(b, now);
            of(rel, b).put(a, now);
        } else {
            of(rel, a).remove(b);
            of(rel, b).remove(a);
        }
    }

    /** 任意一方拉黑了另一方 */
    public boolean blocked(String a, String b) {
        return has(blacklist, a, b) || has(blacklist, b, a);
    }

    public List<String> fansOf(String id) {
        List<String> fans = new ArrayList<>();
        for (Map.Entry<String, Map<String, Long>> e : follows.entrySet()) {
            if (e.getValue().containsKey(id)) fans.add(e.getKey());
        }
        return fans;
    }

    public List<String> likersOf(String id) {
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, Map<String, Long>> e : likes.entrySet()) {
            if (e.getValue().containsKey(id)) list.add(e.getKey());
        }
        return list;
    }

    /** 某用户的动态, 新的在前 (动态序号按这个顺序从 1 开始) */
    public List<Post> postsOf(String userId) {
        List<Post> list = new ArrayList<>();
        for (Post p : posts) {
            if (p.userId.equals(userId)) list.add(0, p);
        }
        return list;
    }

    public Post post(String id) {
        for (Post p : posts) {
            if (p.id.equals(id)) return p;
        }
        return null;
    }

    public int praiseNum(String userId) {
        int n = 0;
        for (Post p : posts) {
            if (p.userId.equals(userId)) n += p.praises.size();
        }
        return n;
    }

    public boolean isVip(User u) {
        return u.vipUntil > System.currentTimeMillis();
    }

    public int unreadMessages(String userId) {
        int n = 0;
        for (SysMessage m : sysMessages) {
            if (m.userId.equals(userId) && !m.read) n++;
        }
        return n;
    }

    // ---- 账本 ----
    /** 记一笔流水; kind 为 STAR (星星)、COIN (星币) 或 INVITE (邀请奖励) */
    public Record record(User u, String kind, String orderTypeStr, String star, String money) {
        Record r = new Record();
        r.userId = u.id;
        r.kind = kind;
        r.orderTypeStr = orderTypeStr;
        r.star = star;
        r.money = money;
        r.status = "已完成";
        r.time = System.currentTimeMillis();
        records.add(0, r);
        return r;
    }

    /** 星星增减; 余额不足时报错 */
    public void stars(User u, int delta, String orderTypeStr) {
        if (u.stars + delta < 0) {
            throw new BackendServer.ApiError("1", "星星不足，请先充值");
        }
        u.stars += delta;
        record(u, "STAR", orderTypeStr, (delta >= 0 ? "+" : "") + delta, null);
    }

    public void message(String userId, String title, String text) {
        SysMessage m = new SysMessage();
        m.id = newId();
        m.userId = userId;
        m.title = title;
        m.simpleText = text;
        m.time = System.currentTimeMillis();
        sysMessages.add(0, m);
    }

    // ---- 格式 ----
    public static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t));
    }

    public static String day(long t) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
    }

    public static String today() {
        return LocalDate.now().toString();
    }

    public static String ago(long t) {
        long min = (System.currentTimeMillis() - t) / 60000;
        if (min < 1) return "刚刚";
        if (min < 60) return min + "分钟前";
        if (min < 24 * 60) return (min / 60) + "小时前";
        return (min / (24 * 60)) + "天前";
    }

    /** 生日可为 1990-01-01 或 1990-1-1 (客户端的生日选择器不补零) */
    public static int age(String birthday) {
        try {
            return java.time.Period.between(LocalDate.parse(birthday, DateTimeFormatter.ofPattern("yyyy-M-d")), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static int num(String s, int def) {
        try {
            return s == null || s.isEmpty() ? def : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static Double coord(String s) {
        try {
            return s == null || s.isEmpty() ? null : Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** 两点距离 (km); 任一方没有位置时为 null (0,0 是客户端没有定位时发的, 也算没有位置) */
    public static Double km(Double lat1, Double lng1, Double lat2, Double lng2) {
        if (lat1 == null || lng1 == null || lat2 == null || lng2 == null || lat1 == 0 && lng1 == 0 || lat2 == 0 && lng2 == 0) return null;
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public static String distanceStr(Double km) {
        return km == null ? "" : String.format("%.1fkm", km);
    }

    /** 只放非空值; 非集合的值一律转成字符串 (客户端按字符串解析数字) */
    public static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v == null) continue;
            map.put((String) kv[i], v instanceof List || v instanceof Map ? v : String.valueOf(v));
        }
        return map;
    }

    public static <T> List<T> page(List<T> all, String currentPage, String pageSize) {
        int size = num(pageSize, -1);
        if (size <= 0) return all;
        int from = (Math.max(num(currentPage, 1), 1) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    public String img(String name) {
        return baseUrl + "img.photohost.example/" + name;
    }

    public String pageUrl(String name) {
        return baseUrl + "page/" + name;
    }

    // ---- 对外的 JSON ----
    public List<Map<String, Object>> labelsOf(List<String> ids) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] l : labels) {
            if (ids.contains(l[0])) list.add(m("id", l[0], "name", l[1]));
        }
        return list;
    }

    /** 用户卡片 / 主页 / 列表通用的用户信息; viewer 与 lat/lng 决定关注、好友、距离 */
    public Map<String, Object> userJson(User u, User viewer, Double lat, Double lng) {
        if (lat == null && viewer != null) {
            lat = viewer.lat;
            lng = viewer.lng;
        }
        int shared = 0;
        if (viewer != null) {
            for (String l : u.labelIds) if (viewer.labelIds.contains(l)) shared++;
        }
        return m("userId", u.id, "nickName", u.nickName, "headImagePath", u.headImagePath, "sex", u.sex,
                "age", u.birthday == null ? null : age(u.birthday), "birthdayStr", u.birthday,
                "height", u.height, "weight", u.weight, "signature", u.signature, "address", u.address,
                "type", isVip(u) ? "VIP" : "NORMAL", "authenticationState", u.authenticationState,
                "distanceStr", distanceStr(km(lat, lng, u.lat, u.lng)), "activeTimeStr", ago(u.lastActive),
                "isAttention", viewer != null && has(follows, viewer.id, u.id) ? "1" : "0",
                "isFriend", viewer != null && has(friends, viewer.id, u.id) ? "1" : "0",
                "imgNum", u.images.size(), "imageList", new ArrayList<>(u.images), "labelList", labelsOf(u.labelIds),
                "lat", u.lat, "lng", u.lng, "videoFees", u.videoFees,
                "praiseNum", praiseNum(u.id), "fansNum", fansOf(u.id).size(), "attentionNum", of(follows, u.id).size(),
                "friendNum", of(friends, u.id).size(), "likeNum", likersOf(u.id).size(),
                "score", Math.min(99, 60 + 10 * shared), "createTimeStr", time(u.created));
    }

    /** 动态 (也用于 pick 与主页相册); 序号是它在作者动态中的位置 */
    public Map<String, Object> postJson(Post p, User viewer, Double lat, Double lng) {
        User u = user(p.userId);
        Map<String, Object> map = userJson(u, viewer, lat, lng);
        map.keySet().retainAll(Arrays.asList("userId", "nickName", "headImagePath", "authenticationState", "type",
                "isAttention", "distanceStr"));
        String first = p.images.isEmpty() ? "" : p.images.get(0);
        map.putAll(m("id", p.id, "message", p.message, "image", first, "path", first,
                "dynamicImageList", new ArrayList<>(p.images), "createTimeStr", time(p.time),
                "praiseNum", p.praises.size(), "isPraise", viewer != null && p.praises.containsKey(viewer.id) ? "1" : "0",
                "shareUrl", pageUrl("share"), "dynamicIndex", postsOf(p.userId).indexOf(p) + 1));
        return map;
    }

    public Map<String, Object> pickJson(Pick p, User viewer, Double lat, Double lng) {
        Map<String, Object> map = userJson(user(p.userId), viewer, lat, lng);
        map.keySet().retainAll(Arrays.asList("userId", "nickName", "headImagePath", "authenticationState", "type",
                "distanceStr"));
        map.putAll(m("id", p.id, "image", p.image, "createTimeStr", time(p.time)));
        return map;
    }

    public Map<String, Object> loginJson(User u, String token) {
        return m("token", token, "imToken", u.imToken, "userId", u.id, "nickName", u.nickName,
                "headImagePath", u.headImagePath, "mobile", u.mobile, "sex", u.sex);
    }

    public List<Map<String, Object>> vipModels(List<String[]> rows, boolean rights) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] r : rows) {
            list.add(rights ? m("name", r[0], "message", r[1], "img", img("right" + list.size() + ".png"))
                    : m("id", r[0], "money", r[1], "message", r[2]));
        }
        return list;
    }

    // ---- 预置 ----
    /** 纯色的小 PNG, 作为预置用户照片、礼物与广告图 */
    public void image(String name, int rgb) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int dark = new Color(rgb).darker().getRGB();
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, x + y < 64 ? dark : rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        uploads.put(name, out.toByteArray());
    }

    void seed() {
        String[][] labelRows = {{"1", "运动", "ALL"}, {"2", "旅行", "ALL"}, {"3", "美食", "ALL"}, {"4", "音乐", "ALL"},
                {"5", "电影", "ALL"}, {"6", "摄影", "ALL"}, {"7", "阳光", "MALE"}, {"8", "幽默", "MALE"},
                {"9", "稳重", "MALE"}, {"10", "温柔", "FEMALE"}, {"11", "可爱", "FEMALE"}, {"12", "知性", "FEMALE"}};
        labels.addAll(Arrays.asList(labelRows));
        String[][] giftRows = {{"1", "玫瑰", "1"}, {"2", "爱心", "5"}, {"3", "蛋糕", "20"}, {"4", "钻戒", "99"}, {"5", "跑车", "299"}};
        for (String[] g : giftRows) {
            gifts.add(g);
            image("gift" + g[0] + ".png", 0xE0406A + Integer.parseInt(g[0]) * 0x1010);
        }
        vipPlans.add(new String[]{"21", "30", "1个月", "30"});
        vipPlans.add(new String[]{"22", "78", "3个月", "90"});
        vipPlans.add(new String[]{"23", "268", "12个月", "365"});
        vipRights.add(new String[]{"随聊不限次", "VIP每日随聊次数不限"});
        vipRights.add(new String[]{"谁喜欢我", "查看所有喜欢你的人"});
        vipRights.add(new String[]{"访客记录", "查看谁看过你"});
        vipRights.add(new String[]{"每日领星星", "每天可领取VIP星星奖励"});
        vipRights.add(new String[]{"地图找人", "在地图上任选位置找附近的人"});
        for (int i = 0; i < vipRights.size(); i++) image("right" + i + ".png", 0xF5B800);
        starPrices.add(new String[]{"11", "6", "60"});
        starPrices.add(new String[]{"12", "30", "300"});
        starPrices.add(new String[]{"13", "98", "1000"});
        questions.add(new String[]{"31", "如何获得星星？", "每日签到、VIP每日奖励、邀请好友都可以获得星星，也可以直接充值。"});
        questions.add(new String[]{"32", "如何开通VIP？", "在“我的”页面点击开通VIP，选择套餐并完成支付即可。"});
        questions.add(new String[]{"33", "如何实名认证？", "在“我的”页面进入实名认证，按提示完成人脸识别或申请人工认证。"});
        questions.add(new String[]{"34", "星币如何提现？", "收到的礼物会转成星币，在星币商城绑定提现账户后即可申请提现。"});
        m("versionNumber", "18", "updateContent", "修复了一些问题", "forceUpdate", "0",
                "introduce", "一款用心陪伴你的交友应用，在这里遇见有趣的人。", "serviceMobile", "4008001234",
                "normalUserNumber", "3", "vipUserChatNumber", "无限", "exceedStar", "10", "defaultRandomChatType", "ALL",
                "randomChatGift", "5", "randomChatTime", "3", "stickyStar", "20", "callFriendsStar", "10",
                "dailyAttendanceStar", "5", "vipTaskStar", "20", "inviteStar", "50", "inviteAmount", "2",
                "inviteRechargeCommission", "10%", "friendProfitCommission", "5%", "coinsPerYuan", "10",
                "starsPerYuan", "10", "videoMin", "0", "videoMax", "300", "words", "爱缘星月晴暖甜梦心光")
                .forEach((k, v) -> config.put(k, (String) v));
        config.put("withdrawMin", "2");
        image("ad.png", 0x6A5ACD);
        image("logo.png", 0xFF6299);

        String[][] people = {
                {"小雨", "FEMALE", "1998-03-12", "163", "48", "31.2304", "121.4737", "1,2,10", "喜欢下雨天和热咖啡"},
                {"阿杰", "MALE", "1995-07-20", "178", "70", "31.2400", "121.4900", "1,7,8", "周末一起去爬山吧"},
                {"晴天", "FEMALE", "2000-11-02", "160", "50", "31.2200", "121.4500", "3,4,11", "吃货一枚"},
                {"大伟", "MALE", "1993-01-15", "182", "75", "31.2600", "121.5200", "5,6,9", "摄影爱好者"},
                {"安安", "FEMALE", "1997-05-30", "166", "52", "31.2000", "121.4300", "2,6,12", "想去看极光"},
                {"木木", "MALE", "1999-09-09", "175", "65", "31.2500", "121.4600", "4,5,8", "会弹吉他"}};
        String[] texts = {"今天的晚霞真好看", "新的一周，加油", "周末去了海边", "分享一首喜欢的歌", "第一次自己做饭", "路上遇到一只猫"};
        long now = System.currentTimeMillis();
        for (int i = 0; i < people.length; i++) {
            String[] p = people[i];
            User u = new User();
            u.id = String.valueOf(100001 + i);
            u.mobile = "1390000000" + (i + 1);
            u.nickName = p[0];
            u.sex = p[1];
            u.birthday = p[2];
            u.height = p[3];
            u.weight = p[4];
            u.lat = Double.valueOf(p[5]);
            u.lng = Double.valueOf(p[6]);
            u.labelIds.addAll(Arrays.asList(p[7].split(",")));
            u.signature = p[8];
            u.address = "上海市";
            u.created = now - (30 - i) * 86400000L;
            u.lastActive = now - i * 1800000L;
            u.vipUntil = i % 3 == 0 ? now + 30 * 86400000L : 0;
            u.authenticationState = i % 2 == 0 ? "AUTHENTICATED" : "UNAUTHORIZED";
            int rgb = "FEMALE".equals(u.sex) ? 0xFF8FB1 + i * 0x10 : 0x5B9BD5 + i * 0x10;
            for (int k = 0; k < 3; k++) {
                String name = "u" + u.id + "_" + k + ".png";
                image(name, rgb + k * 0x202000);
                u.images.add(img(name));
            }
            u.headImagePath = u.images.get(0);
            users.put(u.id, u);
            for (int k = 0; k < 2; k++) {
                Post post = new Post();
                post.id = newId();
                post.userId = u.id;
                post.message = texts[(i + k) % texts.length];
                post.images.addAll(u.images.subList(k, k + 2));
                post.time = now - (i * 2 + k + 1) * 3600000L;
                posts.add(post);
            }
            Pick pick = new Pick();
            pick.id = newId();
            pick.userId = u.id;
            pick.image = u.images.get(1);
            pick.time = now - i * 600000L;
            picks.add(pick);
        }
        posts.sort((a, b) -> Long.compare(a.time, b.time));
    }
}
