package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the airline server stand-in: the message centre and the app lock. The message list of a
 * device (QUERYMSGLIST, GET /api/messages): its flight messages (kept under the device's key, the
 * app's user_key), the ticket messages of the user logged in on it, and every service notice, each
 * with its read state. The service notices are the announcements of data.json; other messages come
 * from {@link #send}, which the server calls when it has news for someone and which gives the
 * payload of the push message that tells the app. The announcement page (HELP_CENTER_DETAIL,
 * GET /h5/help/detail?announcementId=...) and the login-password check before the app lock
 * changes (URL_CHECK_PWD, POST /api/user/password/verify with {"password"}).
 */
public class MessageArea implements Area {
    static final String TABLE = "messages";
    static final String TYPE_FLIGHT = "0";
    static final String TYPE_TICKET = "1";
    static final String TYPE_NOTICE = "2";

    @Override
    public void register(AirlineServer server) {
        for (JsonElement e : server.data.array("notices")) {
            JsonObject n = e.getAsJsonObject();
            if ("announcement".equals(StartArea.string(n, "type"))) {
                long time = LocalDate.parse(StartArea.string(n, "date")).atStartOfDay(ZoneId.systemDefault())
                        .toInstant().toEpochMilli();
                store(server, TYPE_NOTICE, "", StartArea.string(n, "title"), StartArea.string(n, "content"),
                        StartArea.string(n, "id"), null, time);
            }
        }
        server.route("GET", "/api/messages", this::messages);
        server.route("GET", "/h5/help/detail", this::announcement);
        server.route("POST", "/api/user/password/verify", this::verifyPassword);
    }

    /**
     * A new message for someone: type "0" flight (owner: the device's key), "1" ticket (owner: the
     * user's userName) or "2" notice (for all). Stores it unread and gives the push payload that
     * announces it, {"type","title","content"}, as JSON.
     */
    public static String send(AirlineServer server, String type, String owner, String title, String content,
                              String businessId, String businessTime) {
        store(server, type, TYPE_NOTICE.equals(type) ? "" : owner, title, content, businessId, businessTime,
                System.currentTimeMillis());
        Map<String, String> push = new LinkedHashMap<>();
        push.put("type", type);
        push.put("title", title);
        push.put("content", content);
        return server.gson.toJson(push);
    }

    private static void store(AirlineServer server, String type, String owner, String title, String content,
                              String businessId, String businessTime, long createTime) {
        Map<String, Object> table = server.state.table(TABLE);
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("type", type);
        message.put("isRead", 0);
        message.put("userName", owner);
        message.put("title", title);
        message.put("context", content);
        message.put("businessId", businessId);
        message.put("businessTime", businessTime);
        message.put("createTime", createTime);
        synchronized (table) {
            int id = table.size() + 1;
            message.put("id", id);
            table.put(String.valueOf(id), message);
        }
    }

    /** The device's messages, newest first: its flights, its logged-in user's tickets, all notices. */
    @SuppressWarnings("unchecked")
    private Object messages(Call call) throws ApiError {
        JsonObject device = call.device();
        String deviceKey = StartArea.string(device, "ykKey");
        String userName = loggedInUser(call);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object o : call.server.state.table(TABLE).values()) {
            Map<String, Object> m = (Map<String, Object>) o;
            String type = (String) m.get("type");
            String owner = (String) m.get("userName");
            boolean mine = TYPE_NOTICE.equals(type)
                    || (TYPE_FLIGHT.equals(type) && owner != null && owner.equals(deviceKey))
                    || (TYPE_TICKET.equals(type) && owner != null && owner.equals(userName));
            if (mine) {
                list.add(m);
            }
        }
        list.sort(Comparator.comparingLong((Map<String, Object> m) -> (Long) m.get("createTime")).reversed());
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("data", list);
        return answer;
    }

    /** The userName of the user with a live session on the calling device, or null. */
    private static String loggedInUser(Call call) {
        String token = call.header("DeviceToken");
        long now = System.currentTimeMillis();
        ServerState.Session latest = null;
        for (ServerState.Session s : call.server.state.sessions.values()) {
            if (token != null && token.equals(s.deviceToken) && s.expiresAt > now
                    && (latest == null || s.expiresAt > latest.expiresAt)) {
                latest = s;
            }
        }
        JsonObject user = latest == null ? null : call.server.state.users.get(latest.userId);
        return user == null ? null : StartArea.string(user, "userName");
    }

    /** The page of one service notice. */
    private Object announcement(Call call) throws ApiError {
        if (call.param("id") != null) {
            return HelpArea.topic(call);
        }
        String id = call.param("announcementId");
        for (JsonElement e : call.server.data.array("notices")) {
            JsonObject n = e.getAsJsonObject();
            if (id != null && id.equals(StartArea.string(n, "id"))) {
                return "<html><head><meta charset=\"utf-8\"><title>" + escape(StartArea.string(n, "title"))
                        + "</title></head><body><h3>" + escape(StartArea.string(n, "title")) + "</h3><p>"
                        + escape(StartArea.string(n, "date")) + "</p><p>" + escape(StartArea.string(n, "content"))
                        + "</p></body></html>";
            }
        }
        throw new ApiError(404, "404", "没有这条公告: " + id);
    }

    /**
     * The logged-in user's password again: code "0" when it is right; otherwise a code and msg
     * that the app shows ({"code","msg"}, as SafePwdSetFragment reads them).
     */
    private Object verifyPassword(Call call) throws ApiError {
        JsonObject user = call.user();
        String password = call.field("password");
        Map<String, String> answer = new LinkedHashMap<>();
        if (password == null || password.isEmpty()) {
            answer.put("code", "400");
            answer.put("msg", "请输入登录密码");
        } else if (!password.equals(StartArea.string(user, "password"))) {
            answer.put("code", "401");
            answer.put("msg", "登录密码错误");
        } else {
            answer.put("code", "0");
            answer.put("msg", "验证成功");
        }
        return answer;
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
