package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.Store.m;

/**
 * 其它: 启动广告、版本、位置上报、关于、客服电话、常见问题、意见反馈、实名认证、用户设置,
 * 以及本服务自带的几张页面 (消息详情、常见问题、分享、邀请).
 */
class MiscRoutes extends Routes {

    MiscRoutes(BackendServer s) {
        super(s);
    }

    @Override
    void register() {
        s.get("common/getSysAdvertise", r -> m("img", st.img("ad.png"), "url", ""));
        s.get("common/queryVersion", r -> m("versionNumber", st.config.get("versionNumber"), "url", st.pageUrl("download"),
                "updateContent", st.config.get("updateContent"), "forceUpdate", st.config.get("forceUpdate")));
        s.post("common/init", this::position);
        s.get("common/getAboutUs", r -> m("log", st.img("logo.png"), "introduce", st.config.get("introduce")));
        s.get("common/getCustomerServiceMobile", r -> m("message", st.config.get("serviceMobile")));
        s.get("common/getSysQuestionList", this::questions);
        s.post("user/saveUserFeedback", this::feedback);
        s.post("common/getCheckFaceVerifyToken", this::faceToken);
        s.post("common/queryAuthenticationResult", this::faceResult);
        s.post("common/manualCertification", this::manual);
        s.post("userSet/getUserSet", r -> settings(me(r)));
        s.post("userSet/saveUserSet", this::saveSettings);
        s.get("page/message", this::messagePage);
        s.get("page/faq", this::faqPage);
        s.get("page/share", this::sharePage);
        s.get("page/invite", r -> new BackendServer.Html("邀请你加入", "好友 " + r.str("uid") + " 邀请你一起来玩，下载应用注册即可。"));
    }

    /** 位置上报: 别人看到的距离由它计算 */
    Object position(Req r) {
        Store.User u = me(r);
        if (r.lat() != null && r.lng() != null) {
            u.lat = r.lat();
            u.lng = r.lng();
        }
        return null;
    }

    Object questions(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] q : st.questions) {
            list.add(m("id", q[0], "title", q[1], "contentUrl", st.pageUrl("faq?id=" + q[0])));
        }
        return Store.page(list, r.str("currentPage"), r.str("pageSize"));
    }

    Object feedback(Req r) {
        Store.User u = me(r);
        if (r.str("content") == null || r.str("content").trim().isEmpty()) throw fail("请输入反馈内容");
        st.feedback.add(new String[]{u.id, r.str("content"), String.join(",", r.list("imgs")), Store.time(System.currentTimeMillis())});
        return null;
    }

    /** 人脸认证的票据; 结果由测试通过 BackendServer.setVerification 给出 */
    Object faceToken(Req r) {
        Store.User u = me(r);
        u.bizId = "B" + st.newId();
        return m("bizId", u.bizId, "verifyToken", UUID.randomUUID().toString().replace("-", ""));
    }

    Object faceResult(Req r) {
        Store.User u = me(r);
        if (u.bizId == null || !u.bizId.equals(r.str("bizId")) || !Boolean.TRUE.equals(u.faceResult)) {
            throw fail("实名认证未通过");
        }
        u.authenticationState = "AUTHENTICATED";
        return null;
    }

    /** 人工认证: 进入审核中 */
    Object manual(Req r) {
        Store.User u = me(r);
        if ("AUTHENTICATED".equals(u.authenticationState)) throw fail("你已完成实名认证");
        u.authenticationState = "AUTHENTICATING";
        return null;
    }

    Map<String, Object> settings(Store.User u) {
        return m("videoFees", u.videoFees, "videoMin", st.config.get("videoMin"), "videoMax", st.config.get("videoMax"),
                "addFriendVerification", u.addFriendVerification, "videoNotFaze", u.videoNotFaze, "dmsNotFaze", u.dmsNotFaze);
    }

    Object saveSettings(Req r) {
        Store.User u = me(r);
        if (r.str("videoFees") != null) u.videoFees = String.valueOf(Store.num(r.str("videoFees"), Integer.parseInt(u.videoFees)));
        if (r.str("addFriendVerification") != null) u.addFriendVerification = r.str("addFriendVerification");
        if (r.str("dmsNotFaze") != null) u.dmsNotFaze = r.str("dmsNotFaze");
        if (r.str("videoNotFaze") != null) u.videoNotFaze = r.str("videoNotFaze");
        return settings(u);
    }

    Object messagePage(Req r) {
        for (Store.SysMessage msg : st.sysMessages) {
            if (msg.id.equals(r.str("id"))) return new BackendServer.Html(msg.title, msg.simpleText);
        }
        return new BackendServer.Html("消息", "消息不存在");
    }

    Object faqPage(Req r) {
        for (String[] q : st.questions) {
            if (q[0].equals(r.str("id"))) return new BackendServer.Html(q[1], q[2]);
        }
        return new BackendServer.Html("常见问题", "问题不存在");
    }

    Object sharePage(Req r) {
        Store.Post p = st.post(r.str("dynamicId"));
        if (p == null) return new BackendServer.Html("动态", "动态不存在");
        return new BackendServer.Html(st.user(p.userId).nickName + " 的动态", p.message == null ? "" : p.message);
    }
}
