package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the airline server stand-in: what the start and home screens call. Device registration
 * (DEVICETOKEN), the holiday calendar (UEL_DATE_CALENDAR), the notice pop-up (SEARCH_POP_CONTENT)
 * and the password-age check (CHECK_PASSWORD).
 */
public class StartArea implements Area {

    @Override
    public void register(AirlineServer server) {
        server.route("POST", "/api/devicetoken", this::deviceToken);
        server.route("GET", "/api/calendar/holidays", this::holidays);
        server.route("POST", "/api/notice/pop", this::popNotice);
        server.route("POST", "/api/user/password/age", this::passwordAge);
    }

    /**
     * Registers a device: a new 32-character DeviceToken for each registration, and the device's
     * key (ykKey), the same for every registration of one device id.
     */
    private Object deviceToken(Call call) throws ApiError {
        JsonObject info = call.json();
        String type = string(info, "deviceType");
        if (type == null || type.isEmpty()) {
            throw ApiError.bad("400001", "缺少设备类型");
        }
        String deviceId = string(info, "deviceId");
        String token = ServerState.token();
        String key = deviceId == null || deviceId.isEmpty()
                ? ServerState.hex(8)
                : call.server.state.deviceKeys.computeIfAbsent(deviceId, id -> ServerState.hex(8));
        JsonObject device = info.deepCopy();
        device.addProperty("ykKey", key);
        call.server.state.devices.put(token, device);
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("deviceToken", token);
        answer.put("ykKey", key);
        return answer;
    }

    /**
     * The holidays from a month back to a year ahead of today, by date ("yyyy-MM-dd"), each with
     * its name ("holiday") and its mark ("sign": 休 a day off, 班 a working day), as the calendars read them.
     */
    private Object holidays(Call call) throws ApiError {
        call.device();
        LocalDate today = LocalDate.now();
        LocalDate from = today.minusMonths(1);
        LocalDate to = today.plusYears(1);
        Map<String, Map<String, String>> answer = new LinkedHashMap<>();
        for (JsonElement e : call.server.data.array("holidays")) {
            JsonObject h = e.getAsJsonObject();
            LocalDate date = LocalDate.parse(h.get("date").getAsString());
            if (!date.isBefore(from) && !date.isAfter(to)) {
                Map<String, String> day = new LinkedHashMap<>();
                day.put("holiday", string(h, "holiday"));
                day.put("sign", string(h, "sign"));
                answer.put(date.toString(), day);
            }
        }
        return call.server.gson.toJson(answer);
    }

    /** The notice to pop up on the home screen: the first one in force today, if any. */
    private Object popNotice(Call call) throws ApiError {
        call.device();
        String today = LocalDate.now().toString();
        Map<String, Object> answer = new LinkedHashMap<>();
        for (JsonElement e : call.server.data.array("notices")) {
            JsonObject n = e.getAsJsonObject();
            String from = string(n, "from");
            String to = string(n, "to");
            boolean inForce = n.has("pop") && n.get("pop").getAsBoolean()
                    && (from == null || from.compareTo(today) <= 0)
                    && (to == null || to.compareTo(today) >= 0);
            if (inForce) {
                answer.put("pop", true);
                answer.put("title", string(n, "title"));
                answer.put("content", string(n, "content"));
                return call.server.gson.toJson(answer);
            }
        }
        answer.put("pop", false);
        return call.server.gson.toJson(answer);
    }

    /**
     * Whether the logged-in user's password is still young enough: result "0" when it was last
     * changed more than passwordMaxAgeDays ago (the app then asks for a new one), "1" otherwise.
     */
    private Object passwordAge(Call call) throws ApiError {
        JsonObject user = call.user();
        int maxAge = call.server.data.number("passwordMaxAgeDays", 90);
        String changed = string(user, "passwordChanged");
        boolean stale = changed == null || LocalDate.parse(changed).plusDays(maxAge).isBefore(LocalDate.now());
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("result", stale ? "0" : "1");
        answer.put("message", stale ? "您的密码已超过" + maxAge + "天未修改，请修改密码" : "");
        return answer;
    }

    static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
