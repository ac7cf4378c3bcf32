package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 各组接口的共同部分: 当前用户、按 id 取用户、昵称查重、失败、筛选与关键字匹配.
 */
abstract class Routes {

    final BackendServer s;
    final Store st;

    Routes(BackendServer s) {
        this.s = s;
        this.st = s.store;
    }

    abstract void register();

    Store.User me(Req r) {
        return s.me(r);
    }

    static BackendServer.ApiError fail(String message) {
        return new BackendServer.ApiError("1", message);
    }

    boolean nameTaken(String name) {
        for (Store.User u : st.users.values()) {
            if (name.equals(u.nickName)) return true;
        }
        return false;
    }

    Store.User other(String id) {
        Store.User u = st.user(id);
        if (u == null) throw fail("用户不存在");
        return u;
    }

    /** 配对 / 附近 / pick 的筛选条件: 性别、年龄、身高、体重、距离 (km)、标签 */
    static boolean passes(Req r, Store.User u, Double lat, Double lng) {
        String sex = r.str("sex");
        if (sex != null && !sex.isEmpty() && !"ALL".equals(sex) && !sex.equals(u.sex)) return false;
        int age = Store.age(u.birthday);
        if (age < Store.num(r.str("ageStart"), 0) || age > Store.num(r.str("ageEnd"), 999)) return false;
        int height = Store.num(u.height, 0), weight = Store.num(u.weight, 0);
        if (height < Store.num(r.str("heightStart"), 0) || height > Store.num(r.str("heightEnd"), 999)) return false;
        if (weight < Store.num(r.str("weightStart"), 0) || weight > Store.num(r.str("weightEnd"), 999)) return false;
        String label = r.str("labelId");
        if (label != null && !label.isEmpty() && !"ALL".equals(label) && !u.labelIds.contains(label)) return false;
        Double km = Store.km(lat, lng, u.lat, u.lng);
        int distance = Store.num(r.str("distance"), 0);
        return distance <= 0 || km == null || km <= distance;
    }

    /** 关键字为空时都算; 否则 id 相同或昵称包含关键字 */
    static boolean named(Store.User u, String keyword) {
        return keyword == null || keyword.isEmpty() || u.id.equals(keyword)
                || (u.nickName != null && u.nickName.contains(keyword));
    }

    /** 按时间从新到旧 */
    static List<Map.Entry<String, Long>> newest(Map<String, Long> map) {
        List<Map.Entry<String, Long>> list = new ArrayList<>(map.entrySet());
        list.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        return list;
    }

    /** 一组用户 id 转成用户信息列表, 附上时间 (createTimeStr) 与提示文字 */
    List<Map<String, Object>> users(Iterable<Map.Entry<String, Long>> entries, Store.User viewer, Req r, String message) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Long> e : entries) {
            Store.User u = st.user(e.getKey());
            if (u == null || (viewer != null && st.blocked(viewer.id, u.id))) continue;
            Map<String, Object> map = st.userJson(u, viewer, r.lat(), r.lng());
            map.putAll(Store.m("createTimeStr", Store.time(e.getValue()), "message", message));
            list.add(map);
        }
        return list;
    }
}
