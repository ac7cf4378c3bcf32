/*
 * Keeps account state in the shared Store, and each handler is keyed by method and path on the
 * server. An SMS code is stored per mobile. Code login needs the code to match. Password reset and
 * registration instead need checkSMS to have marked the code verified. Each of these three removes
 * the code once it succeeds, so a code serves one login, reset or registration.
 */
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static backend.Store.m;

/**
 * 账号: 短信验证码、图形验证、验证码 / 密码 / 微信登录、找回密码、注册、退出、上传图片、标签目录.
 */
class AccountRoutes extends Routes {

    AccountRoutes(BackendServer s) {
        super(s);
    }

    @Override
    void register() {
        s.get("common/sendSMS", this::sendSms);
        s.get("common/checkSMS", this::checkSms);
        // Any captcha ticket passes here: the handler reads nothing from the request and answers
        // success with empty data.
        s.get("captcha/verifyTicket", r -> null);
        s.post("login/loginByCode", this::loginByCode);
        s.post("login/loginByPwd", this::loginByPwd);
        s.post("login/loginByWx", this::loginByWx);
        s.post("login/retrievePassword", this::retrievePassword);
        s.post("user/checkNickname", this::checkNickname);
        s.post("login/registerByMobile", this::register);
        s.post("login/loginOut", this::logout);
        s.post("common/uploadPic", this::upload);
        s.get("user/getSysLabelList", this::labels);
    }

    /** 随机 6 位验证码, 记在手机号下并写入日志; 已注册时返回 userId, 否则为空 */
    Object sendSms(Req r) {
        String mobile = r.str("mobile");
        if (mobile == null || mobile.length() != 11) throw fail("请输入正确的手机号");
        Store.Sms sms = new Store.Sms();
        // %06d left-pads with zeros, so a draw of 4217 is stored and logged as "004217".
        sms.code = String.format("%06d", st.random.nextInt(1000000));
        st.sms.put(mobile, sms);
        s.log("SMS mobile=" + mobile + " code=" + sms.code, true);
        Store.User u = st.byMobile(mobile);
        return m("userId", u == null ? "" : u.id);
    }

    Object checkSms(Req r) {
        Store.Sms sms = st.sms.get(r.str("mobile"));
        if (sms == null || !sms.code.equals(r.str("code"))) throw fail("验证码错误");
        sms.verified = true;
        return null;
    }

    Object loginByCode(Req r) {
        String mobile = r.str("mobile");
        Store.User u = st.byMobile(mobile);
        if (u == null) throw fail("该手机号未注册");
        Store.Sms sms = st.sms.get(mobile);
        if (sms == null || !sms.code.equals(r.str("code"))) throw fail("验证码错误");
        st.sms.remove(mobile);
        String openId = r.str("openId");
        if (openId != null && !openId.isEmpty()) u.openId = openId;
        return s.login(u, r.str("equipmentInformation"));
    }

    Object loginByPwd(Req r) {
        Store.User u = st.byMobile(r.str("mobile"));
        if (u == null || u.pwd == null || !u.pwd.equalsIgnoreCase(r.str("loginPwd"))) throw fail("手机号或密码错误");
        return s.login(u, r.str("equipmentInformation"));
    }

    /** 未绑定的 openId 答 mobile 为空, 客户端随后走绑定手机号 */
    Object loginByWx(Req r) {
        String openId = r.str("openId");
        if (openId == null || openId.isEmpty()) throw fail("微信授权失败");
        for (Store.User u : st.users.values()) {
            if (openId.equals(u.openId)) return s.login(u, r.str("equipmentInformation"));
        }
        return m("mobile", "");
    }

    /** 这一步不带验证码: 只有该手机号的验证码已校验通过才允许 */
    Object retrievePassword(Req r) {
        String mobile = r.str("mobile");
        Store.User u = st.byMobile(mobile);
        if (u == null) throw fail("该手机号未注册");
        Store.Sms sms = st.sms.get(mobile);
        if (sms == null || !sms.verified) throw fail("请先验证手机号");
        st.sms.remove(mobile);
        u.pwd = r.str("loginPwd");
        return null;
    }

    Object checkNickname(Req r) {
        String name = r.str("nickName");
        if (name == null || name.trim().isEmpty()) throw fail("请输入昵称");
        if (nameTaken(name)) throw fail("该昵称已被使用");
        return null;
    }

    /** 注册 (手机号须已校验验证码), 邀请人得到邀请奖励 */
    Object register(Req r) {
        String mobile = r.str("mobile");
        if (mobile == null || st.byMobile(mobile) != null) throw fail("该手机号已注册");
        Store.Sms sms = st.sms.get(mobile);
        if (sms == null || !sms.verified) throw fail("请先验证手机号");
        // Reuses the nickname check, so an empty or taken name fails before the SMS entry is
        // removed or any user is created.
        checkNickname(r);
        String name = r.str("nickName");
        st.sms.remove(mobile);
        Store.User u = new Store.User();
        u.id = st.newUserId();
        u.mobile = mobile;
        u.pwd = r.str("loginPwd");
        u.openId = r.str("openId");
        u.nickName = name;
        u.headImagePath = r.str("headImagePath") == null ? "" : r.str("headImagePath");
        u.sex = r.str("sex");
        u.birthday = r.str("birthday");
        u.height = r.str("height");
        u.weight = r.str("weight");
        String label = r.str("label");
        if (label != null && !label.isEmpty()) u.labelIds.addAll(Arrays.asList(label.split(",")));
        u.created = System.currentTimeMillis();
        st.users.put(u.id, u);
        Store.User inviter = st.user(r.str("inviterId"));
        if (inviter != null) {
            u.inviterId = inviter.id;
            int star = Store.num(st.config.get("inviteStar"), 0);
            double amount = Store.num(st.config.get("inviteAmount"), 0);
            st.stars(inviter, star, "邀请好友奖励");
            inviter.inviteBonus += amount;
            inviter.inviteBonusTotal += amount;
            st.record(inviter, "INVITE", "邀请好友奖励", "+" + star, String.format("%.2f", amount)).message = "邀请了 " + u.nickName;
        }
        st.message(u.id, "欢迎加入", "欢迎你，" + u.nickName + "！完善资料、上传照片，让更多人认识你。");
        return s.login(u, r.str("equipmentInformation"));
    }

    Object logout(Req r) {
        me(r);
        st.tokens.remove(r.token);
        return null;
    }

    /** 上传的每个文件都保存下来, 地址由本服务按原样返回字节 */
    Object upload(Req r) {
        List<String> urls = new ArrayList<>();
        for (Req.Part part : r.parts) {
            if (part.filename == null) continue;
            // The extension is taken from the last dot, so "a.b.png" is stored with ".png". A
            // filename without a dot is stored with ".jpg".
            String ext = part.filename.contains(".") ? part.filename.substring(part.filename.lastIndexOf('.')) : ".jpg";
            String name = st.newId() + ext;
            st.uploads.put(name, part.data);
            urls.add(st.img(name));
        }
        if (urls.isEmpty()) throw fail("请选择图片");
        return m("url", urls.get(0), "imageList", urls);
    }

    /** type 为 MALE / FEMALE 时给通用标签和该性别的标签, ALL 或不传时给全部 */
    Object labels(Req r) {
        String type = r.str("type");
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] l : st.labels) {
            if (type == null || "ALL".equals(type) || "ALL".equals(l[2]) || type.equals(l[2])) {
                list.add(m("id", l[0], "name", l[1]));
            }
        }
        return list;
    }
}
