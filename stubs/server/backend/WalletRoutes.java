/*
 * Serves the wallet side of the backend: daily sign-in and VIP rewards, star and coin pages,
 * orders, VIP rights, withdrawal accounts and withdrawals, and invite earnings. register() binds
 * each path to a handler on the server. Each handler gets the caller through me(r), then reads or
 * changes the shared Store st and throws fail(...) to reject a request. Per-day claims are kept as
 * lists of Store.today() strings per user id, so a second claim on the same day is refused.
 * createOrder stores an unpaid order, and payOrder only builds payment parameters without setting
 * paid. Withdrawals and exchanges subtract from the balance before the new entry is recorded.
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.Store.m;

/**
 * 星星与钱: 签到与 VIP 奖励、星星页与星币商城、订单 (始终未支付)、VIP 页、提现账户与提现、邀请收益.
 */
class WalletRoutes extends Routes {

    WalletRoutes(BackendServer s) {
        super(s);
    }

    @Override
    void register() {
        s.post("match/getIfDailyAttendance", this::tasks);
        s.post("match/dailyAttendance", this::signIn);
        s.post("match/receiveVipReward", this::vipReward);
        s.get("user/getStarPageDTO", this::starPage);
        s.get("userWithdraw/getUserStarPage", this::coinPage);
        s.post("order/createOrder", this::createOrder);
        s.post("order/payOrder", this::payOrder);
        s.post("user/getVIPRightsPage", this::vipPage);
        s.get("userWithdraw/getUserWithdrawPage", this::withdrawPage);
        s.post("userWithdraw/getUserWithdrawAccountList", r -> accounts(me(r)));
        s.post("userWithdraw/saveUserWithdrawAccount", this::saveAccount);
        s.post("userWithdraw/deleteUserWithdrawAccount", this::deleteAccount);
        s.post("userWithdraw/applyWithdraw", this::applyWithdraw);
        s.get("userWithdraw/getWithdrawList", this::withdrawList);
        s.post("invite/getInvitePrizePage", this::invitePrize);
        s.post("invite/getInviteFriendPage", this::inviteFriend);
        s.post("invite/getUserExchangeStarPage", this::exchangePage);
        s.post("invite/inviteBonusExchangeStar", this::exchange);
        s.get("invite/getUserInviteList", this::inviteList);
        s.get("invite/getUserInviteRewardRecordList", r -> records(me(r), "INVITE", r));
    }

    static boolean done(Map<String, List<String>> days, String userId) {
        List<String> list = days.get(userId);
        return list != null && list.contains(Store.today());
    }

    /** 任务: 今日签到、VIP 奖励 (非 VIP 为 null)、邀请奖励 */
    Object tasks(Req r) {
        Store.User u = me(r);
        return m("isAttendance", done(st.attendance, u.id) ? "1" : "0",
                "isReceiveVipTask", st.isVip(u) ? (done(st.vipRewards, u.id) ? "1" : "0") : null,
                "dailyAttendanceStar", st.config.get("dailyAttendanceStar"), "vipTaskStar", st.config.get("vipTaskStar"),
                "inviteStar", st.config.get("inviteStar"));
    }

    Object signIn(Req r) {
        Store.User u = me(r);
        if (done(st.attendance, u.id)) throw fail("今天已经签到过了");
        st.attendance.computeIfAbsent(u.id, k -> new ArrayList<>()).add(Store.today());
        st.stars(u, Store.num(st.config.get("dailyAttendanceStar"), 0), "每日签到");
        return null;
    }

    Object vipReward(Req r) {
        Store.User u = me(r);
        if (!st.isVip(u)) throw fail("开通VIP后才能领取");
        if (done(st.vipRewards, u.id)) throw fail("今天已经领取过了");
        st.vipRewards.computeIfAbsent(u.id, k -> new ArrayList<>()).add(Store.today());
        st.stars(u, Store.num(st.config.get("vipTaskStar"), 0), "VIP每日奖励");
        return null;
    }

    /** 某类流水, 新的在前 */
    List<Map<String, Object>> records(Store.User u, String kind, Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Record x : st.records) {
            if (x.userId.equals(u.id) && x.kind.equals(kind)) {
                list.add(m("orderTypeStr", x.orderTypeStr, "star", x.star, "money", x.money, "status", x.status,
                        "message", x.message, "timeStr", Store.time(x.time)));
            }
        }
        return Store.page(list, r.str("currentPage"), r.str("pageSize"));
    }

    Object starPage(Req r) {
        Store.User u = me(r);
        return m("balance", u.stars, "starMoneyDTOList", st.vipModels(st.starPrices, false),
                "userOrderRecordList", records(u, "STAR", r));
    }

    String yuan(int coins) {
        return String.format("%.2f", coins / (double) Store.num(st.config.get("coinsPerYuan"), 1));
    }

    /** 星币商城: 星币余额、可兑换现金与星币流水 */
    Object coinPage(Req r) {
        Store.User u = me(r);
        return m("balance", u.coins, "yuan", yuan(u.coins), "userOrderRecordList", records(u, "COIN", r));
    }

    /** 下单: VIP 套餐或星星价格中的一项; 订单未支付 */
    Object createOrder(Req r) {
        Store.User u = me(r);
        String type = r.str("orderType");
        Store.Order o = new Store.Order();
        for (String[] row : "VIP".equals(type) ? st.vipPlans : "RECHARGE".equals(type) ? st.starPrices : new ArrayList<String[]>()) {
            if (row[0].equals(r.str("id"))) o.money = row[1];
        }
        if (o.money == null) throw fail("商品不存在");
        o.orderNo = "O" + System.currentTimeMillis() + st.newId();
        o.userId = u.id;
        o.orderType = type;
        o.productId = r.str("id");
        o.time = System.currentTimeMillis();
        st.orders.put(o.orderNo, o);
        return m("orderNo", o.orderNo);
    }

    /** 支付参数: 交给支付 SDK 的串; 服务端不会因此把订单记为已付 */
    Object payOrder(Req r) {
        Store.User u = me(r);
        Store.Order o = st.orders.get(r.str("orderNo"));
        if (o == null || !o.userId.equals(u.id)) throw fail("订单不存在");
        if (o.paid) throw fail("订单已支付");
        o.payType = r.str("payType");
        String nonce = UUID.randomUUID().toString().replace("-", "");
        return m("body", "out_trade_no=" + o.orderNo + "&total_amount=" + o.money, "appid", "", "partnerid", "",
                "prepayid", "P" + o.orderNo, "packageValue", "Sign=WXPay", "noncestr", nonce,
                "timestamp", System.currentTimeMillis() / 1000, "sign", "");
    }

    Object vipPage(Req r) {
        Store.User u = me(r);
        return m("nickName", u.nickName, "headImagePath", u.headImagePath, "type", st.isVip(u) ? "VIP" : "NORMAL",
                "expirationDateStr", u.vipUntil == 0 ? "" : Store.day(u.vipUntil), "isExpire", u.vipUntil == 0 ? "0" : "1",
                "vipdtolist", st.vipModels(st.vipRights, true), "vipMoneyDTOList", st.vipModels(st.vipPlans, false));
    }

    List<Map<String, Object>> accounts(Store.User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Account a : st.accounts) {
            if (a.userId.equals(u.id)) list.add(0, m("id", a.id, "accountNo", a.accountNo, "idNumber", a.idNumber, "name", a.name));
        }
        return list;
    }

    /** 提现页: WITHDRAW 为星币, INVITE_WITHDRAW 为邀请奖金, DIVIDED_WITHDRAW 为分红; 默认账户为最近绑定的 */
    Object withdrawPage(Req r) {
        Store.User u = me(r);
        List<Map<String, Object>> accounts = accounts(u);
        String type = r.str("type");
        return m("balance", u.coins, "yuan", yuan(u.coins),
                "bonus", String.format("%.2f", "DIVIDED_WITHDRAW".equals(type) ? u.dividedBonus : u.inviteBonus),
                "instruction", "最低提现" + st.config.get("withdrawMin") + "元，提现申请提交后1-3个工作日内到账",
                "userWithdrawAccountDTO", accounts.isEmpty() ? null : accounts.get(0));
    }

    Object saveAccount(Req r) {
        Store.User u = me(r);
        if (r.str("accountNo") == null || r.str("accountNo").isEmpty()) throw fail("请输入账号");
        Store.Account a = new Store.Account();
        a.id = st.newId();
        a.userId = u.id;
        a.accountNo = r.str("accountNo");
        a.idNumber = r.str("idNumber");
        a.name = r.str("name");
        st.accounts.add(a);
        return null;
    }

    Object deleteAccount(Req r) {
        Store.User u = me(r);
        if (!st.accounts.removeIf(a -> a.userId.equals(u.id) && a.id.equals(r.str("id")))) throw fail("账户不存在");
        return null;
    }

    /** 申请提现: 账户须是自己的, 不低于最低金额, 余额足够时扣除并记一笔审核中 (WAITING_EXAMINE) 的提现 */
    Object applyWithdraw(Req r) {
        Store.User u = me(r);
        Store.Account account = null;
        for (Store.Account a : st.accounts) {
            if (a.userId.equals(u.id) && a.id.equals(r.str("accountID"))) account = a;
        }
        if (account == null) throw fail("请先绑定提现账户");
        double money;
        try {
            money = Double.parseDouble(r.str("money"));
        } catch (RuntimeException e) {
            throw fail("请输入提现金额");
        }
        if (money <= 0) throw fail("请输入提现金额");
        if (money < Store.num(st.config.get("withdrawMin"), 0)) throw fail("最低提现" + st.config.get("withdrawMin") + "元");
        String type = r.str("type");
        Store.Withdrawal w = new Store.Withdrawal();
        if ("WITHDRAW".equals(type)) {
            int coins = (int) Math.round(money * Store.num(st.config.get("coinsPerYuan"), 1));
            if (coins > u.coins) throw fail("可提现余额不足");
            u.coins -= coins;
            st.record(u, "COIN", "提现", "-" + coins, String.format("%.2f", money));
            w.star = "-" + coins;
        } else if ("INVITE_WITHDRAW".equals(type) || "DIVIDED_WITHDRAW".equals(type)) {
            boolean invite = "INVITE_WITHDRAW".equals(type);
            if (money > (invite ? u.inviteBonus : u.dividedBonus) + 1e-9) throw fail("可提现余额不足");
            if (invite) u.inviteBonus -= money; else u.dividedBonus -= money;
        } else {
            throw fail("提现类型不正确");
        }
        w.id = st.newId();
        w.userId = u.id;
        w.type = type;
        w.accountId = account.id;
        w.money = String.format("%.2f", money);
        w.status = "WAITING_EXAMINE";
        w.time = System.currentTimeMillis();
        st.withdrawals.add(0, w);
        st.message(u.id, "提现申请已提交", "你申请提现 " + w.money + " 元，正在审核中");
        return null;
    }

    Object withdrawList(Req r) {
        Store.User u = me(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Withdrawal w : st.withdrawals) {
            if (w.userId.equals(u.id) && (r.str("type") == null || w.type.equals(r.str("type")))) {
                list.add(m("orderTypeStr", "提现", "money", w.money, "star", w.star, "status", w.status, "timeStr", Store.time(w.time)));
            }
        }
        return Store.page(list, r.str("currentPage"), r.str("pageSize"));
    }

    List<Store.User> invitees(Store.User u) {
        List<Store.User> list = new ArrayList<>();
        for (Store.User o : st.users.values()) {
            if (u.id.equals(o.inviterId)) list.add(0, o);
        }
        return list;
    }

    Object invitePrize(Req r) {
        Store.User u = me(r);
        List<String> heads = new ArrayList<>();
        for (Store.User o : invitees(u)) {
            if (heads.size() < 6) heads.add(o.headImagePath);
        }
        return m("totalBonus", String.format("%.2f", u.inviteBonusTotal), "inviteNum", invitees(u).size(),
                "availableInviteBonus", String.format("%.2f", u.inviteBonus),
                "availableDividedBonus", String.format("%.2f", u.dividedBonus), "imageList", heads,
                "inviteStar", st.config.get("inviteStar"), "inviteAmount", st.config.get("inviteAmount"),
                "inviteRechargeCommission", st.config.get("inviteRechargeCommission"),
                "friendProfitCommission", st.config.get("friendProfitCommission"));
    }

    Object inviteFriend(Req r) {
        Store.User u = me(r);
        return m("headImagePath", u.headImagePath, "nickName", u.nickName, "signature", u.signature, "userId", u.id,
                "inviteUrl", st.pageUrl("invite"), "inviteStar", st.config.get("inviteStar"),
                "inviteAmount", st.config.get("inviteAmount"));
    }

    Object exchangePage(Req r) {
        Store.User u = me(r);
        int rate = Store.num(st.config.get("starsPerYuan"), 1);
        return m("amount", String.format("%.2f", u.inviteBonus), "star", (int) (u.inviteBonus * rate),
                "message", "1元可兑换" + rate + "颗星星");
    }

    /** 邀请奖金按比例换成星星 */
    Object exchange(Req r) {
        Store.User u = me(r);
        double money;
        try {
            money = Double.parseDouble(r.str("money"));
        } catch (RuntimeException e) {
            throw fail("请输入兑换金额");
        }
        if (money <= 0) throw fail("请输入兑换金额");
        if (money > u.inviteBonus + 1e-9) throw fail("可兑换金额不足");
        u.inviteBonus -= money;
        st.stars(u, (int) (money * Store.num(st.config.get("starsPerYuan"), 1)), "邀请收益兑换");
        st.record(u, "INVITE", "兑换星星", null, String.format("-%.2f", money)).message = "兑换了星星";
        return null;
    }

    Object inviteList(Req r) {
        Store.User u = me(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.User o : invitees(u)) {
            Map<String, Object> map = st.userJson(o, u, null, null);
            map.put("timeStr", Store.time(o.created));
            list.add(map);
        }
        return Store.page(list, r.str("currentPage"), r.str("pageSize"));
    }
}
