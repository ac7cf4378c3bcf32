package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.RongCloudServer;

import static backend.Store.m;

/**
 * 消息与聊天: 消息首页摘要、系统消息、呼唤好友、礼物、随机视频匹配 (队列与房间、聊满时长的星星)、通话评价.
 */
class ChatRoutes extends Routes {

    ChatRoutes(BackendServer s) {
        super(s);
    }

    @Override
    void register() {
        s.post("userMessage/getFirstSystemAndFriend", this::summary);
        s.get("userMessage/listUserMessage", this::messages);
        s.get("userMessage/getUserMessageDetail", this::detail);
        s.post("userMessage/getReadMessageNum", r -> m("num", st.unreadMessages(me(r).id)));
        s.get("userMessage/recordStrangersMessage", r -> {
            me(r);
            return null;
        });
        s.post("userMessage/callFriend", this::callFriend);
        s.post("userMessage/getCallFriendList", this::callFriendList);
        s.get("gift/getGiftList", this::gifts);
        s.post("gift/sendGift", this::sendGift);
        s.post("gift/getReceiveGiftList", this::received);
        s.post("videoChat/getRandomChatSet", r -> {
            Map<String, Object> map = new LinkedHashMap<>();
            for (String k : new String[]{"normalUserNumber", "vipUserChatNumber", "exceedStar", "defaultRandomChatType",
                    "randomChatGift", "randomChatTime"}) {
                map.put(k, st.config.get(k));
            }
            return map;
        });
        s.post("videoChat/randomChatInit", r -> m("num", used(me(r).id)));
        s.post("videoChat/randomChatMatch", this::match);
        s.post("videoChat/randomChatClean", this::clean);
        s.post("videoChat/exceedFreeNumber", r -> {
            st.stars(me(r), -Store.num(st.config.get("exceedStar"), 0), "随聊超出免费次数");
            return null;
        });
        s.post("videoChat/getMatchPeopleList", r -> {
            Store.User u = me(r);
            return Store.page(users(newest(Store.of(st.met, u.id)), u, r, null), r.str("currentPage"), r.str("pageSize"));
        });
        s.post("videoChat/chatGift", r -> {
            String num = st.config.get("randomChatGift");
            st.stars(me(r), Store.num(num, 0), "随聊聊满时长");
            return m("num", num);
        });
        s.post("videoChat/getEvaluatePage", this::evaluatePage);
        s.post("videoChat/evaluation", this::evaluate);
    }

    /** 消息首页: 最新系统消息与最新的好友申请 */
    Object summary(Req r) {
        Store.User u = me(r);
        Map<String, Object> map = m("isMessageNew", st.unreadMessages(u.id) > 0 ? "1" : "0",
                "callFriendsStar", st.config.get("callFriendsStar"));
        for (Store.SysMessage msg : st.sysMessages) {
            if (msg.userId.equals(u.id)) {
                map.putAll(m("systemMessage", msg.simpleText, "systemMessageCreateTimeStr", Store.time(msg.time)));
                break;
            }
        }
        for (Store.FriendRequest q : st.friendRequests) {
            if (q.to.equals(u.id) && "0".equals(q.status) && st.user(q.from) != null) {
                map.putAll(m("nickName", st.user(q.from).nickName, "applyUserFriendCreateTimeStr", Store.time(q.time)));
                break;
            }
        }
        return map;
    }

    Object messages(Req r) {
        Store.User u = me(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.SysMessage msg : st.sysMessages) {
            if (msg.userId.equals(u.id)) {
                list.add(m("id", msg.id, "title", msg.title, "simpleText", msg.simpleText, "img", msg.img,
                        "createTimeStr", Store.time(msg.time), "isRead", msg.read ? "1" : "0"));
            }
        }
        return Store.page(list, r.str("currentPage"), r.str("pageSize"));
    }

    /** 详情: 标记已读, 正文是本服务的页面 */
    Object detail(Req r) {
        Store.User u = me(r);
        for (Store.SysMessage msg : st.sysMessages) {
            if (msg.id.equals(r.str("id")) && msg.userId.equals(u.id)) {
                msg.read = true;
                return m("id", msg.id, "title", msg.title, "simpleText", msg.simpleText, "isRead", "1",
                        "createTimeDetailStr", Store.time(msg.time), "contentUrl", st.pageUrl("message?id=" + msg.id));
            }
        }
        throw fail("消息不存在");
    }

    /** 呼唤好友: 扣星星, 一小时内出现在别人的等待列表里 */
    Object callFriend(Req r) {
        Store.User u = me(r);
        st.stars(u, -Store.num(st.config.get("callFriendsStar"), 0), "呼唤好友");
        st.callFriends.put(u.id, System.currentTimeMillis() + 3600000L);
        return null;
    }

    /** 一小时内呼唤过好友的人 (含自己), 最近呼唤的在前 */
    Object callFriendList(Req r) {
        Store.User u = me(r);
        Map<String, Long> who = new LinkedHashMap<>();
        long now = System.currentTimeMillis();
        for (Map.Entry<String, Long> e : st.callFriends.entrySet()) {
            if (e.getValue() > now) who.put(e.getKey(), e.getValue() - 3600000L);
        }
        return Store.page(users(newest(who), u, r, null), r.str("currentPage"), r.str("pageSize"));
    }

    Object gifts(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] g : st.gifts) {
            list.add(m("id", g[0], "giftName", g[1], "img", st.img("gift" + g[0] + ".png"), "money", g[2], "moneyStr", g[2]));
        }
        return list;
    }

    /** 送礼: 送出者扣 数量×价格 星星, 收到者得同样多的星币, 收到者的邀请人得这些星币折合金额的好友收益分成 */
    Object sendGift(Req r) {
        Store.User u = me(r);
        Store.User to = other(r.str("userId"));
        int num = Store.num(r.str("num"), 0);
        for (String[] g : st.gifts) {
            if (!g[0].equals(r.str("id"))) continue;
            if (num <= 0) throw fail("请选择礼物数量");
            int cost = num * Integer.parseInt(g[2]);
            st.stars(u, -cost, "赠送礼物 " + g[1] + "×" + num);
            to.coins += cost;
            st.record(to, "COIN", "收到礼物 " + g[1] + "×" + num, "+" + cost, null);
            Store.User inviter = st.user(to.inviterId);
            if (inviter != null) {
                double share = cost / (double) Store.num(st.config.get("coinsPerYuan"), 1) * Store.num(st.config.get("friendProfitCommission").replace("%", ""), 0) / 100;
                inviter.dividedBonus += share;
                inviter.inviteBonusTotal += share;
                st.record(inviter, "INVITE", "好友收益分成", null, String.format("%.2f", share)).message = to.nickName + " 收到礼物";
            }
            Store.GiftOrder o = new Store.GiftOrder();
            o.orderNo = "G" + st.newId();
            o.from = u.id;
            o.to = to.id;
            o.giftId = g[0];
            o.num = String.valueOf(num);
            o.time = System.currentTimeMillis();
            st.giftOrders.add(o);
            return m("orderNo", o.orderNo);
        }
        throw fail("礼物不存在");
    }

    /** 收到的礼物中, 客户端还没列出的 (orderNo 为以逗号结尾的已见单号) */
    Object received(Req r) {
        Store.User u = me(r);
        String seen = "," + (r.str("orderNo") == null ? "" : r.str("orderNo"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.GiftOrder o : st.giftOrders) {
            if (!o.to.equals(u.id) || seen.contains("," + o.orderNo + ",")) continue;
            for (String[] g : st.gifts) {
                if (g[0].equals(o.giftId)) {
                    list.add(m("orderNo", o.orderNo, "id", g[0], "giftName", g[1], "img", st.img("gift" + g[0] + ".png"),
                            "money", g[2], "num", o.num, "headImagePath", st.user(o.from).headImagePath));
                }
            }
        }
        return list;
    }

    /** 今天已用的随聊次数 */
    int used(String userId) {
        String v = st.chatUsed.get(userId);
        return v != null && v.startsWith(Store.today() + "|") ? Integer.parseInt(v.substring(v.indexOf('|') + 1)) : 0;
    }

    static boolean wants(String type, Store.User u) {
        return type == null || type.isEmpty() || "ALL".equals(type) || type.equals(u.sex);
    }

    /** 随机匹配 (客户端轮询): 排进队列, 与性别要求相合的人配成一个房间, 双方拿到同一个 roomNo */
    Object match(Req r) {
        Store.User u = me(r);
        Store.Room room = st.rooms.remove(u.id);
        if (room == null) {
            String type = r.str("type");
            st.chatQueue.put(u.id, type);
            for (Map.Entry<String, String> e : new ArrayList<>(st.chatQueue.entrySet())) {
                Store.User o = st.user(e.getKey());
                if (o == null || o == u || st.blocked(u.id, o.id) || !wants(type, o) || !wants(e.getValue(), u)) continue;
                room = new Store.Room();
                room.roomNo = "R" + st.newId();
                room.a = u.id;
                room.b = o.id;
                st.rooms.put(o.id, room);
                st.chatQueue.remove(u.id);
                st.chatQueue.remove(o.id);
                for (String id : new String[]{u.id, o.id}) {
                    st.chatUsed.put(id, Store.today() + "|" + (used(id) + 1));
                }
                Store.link(st.met, u.id, o.id, true);
                break;
            }
        }
        if (room == null) return null;
        Map<String, Object> map = st.userJson(other(room.a.equals(u.id) ? room.b : room.a), u, r.lat(), r.lng());
        map.put("roomNo", room.roomNo);
        return map;
    }

    Object clean(Req r) {
        Store.User u = me(r);
        st.chatQueue.remove(u.id);
        st.rooms.remove(u.id);
        return null;
    }

    /** 评价页: 最近一次接通的视频通话的对方 (IM 服务记下的通话) */
    Object evaluatePage(Req r) {
        Map.Entry<String, Long> e = RongCloudServer.lastCallOf(me(r).id);
        if (e == null) return null;
        Store.User o = other(e.getKey());
        return m("userId", o.id, "headImagePath", o.headImagePath, "nickName", o.nickName,
                "star", st.config.get("randomChatGift"), "time", Store.time(e.getValue()));
    }

    Object evaluate(Req r) {
        Store.User u = me(r);
        Map.Entry<String, Long> last = RongCloudServer.lastCallOf(u.id);
        st.evaluations.add(new String[]{u.id, last == null ? null : last.getKey(), r.str("score"), r.str("label")});
        return null;
    }
}
