package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Store.m;

/**
 * 动态与 pick: 某人的动态、好友动态、推荐 / 附近动态、点赞、删除、发布、置顶, pick 照片墙与发布.
 */
class PostRoutes extends Routes {

    PostRoutes(BackendServer s) {
        super(s);
    }

    @Override
    void register() {
        s.post("dynamic/getDynamicList", this::userPosts);
        s.post("dynamic/getFriendDynamicList", this::friendPosts);
        s.post("find/findRecommendDynamic", this::recommend);
        s.post("find/findNearbyDynamic", this::nearby);
        s.get("dynamic/praiseDynamic", r -> praise(r, true));
        s.get("dynamic/cancelPraise", r -> praise(r, false));
        s.get("dynamic/deleteDynamic", this::delete);
        s.post("dynamic/releaseDynamic", this::publish);
        s.post("dynamic/getStickyDynamicStars", r -> m("message", st.config.get("stickyStar")));
        s.post("dynamic/stickyDynamic", this::pin);
        s.post("pick/getPickList", this::picks);
        s.post("pick/releasePick", this::releasePick);
    }

    List<Map<String, Object>> json(List<Store.Post> posts, Store.User viewer, Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Post p : Store.page(posts, r.str("currentPage"), r.str("pageSize"))) {
            list.add(st.postJson(p, viewer, r.lat(), r.lng()));
        }
        return list;
    }

    /** 别人能看到的动态, 新的在前 */
    List<Store.Post> visible(Store.User viewer) {
        List<Store.Post> list = new ArrayList<>();
        for (Store.Post p : st.posts) {
            if (!st.blocked(viewer.id, p.userId)) list.add(0, p);
        }
        return list;
    }

    Object userPosts(Req r) {
        Store.User viewer = me(r);
        other(r.str("userId"));
        return json(st.postsOf(r.str("userId")), viewer, r);
    }

    /** 好友与关注的人的动态 */
    Object friendPosts(Req r) {
        Store.User u = me(r);
        List<Store.Post> list = new ArrayList<>();
        for (Store.Post p : visible(u)) {
            if (Store.has(st.friends, u.id, p.userId) || Store.has(st.follows, u.id, p.userId)) list.add(p);
        }
        return json(list, u, r);
    }

    /** 置顶中的在前, 其余按时间 */
    Object recommend(Req r) {
        Store.User u = me(r);
        long now = System.currentTimeMillis();
        List<Store.Post> list = visible(u);
        list.sort(Comparator.comparing((Store.Post p) -> p.pinnedUntil > now ? 0 : 1));
        return json(list, u, r);
    }

    /** 按作者离我的距离, 没有位置的在后 */
    Object nearby(Req r) {
        Store.User u = me(r);
        List<Store.Post> list = visible(u);
        list.sort(Comparator.comparing((Store.Post p) -> {
            Store.User a = st.user(p.userId);
            Double km = Store.km(r.lat(), r.lng(), a.lat, a.lng);
            return km == null ? Double.MAX_VALUE : km;
        }));
        return json(list, u, r);
    }

    Store.Post post(String id) {
        Store.Post p = st.post(id);
        if (p == null) throw fail("动态不存在");
        return p;
    }

    Object praise(Req r, boolean on) {
        Store.User u = me(r);
        Store.Post p = post(r.str("id"));
        if (on) {
            p.praises.putIfAbsent(u.id, System.currentTimeMillis());
        } else {
            p.praises.remove(u.id);
        }
        return null;
    }

    Object delete(Req r) {
        Store.User u = me(r);
        Store.Post p = post(r.str("id"));
        if (!p.userId.equals(u.id)) throw fail("只能删除自己的动态");
        st.posts.remove(p);
        return null;
    }

    Object publish(Req r) {
        Store.User u = me(r);
        List<String> images = r.list("imageList");
        if (images.isEmpty()) throw fail("请至少选择一张图片");
        Store.Post p = new Store.Post();
        p.id = st.newId();
        p.userId = u.id;
        p.message = r.str("message");
        p.images.addAll(images);
        p.time = System.currentTimeMillis();
        st.posts.add(p);
        return null;
    }

    /** 置顶自己的动态 24 小时, 扣星星 */
    Object pin(Req r) {
        Store.User u = me(r);
        Store.Post p = post(r.str("id"));
        if (!p.userId.equals(u.id)) throw fail("只能置顶自己的动态");
        st.stars(u, -Store.num(st.config.get("stickyStar"), 0), "置顶动态");
        p.pinnedUntil = System.currentTimeMillis() + 24 * 3600000L;
        return null;
    }

    /** pick 照片墙: 按发布者筛选, 新的在前 */
    Object picks(Req r) {
        Store.User u = me(r);
        List<Map<String, Object>> list = new ArrayList<>();
        List<Store.Pick> all = new ArrayList<>();
        for (Store.Pick p : st.picks) {
            Store.User owner = st.user(p.userId);
            if (!st.blocked(u.id, owner.id) && passes(r, owner, r.lat(), r.lng())) all.add(0, p);
        }
        for (Store.Pick p : Store.page(all, r.str("currentPage"), r.str("pageSize"))) {
            list.add(st.pickJson(p, u, r.lat(), r.lng()));
        }
        return list;
    }

    Object releasePick(Req r) {
        Store.User u = me(r);
        String image = r.str("image");
        if (image == null || image.isEmpty()) throw fail("请选择一张照片");
        Store.Pick p = new Store.Pick();
        p.id = st.newId();
        p.userId = u.id;
        p.image = image;
        p.time = System.currentTimeMillis();
        st.picks.add(p);
        return null;
    }
}
