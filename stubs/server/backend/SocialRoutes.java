package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.m;

/**
 * 人与人: 配对卡片与喜欢 / 不喜欢、互相喜欢的列表、附近的人、关注与粉丝、好友与好友申请、拉黑、找人.
 */
class SocialRoutes extends Routes {

    SocialRoutes(BackendServer s) {
        super(s);
    }

    @Override
    void register() {
        s.post("match/getMatchList", this::cards);
        s.post("match/like", r -> like(r, true));
        s.post("match/notLike", r -> like(r, false));
        s.get("match/getUserMatchList", this::matches);
        s.get("match/removeMatch", this::removeMatch);
        s.post("pick/getNearbyList", this::nearby);
        s.post("userSet/attentionUser", r -> follow(r, true));
        s.post("userSet/cancelAttentionUser", r -> follow(r, false));
        s.post("userSet/getAttentionUserlist", r -> following(r));
        s.post("userSet/getFanslist", this::fans);
        s.post("userSet/removeFan", this::removeFan);
        s.post("userSet/getUserFriendlist", this::friends);
        s.post("userSet/removeUserFriend", this::removeFriend);
        s.post("find/findUser", this::find);
        s.post("userSet/applyUserFriend", this::apply);
        s.post("userSet/getApplyUserFriendlist", this::requests);
        s.post("userSet/approveFriendRequest", this::approve);
        s.post("userSet/saveUserBlack", r -> black(r, true));
        s.post("userSet/removeBlacklist", r -> black(r, false));
        s.get("userSet/getBlacklist", this::blacklist);
    }

    /** 配对卡片: 符合筛选、未评价过、未拉黑的其他人, 最近活跃的在前; 列表放在 userList */
    Object cards(Req r) {
        Store.User u = me(r);
        List<Store.User> all = new ArrayList<>();
        for (Store.User o : st.users.values()) {
            if (o == u || st.blocked(u.id, o.id) || Store.has(st.likes, u.id, o.id) || Store.has(st.notLikes, u.id, o.id)
                    || Store.has(st.matches, u.id, o.id) || !passes(r, o, r.lat(), r.lng())) continue;
            all.add(o);
        }
        all.sort(Comparator.comparing((Store.User o) -> -o.lastActive));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.User o : Store.page(all, r.str("currentPage"), r.str("pageSize"))) {
            list.add(st.userJson(o, u, r.lat(), r.lng()));
        }
        return m("userList", list);
    }

    /** 喜欢: 对方也喜欢我时成为匹配, isMatch 为 "1" */
    Object like(Req r, boolean like) {
        Store.User u = me(r);
        Store.User o = other(r.str("userId"));
        if (o == u) throw fail("不能评价自己");
        long now = System.currentTimeMillis();
        if (!like) {
            Store.of(st.notLikes, u.id).put(o.id, now);
            Store.of(st.likes, u.id).remove(o.id);
            return null;
        }
        Store.of(st.notLikes, u.id).remove(o.id);
        Store.of(st.likes, u.id).put(o.id, now);
        boolean match = Store.has(st.likes, o.id, u.id);
        if (match) Store.link(st.matches, u.id, o.id, true);
        return m("isMatch", match ? "1" : "0", "userId", o.id, "nickName", o.nickName, "headImagePath", o.headImagePath);
    }

    Object matches(Req r) {
        Store.User u = me(r);
        return Store.page(users(newest(Store.of(st.matches, u.id)), u, r, null), r.str("currentPage"), r.str("pageSize"));
    }

    Object removeMatch(Req r) {
        Store.User u = me(r);
        Store.link(st.matches, u.id, r.str("userId"), false);
        Store.of(st.likes, u.id).remove(r.str("userId"));
        return null;
    }

    /** 附近的人: 按筛选, 近的在前 */
    Object nearby(Req r) {
        Store.User u = me(r);
        List<Store.User> all = new ArrayList<>();
        for (Store.User o : st.users.values()) {
            if (o != u && !st.blocked(u.id, o.id) && passes(r, o, r.lat(), r.lng())) all.add(o);
        }
        all.sort(Comparator.comparing((Store.User o) -> {
            Double km = Store.km(r.lat(), r.lng(), o.lat, o.lng);
            return km == null ? Double.MAX_VALUE : km;
        }));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.User o : Store.page(all, r.str("currentPage"), r.str("pageSize"))) {
            list.add(st.userJson(o, u, r.lat(), r.lng()));
        }
        return list;
    }

    Object follow(Req r, boolean on) {
        Store.User u = me(r);
        Store.User o = other(r.str("attentionUserId"));
        if (o == u) throw fail("不能关注自己");
        if (on) {
            Store.of(st.follows, u.id).putIfAbsent(o.id, System.currentTimeMillis());
        } else {
            Store.of(st.follows, u.id).remove(o.id);
        }
        return null;
    }

    /** 按关键字 (id 或昵称) 过滤后分页 */
    List<Map<String, Object>> filtered(Map<String, Long> who, Store.User u, Req r) {
        Map<String, Long> kept = new LinkedHashMap<>();
        for (Map.Entry<String, Long> e : newest(who)) {
            if (st.user(e.getKey()) != null && named(st.user(e.getKey()), r.str("idOrNickName"))) kept.put(e.getKey(), e.getValue());
        }
        return Store.page(users(kept.entrySet(), u, r, null), r.str("currentPage"), r.str("pageSize"));
    }

    Object following(Req r) {
        Store.User u = me(r);
        return filtered(Store.of(st.follows, u.id), u, r);
    }

    Object fans(Req r) {
        Store.User u = me(r);
        Map<String, Long> who = new LinkedHashMap<>();
        for (String id : st.fansOf(u.id)) who.put(id, st.follows.get(id).get(u.id));
        return filtered(who, u, r);
    }

    Object removeFan(Req r) {
        Store.User u = me(r);
        Store.of(st.follows, r.str("userId")).remove(u.id);
        return null;
    }

    /** 好友, 附上首字母索引 (非字母为 #) */
    Object friends(Req r) {
        Store.User u = me(r);
        List<Map<String, Object>> list = filtered(Store.of(st.friends, u.id), u, r);
        for (Map<String, Object> f : list) {
            String name = (String) f.get("nickName");
            char c = name == null || name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
            f.put("sortLetters", c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#");
        }
        return list;
    }

    Object removeFriend(Req r) {
        Store.User u = me(r);
        Store.link(st.friends, u.id, r.str("friendedUserId"), false);
        return null;
    }

    Object find(Req r) {
        Store.User u = me(r);
        String keyword = r.str("idOrNickName");
        List<Map<String, Object>> list = new ArrayList<>();
        if (keyword == null || keyword.isEmpty()) return list;
        for (Store.User o : st.users.values()) {
            if (o != u && !st.blocked(u.id, o.id) && named(o, keyword)) list.add(st.userJson(o, u, r.lat(), r.lng()));
        }
        return list;
    }

    /** 加好友: 对方关闭了好友验证时直接成为好友, 否则等对方处理 */
    Object apply(Req r) {
        Store.User u = me(r);
        Store.User o = other(r.str("friendedUserId"));
        if (o == u) throw fail("不能添加自己为好友");
        if (Store.has(st.friends, u.id, o.id)) throw fail("你们已经是好友了");
        if (st.blocked(u.id, o.id)) throw fail("对方暂时无法添加");
        for (Store.FriendRequest q : st.friendRequests) {
            if (q.from.equals(u.id) && q.to.equals(o.id) && "0".equals(q.status)) throw fail("已发送过好友申请，请等待对方处理");
        }
        Store.FriendRequest q = new Store.FriendRequest();
        q.id = st.newId();
        q.from = u.id;
        q.to = o.id;
        q.source = r.str("friendSource");
        q.time = System.currentTimeMillis();
        st.friendRequests.add(0, q);
        if ("OFF".equals(o.addFriendVerification)) {
            q.status = "1";
            Store.link(st.friends, u.id, o.id, true);
        }
        return null;
    }

    /** 发给我的好友申请: 待处理的与已处理的 */
    Object requests(Req r) {
        Store.User u = me(r);
        List<Map<String, Object>> untreated = new ArrayList<>(), history = new ArrayList<>();
        Map<String, String> sources = Map.of("MATCH", "来自匹配", "Pick", "来自Pick", "FIND", "来自发现", "CHAT", "来自聊天");
        for (Store.FriendRequest q : st.friendRequests) {
            Store.User from = st.user(q.from);
            if (!q.to.equals(u.id) || from == null) continue;
            Map<String, Object> map = st.userJson(from, u, null, null);
            map.putAll(m("id", q.id, "friendSourceStr", q.source == null ? "" : sources.getOrDefault(q.source, q.source),
                    "createTimeStr", Store.time(q.time),
                    "message", "0".equals(q.status) ? "请求添加您为好友" : "1".equals(q.status) ? "已同意" : "已拒绝"));
            ("0".equals(q.status) ? untreated : history).add(map);
        }
        return m("untreatedList", untreated, "historyList", history);
    }

    Object approve(Req r) {
        Store.User u = me(r);
        for (Store.FriendRequest q : st.friendRequests) {
            if (!q.id.equals(r.str("id")) || !q.to.equals(u.id)) continue;
            if (!"0".equals(q.status)) throw fail("该申请已处理");
            boolean accept = "1".equals(r.str("operate"));
            q.status = accept ? "1" : "2";
            if (accept) {
                Store.link(st.friends, q.from, u.id, true);
                st.message(q.from, "好友申请已通过", u.nickName + " 通过了你的好友申请");
            }
            return null;
        }
        throw fail("申请不存在");
    }

    Object black(Req r, boolean on) {
        Store.User u = me(r);
        Store.User o = other(r.str("blackedUserId"));
        if (o == u) throw fail("不能拉黑自己");
        if (on) {
            Store.of(st.blacklist, u.id).putIfAbsent(o.id, System.currentTimeMillis());
        } else {
            Store.of(st.blacklist, u.id).remove(o.id);
        }
        return null;
    }

    Object blacklist(Req r) {
        Store.User u = me(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Long> e : newest(Store.of(st.blacklist, u.id))) {
            Map<String, Object> map = st.userJson(st.user(e.getKey()), u, null, null);
            map.put("message", "拉黑于 " + Store.time(e.getValue()));
            list.add(map);
        }
        return Store.page(list, r.str("currentPage"), r.str("pageSize"));
    }
}
