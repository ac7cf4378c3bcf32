package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一次请求: 查询参数、JSON 请求体、multipart 的文件, 以及 token 请求头.
 */
public class Req {

    public static class Part {
        public String filename;
        public byte[] data;
    }

    public final String token;
    public final Map<String, String> query = new HashMap<>();
    public JsonObject body = new JsonObject();
    public final List<Part> parts = new ArrayList<>();

    Req(HttpExchange ex, byte[] raw) {
        this.token = ex.getRequestHeaders().getFirst("token");
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) {
                    query.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
                }
            }
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            multipart(raw, type.substring(type.indexOf("boundary=") + 9));
        } else if (raw.length > 0) {
            JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (e.isJsonObject()) body = e.getAsJsonObject();
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** 查询参数或请求体里的字符串值; 没有时为 null */
    public String str(String name) {
        if (query.containsKey(name)) return query.get(name);
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** 请求体里的字符串数组 */
    public List<String> list(String name) {
        List<String> list = new ArrayList<>();
        JsonElement e = body.get(name);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : (JsonArray) e) list.add(item.getAsString());
        }
        return list;
    }

    public Double lat() {
        return Store.coord(str("lat"));
    }

    public Double lng() {
        return Store.coord(str("lng"));
    }

    private void multipart(byte[] raw, String boundary) {
        byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(raw, mark, 0);
        while (at >= 0) {
            int start = at + mark.length + 2;
            int next = indexOf(raw, mark, start);
            if (next < 0) break;
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            part.filename = param(head, "filename");
            part.data = Arrays.copyOfRange(raw, headEnd + 4, next - 2);
            parts.add(part);
            at = next;
        }
    }

    private static String param(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (data[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
