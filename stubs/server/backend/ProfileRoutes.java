package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.m;

/**
 * 个人资料: 个人中心、资料读取与修改、他人主页与访客、相册、谁赞过 / 看过 / 喜欢我、举报、每日一字.
 */
class ProfileRoutes extends Routes {

    ProfileRoutes(BackendServer s) {
        super(s);
    }

    @Override
    void register() {
        s.post("user/getUserCenter", this::center);
        s.post("user/getUserInfo", r -> {
            Store.User u = me(r);
            return st.userJson(u, u, null, null);
        });
        s.post("user/updateUserInfo", this::update);
        s.post("user/getHomepage", this::homepage);
        s.post("user/getUserById", r -> st.userJson(other(r.str("userId")), me(r), r.lat(), r.lng()));
        s.post("user/getUserImage", r -> m("imageList", new ArrayList<>(me(r).images)));
        s.get("user/getPraiseList", this::praiseList);
        s.post("user/getVisitorList", this::visitors);
        s.get("user/getLikeList", this::likeList);
        s.post("user/saveUserReport", this::report);
        s.get("common/getRandomChinaString", this::word);
    }

    /** 个人中心: 资料与各项计数, 以及开通 VIP 的套餐与权益 */
    Object center(Req r) {
        Store.User u = me(r);
        Map<String, Object> map = st.userJson(u, u, null, null);
        map.putAll(m("vipMoneyDTOList", st.vipModels(st.vipPlans, false), "vipdtolist", st.vipModels(st.vipRights, true),
                "inviteFriendsGetVip", "OFF", "inviteFriendsGetNumber", "3"));
        return map;
    }

    /** 只改传来的字段; 昵称不能与别人重复 */
    Object update(Req r) {
        Store.User u = me(r);
        String name = r.str("nickName");
        if (name != null && !name.equals(u.nickName)) {
            if (nameTaken(name)) throw fail("该昵称已被使用");
            u.nickName = name;
        }
        if (r.str("address") != null) u.address = r.str("address");
        if (r.str("birthday") != null) u.birthday = r.str("birthday");
        if (r.str("headImagePath") != null) u.headImagePath = r.str("headImagePath");
        if (r.str("height") != null) u.height = r.str("height");
        if (r.str("weight") != null) u.weight = r.str("weight");
        if (r.str("signature") != null) u.signature = r.str("signature");
        String label = r.str("label");
        if (label != null) {
            u.labelIds.clear();
            if (!label.isEmpty()) u.labelIds.addAll(Arrays.asList(label.split(",")));
        }
        if (r.body.has("imageList")) {
            u.images.clear();
            u.images.addAll(r.list("imageList"));
        }
        return null;
    }

    /** 他人主页 (记一次访问), 动态按天分组, 每条取首图 */
    Object homepage(Req r) {
        Store.User viewer = me(r);
        Store.User u = other(r.str("userId"));
        if (!u.id.equals(viewer.id)) {
            st.visits.add(new String[]{viewer.id, u.id, String.valueOf(System.currentTimeMillis())});
        }
        Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
        for (Store.Post p : Store.page(st.postsOf(u.id), r.str("currentPage"), r.str("pageSize"))) {
            days.computeIfAbsent(Store.day(p.time), k -> new ArrayList<>()).add(st.postJson(p, viewer, r.lat(), r.lng()));
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : days.entrySet()) {
            groups.add(m("createTimeListStr", e.getKey(), "imgList", e.getValue()));
        }
        Map<String, Object> map = st.userJson(u, viewer, r.lat(), r.lng());
        map.put("userDynamicList", groups);
        return map;
    }

    /** 赞过我的动态的人, 新的在前 */
    Object praiseList(Req r) {
        Store.User u = me(r);
        Map<String, Long> who = new LinkedHashMap<>();
        for (Store.Post p : st.posts) {
            if (!p.userId.equals(u.id)) continue;
            for (Map.Entry<String, Long> e : p.praises.entrySet()) {
                if (!e.getKey().equals(u.id)) who.merge(e.getKey(), e.getValue(), Math::max);
            }
        }
        return Store.page(users(newest(who), u, r, "赞了你的动态"), r.str("currentPage"), r.str("pageSize"));
    }

    /** 看过我的人, 每人取最近一次 */
    Object visitors(Req r) {
        Store.User u = me(r);
        Map<String, Long> who = new LinkedHashMap<>();
        for (String[] v : st.visits) {
            if (v[1].equals(u.id)) who.merge(v[0], Long.parseLong(v[2]), Math::max);
        }
        return Store.page(users(newest(who), u, r, "看过你"), r.str("currentPage"), r.str("pageSize"));
    }

    /** 喜欢我的人, 按天分组 */
    Object likeList(Req r) {
        Store.User u = me(r);
        Map<String, Long> who = new LinkedHashMap<>();
        for (String id : st.likersOf(u.id)) who.put(id, st.likes.get(id).get(u.id));
        Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
        for (Map<String, Object> user : users(newest(who), u, r, "喜欢了你")) {
            days.computeIfAbsent(((String) user.get("createTimeStr")).substring(0, 10), k -> new ArrayList<>()).add(user);
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : days.entrySet()) {
            groups.add(m("createTimeStr", e.getKey(), "getLikeListDetailList", e.getValue()));
        }
        return Store.page(groups, r.str("currentPage"), r.str("pageSize"));
    }

    Object report(Req r) {
        Store.User u = me(r);
        other(r.str("beReportedId"));
        st.reports.add(new String[]{u.id, r.str("beReportedId"), r.str("reportReason"), Store.time(System.currentTimeMillis())});
        return null;
    }

    Object word(Req r) {
        me(r);
        String words = st.config.get("words");
        int i = st.random.nextInt(words.length());
        return m("message", words.substring(i, i + 1));
    }
}
