package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Part of the airline server stand-in: what the umetrip SDK stand-in (stubs/com/umetrip) asks in
 * doBusiness, as POST /umesdk/query/<bizCode> with the request as JSON. Flight status by flight
 * number and date (300027), by departure and arrival city and date, a page at a time (301028),
 * follow a flight (200304) and unfollow (200305). The status of a flight is worked out from the
 * schedules in data.json (the days it flies, its times) and the clock: planned, departed or arrived.
 */
public class UmesdkArea implements Area {
    static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private final AtomicLong nextSubId = new AtomicLong(1000);

    @Override
    public void register(AirlineServer server) {
        server.route("POST", "/umesdk/query/300027", this::byCode);
        server.route("POST", "/umesdk/query/301028", this::byArea);
        server.route("POST", "/umesdk/query/200304", this::follow);
        server.route("POST", "/umesdk/query/200305", this::unfollow);
    }

    /** The legs of a flight number on a date: {ptype "1", s2cFlightStatusReturnForSDKList}. */
    private Object byCode(Call call) throws ApiError {
        String code = required(call, "rflycode").toUpperCase();
        LocalDate date = date(required(call, "rdate"));
        List<Map<String, String>> legs = new ArrayList<>();
        for (JsonObject flight : flights(call)) {
            if (code.equals(flight.get("flightNo").getAsString()) && flies(flight, date)) {
                legs.add(status(call, flight, date));
            }
        }
        if (legs.isEmpty()) {
            throw new ApiError(404, "404", "没有查到航班 " + code);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("ptype", "1");
        answer.put("s2cFlightStatusReturnForSDKList", legs);
        return answer;
    }

    /** The flights between two cities (airport or city codes) on a date, in departure order, one page. */
    private Object byArea(Call call) throws ApiError {
        String from = required(call, "rstartcity").toUpperCase();
        String to = required(call, "rendcity").toUpperCase();
        LocalDate date = date(required(call, "rdate"));
        JsonElement pageField = call.json().get("page");
        int page = pageField == null || pageField.isJsonNull() ? 0 : pageField.getAsInt();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject flight : flights(call)) {
            if (inCity(call, flight.get("dep").getAsString(), from) && inCity(call, flight.get("arr").getAsString(), to)
                    && flies(flight, date)) {
                found.add(flight);
            }
        }
        found.sort((a, b) -> a.get("depTime").getAsString().compareTo(b.get("depTime").getAsString()));
        int pageCount = (found.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        if (found.isEmpty() || page < 0 || page >= pageCount) {
            throw new ApiError(404, "404", "没有查到航班");
        }
        List<Map<String, String>> list = new ArrayList<>();
        for (JsonObject flight : found.subList(page * PAGE_SIZE, Math.min(found.size(), (page + 1) * PAGE_SIZE))) {
            list.add(status(call, flight, date));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("page", page);
        answer.put("pageCount", pageCount);
        answer.put("flightList", list);
        return answer;
    }

    /** Follows a flight leg on a date: answers the new subscription (its subId and the leg). */
    private Object follow(Call call) throws ApiError {
        String code = required(call, "rflycode").toUpperCase();
        String dateText = required(call, "rdate");
        LocalDate date = date(dateText);
        String dep = required(call, "rstartcity").toUpperCase();
        String arr = required(call, "rendcity").toUpperCase();
        boolean exists = false;
        for (JsonObject flight : flights(call)) {
            exists |= code.equals(flight.get("flightNo").getAsString()) && dep.equals(flight.get("dep").getAsString())
                    && arr.equals(flight.get("arr").getAsString()) && flies(flight, date);
        }
        if (!exists) {
            throw new ApiError(404, "404", "没有查到航班 " + code);
        }
        Map<String, Object> subs = call.server.state.table("umesdkSubscriptions");
        long subId = nextSubId.incrementAndGet();
        JsonObject sub = new JsonObject();
        sub.addProperty("pflycode", code);
        sub.addProperty("pdate1", dateText);
        sub.addProperty("pcity1", dep);
        sub.addProperty("pcity2", arr);
        sub.addProperty("subId", subId);
        subs.put(String.valueOf(subId), sub);
        return sub;
    }

    /** Cancels the subscriptions in subidList: result 0 when all exist, else 1 (none cancelled). */
    private Object unfollow(Call call) throws ApiError {
        JsonElement ids = call.json().get("subidList");
        Map<String, Object> subs = call.server.state.table("umesdkSubscriptions");
        int result = 0;
        List<String> keys = new ArrayList<>();
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            result = 1;
        } else {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject sub = (JsonObject) subs.get(id.getAsString());
                if (sub == null) {
                    result = 1;
                } else {
                    keys.add(id.getAsString());
                }
            }
        }
        if (result == 0) {
            for (String key : keys) {
                subs.remove(key);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", result);
        return answer;
    }

    /** One leg's status on the date, from its schedule and the clock. */
    private static Map<String, String> status(Call call, JsonObject flight, LocalDate date) {
        LocalDateTime dep = date.atTime(java.time.LocalTime.parse(flight.get("depTime").getAsString()));
        LocalDateTime arr = date.atTime(java.time.LocalTime.parse(flight.get("arrTime").getAsString()));
        int offset = flight.has("arrDayOffset") ? flight.get("arrDayOffset").getAsInt() : 0;
        arr = arr.plusDays(offset);
        if (!arr.isAfter(dep)) {
            arr = arr.plusDays(1);
        }
        LocalDateTime now = LocalDateTime.now();
        Map<String, String> leg = new LinkedHashMap<>();
        leg.put("pflycode", flight.get("flightNo").getAsString());
        leg.put("pflydate", date.toString());
        leg.put("pairline", airline(call, flight.get("airline").getAsString()));
        leg.put("pairport1", flight.get("dep").getAsString());
        leg.put("pairport2", flight.get("arr").getAsString());
        leg.put("pcity1", cityName(call, flight.get("dep").getAsString()));
        leg.put("pcity2", cityName(call, flight.get("arr").getAsString()));
        leg.put("pplandeptime", dep.format(TIME));
        leg.put("pplanarrtime", arr.format(TIME));
        leg.put("pdeptime", now.isBefore(dep) ? "" : dep.format(TIME));
        leg.put("parrtime", now.isBefore(arr) ? "" : arr.format(TIME));
        leg.put("pstatus", now.isBefore(dep) ? "计划" : now.isBefore(arr) ? "起飞" : "到达");
        return leg;
    }

    private static List<JsonObject> flights(Call call) {
        List<JsonObject> all = new ArrayList<>();
        for (String name : new String[]{"domesticFlights", "internationalFlights"}) {
            for (JsonElement e : call.server.data.array(name)) {
                all.add(e.getAsJsonObject());
            }
        }
        return all;
    }

    private static boolean flies(JsonObject flight, LocalDate date) {
        int day = date.getDayOfWeek().getValue();
        for (JsonElement d : flight.getAsJsonArray("days")) {
            if (d.getAsInt() == day) {
                return true;
            }
        }
        return false;
    }

    /** True when the airport is the code itself or lies in the city with that city code. */
    private static boolean inCity(Call call, String airport, String code) {
        if (airport.equals(code)) {
            return true;
        }
        JsonObject city = city(call, airport);
        return city != null && code.equals(city.get("cityCode").getAsString());
    }

    private static JsonObject city(Call call, String airport) {
        for (JsonElement e : call.server.data.array("cities")) {
            if (airport.equals(e.getAsJsonObject().get("code").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String cityName(Call call, String airport) {
        JsonObject city = city(call, airport);
        return city == null ? airport : city.get("name").getAsString();
    }

    private static String airline(Call call, String code) {
        JsonArray airlines = call.server.data.array("airlines");
        for (JsonElement e : airlines) {
            if (code.equals(e.getAsJsonObject().get("code").getAsString())) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return code;
    }

    private static String required(Call call, String field) throws ApiError {
        String value = call.field(field);
        if (value == null || value.trim().isEmpty()) {
            throw ApiError.bad("400", "缺少 " + field);
        }
        return value.trim();
    }

    /** "yyyy-MM-dd" as the app sends it, or "yyyyMMdd". */
    private static LocalDate date(String text) throws ApiError {
        try {
            return text.length() == 8 ? LocalDate.parse(text, DateTimeFormatter.BASIC_ISO_DATE) : LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            throw ApiError.bad("400", "日期格式错误");
        }
    }
}
