/*
 * Runs every registered route against one in-memory Store on a loopback HttpServer. start() binds
 * the server, seeds the store and lets each Routes class add handlers keyed by "METHOD path"
 * before it starts listening. A request is first matched against uploaded images, then against a
 * queued failure, and only then against the routes. Handlers and the test hooks all hold the store
 * lock, so they never interleave.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.rong.imlib.RongCloudServer;

/**
 * 替身: 应用后台 (ApiService 的全部接口). 一个 127.0.0.1 上的内存 HTTP 服务, 按 {code, data, message}
 * 应答, 保存应用发来的数据并据此作答. 短信验证码随机生成, 打印到日志 (System.out 与 log()).
 * 订单始终未支付; 只有测试自己调用本类的方法才能标记支付、开通 VIP、冻结账号或给出认证结果.
 */
public class BackendServer {

    /** 一个接口的处理: 返回 data (null 记作 {}) 或抛出 ApiError */
    public interface Route {
        Object handle(Req r);
    }

    /** 业务失败: code "2" 登录失效, "3" 账号冻结, 其它为可读的 message */
    public static class ApiError extends RuntimeException {
        public final String code;

        public ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** 直接以 HTML 返回的页面 (消息详情、常见问题、分享、邀请) */
    public static class Html {
        final String text;

        Html(String title, String body) {
            title = escape(title);
            text = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                    + "</h3><p>" + escape(body) + "</p></body></html>";
        }

        static String escape(String s) {
            return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        }
    }

    public final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private final List<String> log = new ArrayList<>();
    private final Map<String, Object[]> failures = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;
    private boolean echo;

    public static BackendServer start() {
        return start(0);
    }

    /** 在 127.0.0.1 的指定端口 (0 为任一空闲端口) 启动 */
    public static BackendServer start(int port) {
        BackendServer server = new BackendServer();
        try {
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.http.createContext("/", server::handle);
        // getPort gives the port actually bound, so with port 0 the URL carries the port the
        // system picked.
        server.store.baseUrl = "http://127.0.0.1:" + server.http.getAddress().getPort() + "/";
        server.store.seed();
        new AccountRoutes(server).register();
        new ProfileRoutes(server).register();
        new PostRoutes(server).register();
        new SocialRoutes(server).register();
        new ChatRoutes(server).register();
        new WalletRoutes(server).register();
        new MiscRoutes(server).register();
        server.http.start();
        return server;
    }

    /** ApiService 路径的前缀, 以 "/" 结尾 */
    public String baseUrl() {
        return store.baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    /** 日志的副本: 每个请求一行, 以及 "SMS mobile=<手机号> code=<6位验证码>" */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    void log(String line, boolean print) {
        synchronized (log) {
            log.add(line);
        }
        if (print || echo) {
            System.out.println("[backend] " + line);
        }
    }

    void get(String path, Route route) {
        routes.put("GET " + path, route);
    }

    void post(String path, Route route) {
        routes.put("POST " + path, route);
    }

    // ---- 会话 ----
    /** 当前登录的用户: 未知 token 为 "2", 冻结账号为 "3"; 顺便记下活跃时间 */
    Store.User me(Req r) {
        Store.User u = store.user(r.token == null ? null : store.tokens.get(r.token));
        if (u == null) {
            throw new ApiError("2", "登录已失效，请重新登录");
        }
        if (u.frozen) {
            throw new ApiError("3", store.config.get("serviceMobile"));
        }
        u.lastActive = System.currentTimeMillis();
        return u;
    }

    /** 登录: 冻结账号为 "3"; 发新 token, 并把 IM token 登记到 IM 替身 */
    Map<String, Object> login(Store.User u, String equipmentInformation) {
        if (u.frozen) {
            throw new ApiError("3", store.config.get("serviceMobile"));
        }
        if (u.imToken == null) {
            u.imToken = "im" + UUID.randomUUID().toString().replace("-", "");
        }
        RongCloudServer.registerToken(u.imToken, u.id);
        String token = UUID.randomUUID().toString().replace("-", "");
        store.tokens.put(token, u.id);
        u.lastActive = System.currentTimeMillis();
        if (equipmentInformation != null) u.equipmentInformation = equipmentInformation;
        return store.loginJson(u, token);
    }

    // ---- 测试钩子 (不是应用的接口) ----
    /** 标记订单已支付, 并记入星星或 VIP */
    public void markOrderPaid(String orderNo) {
        synchronized (store) {
            Store.Order o = store.orders.get(orderNo);
            Store.User u = store.user(o.userId);
            o.paid = true;
            if ("VIP".equals(o.orderType)) {
                for (String[] plan : store.vipPlans) {
                    if (plan[0].equals(o.productId)) makeVip(u.id, Integer.parseInt(plan[3]));
                }
            } else {
                for (String[] price : store.starPrices) {
                    if (price[0].equals(o.productId)) store.stars(u, Integer.parseInt(price[2]), "充值");
                }
                Store.User inviter = store.user(u.inviterId);
                if (inviter != null) {
                    // Strips the percent sign before parsing, so with a config value of "10%" and
                    // an order of "30" the inviter earns 3.0.
                    double bonus = Double.parseDouble(o.money) * Store.num(store.config.get("inviteRechargeCommission").replace("%", ""), 0) / 100;
                    inviter.inviteBonus += bonus;
                    inviter.inviteBonusTotal += bonus;
                    store.record(inviter, "INVITE", "好友充值佣金", null, String.format("%.2f", bonus)).message = u.nickName + " 充值";
                }
            }
        }
    }

    public void makeVip(String userId, int days) {
        synchronized (store) {
            Store.User u = store.user(userId);
            // Extends from the later of now and the current expiry. For example, 30 days adds
            // 2,592,000,000 ms.
            u.vipUntil = Math.max(u.vipUntil, System.currentTimeMillis()) + days * 86400000L;
        }
    }

    public void setFrozen(String userId, boolean frozen) {
        synchronized (store) {
            store.user(userId).frozen = frozen;
        }
    }

    /** 认证结果: 人脸认证的查询从此按它作答, 人工认证中的用户随之变为已认证或失败 */
    public void setVerification(String userId, boolean passed) {
        synchronized (store) {
            Store.User u = store.user(userId);
            u.faceResult = passed;
            if ("AUTHENTICATING".equals(u.authenticationState)) {
                u.authenticationState = passed ? "AUTHENTICATED" : "SHIBAI";
            }
        }
    }

    /** 让另一位用户 (如预置用户) 进入随聊队列, type 为 ALL / MALE / FEMALE */
    public void queueRandomChat(String userId, String type) {
        synchronized (store) {
            store.chatQueue.put(userId, type);
        }
    }

    /** 下一次对该路径的请求改答给定的 HTTP 状态与内容; status 为 0 时只发出 body 就断开 (应答不完整) */
    public void failNext(String path, int status, String body) {
        synchronized (failures) {
            failures.put(path, new Object[]{status, body});
        }
    }

    // ---- HTTP ----
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            byte[] raw = ex.getRequestBody().readAllBytes();
            // Serves uploaded bytes by the name after the first slash, so
            // "img.photohost.example/ab12.png" looks up "ab12.png" and is sent as image/png. An
            // unknown name gives 404 with no body.
            if (path.startsWith("img.photohost.example/")) {
                byte[] bytes;
                synchronized (store) {
                    bytes = store.uploads.get(path.substring(path.indexOf('/') + 1));
                }
                send(ex, bytes == null ? 404 : 200, path.endsWith(".png") ? "image/png" : "image/jpeg",
                        bytes == null ? new byte[0] : bytes);
                return;
            }
            Object[] failure;
            synchronized (failures) {
                // Removing the entry makes a queued failure one-shot: only the next request to
                // that path gets it.
                failure = failures.remove(path);
            }
            if (failure != null) {
                log(ex.getRequestMethod() + " " + path + " -> HTTP " + failure[0], false);
                byte[] body = ((String) failure[1]).getBytes(StandardCharsets.UTF_8);
                if ((int) failure[0] == 0) {
                    // 声明的长度多于发出的内容, 关闭时连接随之断开
                    ex.sendResponseHeaders(200, body.length + 1);
                    ex.getResponseBody().write(body);
                } else {
                    send(ex, (int) failure[0], "application/json; charset=utf-8", body);
                }
                return;
            }
            Route route = routes.get(ex.getRequestMethod() + " " + path);
            Map<String, Object> envelope = new HashMap<>();
            if (route == null) {
                log(ex.getRequestMethod() + " " + path + " -> 404", false);
                send(ex, 404, "text/plain; charset=utf-8", "接口不存在".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object data;
            try {
                synchronized (store) {
                    data = route.handle(new Req(ex, raw));
                }
                envelope.put("code", "0");
                envelope.put("data", data == null ? new HashMap<>() : data);
                envelope.put("message", "成功");
            } catch (ApiError e) {
                data = null;
                envelope.put("code", e.code);
                envelope.put("message", e.getMessage());
            }
            log(ex.getRequestMethod() + " " + path + " -> " + envelope.get("code"), false);
            // An Html result skips the JSON envelope, though the logged code is still "0".
            if (data instanceof Html) {
                send(ex, 200, "text/html; charset=utf-8", ((Html) data).text.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // For HttpServer, a length of -1 means no body, so empty bytes give a bodyless response.
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** 单独运行: 参数为端口 (省略时取空闲端口), 打印基准地址后一直服务 */
    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.echo = true;
        System.out.println("[backend] 后台替身已启动: " + server.baseUrl());
    }
}
