package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the airline server stand-in: the international flight recommendations
 * (IntlFlightRecListActivity) over data.json's "internationalFlights". Both endpoints serve a
 * logged-in user or a phone that did the quick login (ProvidersArea's SERVICE_FAST_LOGIN) on the
 * device; others get code "1".
 *
 * GET_UUID_URL (POST /api/intl/uuid): a new limit key for the device ({"uuid": ...}); the key given
 * before no longer counts. INTL_FLIGHT_REC_URL (POST /api/intl/recommend): takes the latest key once
 * (any other key is a "重复请求" error) and answers RecListResp: code 0 with, per outbound flight on
 * the day, its segment and the travels (one way: its cabins' prices with tax; round trip: each
 * return flight of the return day with the cheapest cabin both flights have); code 1 with msg for
 * a search it cannot run (flight type, legs, cities, dates).
 */
public class IntlArea implements Area {
    private static final String LIMIT_KEYS = "intlLimitKeys";

    @Override
    public void register(AirlineServer server) {
        server.route("POST", "/api/intl/uuid", this::uuid);
        server.route("POST", "/api/intl/recommend", this::recommend);
    }

    /** The device's quick-login phone or, failing that, its logged-in user (else codes "1"/"2"). */
    private static void searcher(Call call) throws ApiError {
        call.device();
        if (!call.server.state.table(ProvidersArea.FAST_LOGINS).containsKey(call.header("DeviceToken"))) {
            call.user();
        }
    }

    private Object uuid(Call call) throws ApiError {
        searcher(call);
        String uuid = ServerState.hex(16);
        call.server.state.table(LIMIT_KEYS).put(call.header("DeviceToken"), uuid);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("uuid", uuid);
        return answer;
    }

    private Object recommend(Call call) throws ApiError {
        searcher(call);
        JsonObject q = call.json();
        String key = StartArea.string(q, "limitKey");
        if (key == null || !call.server.state.table(LIMIT_KEYS).remove(call.header("DeviceToken"), key)) {
            throw ApiError.bad("qk_04", "重复请求，请重新查询");
        }
        String type = StartArea.string(q, "flightType");
        JsonArray legs = q.has("tripConditions") && q.get("tripConditions").isJsonArray()
                ? q.getAsJsonArray("tripConditions") : new JsonArray();
        if (!("OW".equals(type) && legs.size() == 1) && !("RT".equals(type) && legs.size() == 2)) {
            return failed("查询条件不完整");
        }
        List<List<JsonObject>> found = new ArrayList<>();
        LocalDate previous = LocalDate.now();
        for (JsonElement e : legs) {
            JsonObject leg = e.getAsJsonObject();
            String dep = StartArea.string(leg, "depcity");
            String arr = StartArea.string(leg, "arrcity");
            if (cities(call.server, dep).isEmpty() || cities(call.server, arr).isEmpty()) {
                return failed("城市不存在: " + (cities(call.server, dep).isEmpty() ? dep : arr));
            }
            LocalDate day;
            try {
                day = LocalDate.parse(String.valueOf(StartArea.string(leg, "depDate")));
            } catch (DateTimeParseException ex) {
                return failed("日期格式错误");
            }
            if (day.isBefore(previous)) {
                return failed(found.isEmpty() ? "出发日期不能早于今天" : "返程日期不能早于去程日期");
            }
            previous = day;
            found.add(flights(call.server, dep, arr, day));
        }
        List<Map<String, Object>> firstSegments = new ArrayList<>();
        for (JsonObject out : found.get(0)) {
            List<Map<String, Object>> travels = new ArrayList<>();
            if (found.size() == 1) {
                for (JsonElement c : out.getAsJsonArray("cabins")) {
                    travels.add(travel(segment(call.server, out), fare(c.getAsJsonObject())));
                }
            } else {
                for (JsonObject back : found.get(1)) {
                    Integer cheapest = null;
                    for (JsonElement c : out.getAsJsonArray("cabins")) {
                        JsonObject same = cabin(back, StartArea.string(c.getAsJsonObject(), "cabin"));
                        if (same != null) {
                            int price = fare(c.getAsJsonObject()) + fare(same);
                            cheapest = cheapest == null ? price : Math.min(cheapest, price);
                        }
                    }
                    if (cheapest != null) {
                        travels.add(travel(segment(call.server, back), cheapest));
                    }
                }
            }
            if (!travels.isEmpty()) {
                Map<String, Object> first = new LinkedHashMap<>();
                first.put("firstSegment", segment(call.server, out));
                first.put("travels", travels);
                firstSegments.add(first);
            }
        }
        Map<String, Object> recommend = new LinkedHashMap<>();
        recommend.put("firstSegments", firstSegments);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 0);
        answer.put("msg", "");
        answer.put("iTravelsRecommend", recommend);
        return answer;
    }

    private static Map<String, Object> failed(String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 1);
        answer.put("msg", msg);
        return answer;
    }

    /** The airports of a city or airport code. */
    private static List<JsonObject> cities(AirlineServer server, String code) {
        List<JsonObject> airports = new ArrayList<>();
        for (JsonElement e : server.data.array("cities")) {
            JsonObject c = e.getAsJsonObject();
            if (code != null && (code.equalsIgnoreCase(StartArea.string(c, "code")) || code.equalsIgnoreCase(StartArea.string(c, "cityCode")))) {
                airports.add(c);
            }
        }
        return airports;
    }

    /** The international flights between the two cities operating that day (copies carrying the day), by departure time. */
    private static List<JsonObject> flights(AirlineServer server, String dep, String arr, LocalDate day) {
        List<JsonObject> flights = new ArrayList<>();
        for (JsonElement e : server.data.array("internationalFlights")) {
            JsonObject f = e.getAsJsonObject();
            if (has(cities(server, dep), StartArea.string(f, "dep")) && has(cities(server, arr), StartArea.string(f, "arr"))) {
                for (JsonElement d : f.getAsJsonArray("days")) {
                    if (d.getAsInt() == day.getDayOfWeek().getValue()) {
                        JsonObject copy = f.deepCopy();
                        copy.addProperty("day", day.toString());
                        flights.add(copy);
                    }
                }
            }
        }
        flights.sort((a, b) -> StartArea.string(a, "depTime").compareTo(StartArea.string(b, "depTime")));
        return flights;
    }

    private static boolean has(List<JsonObject> airports, String code) {
        for (JsonObject a : airports) {
            if (code.equals(StartArea.string(a, "code"))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject cabin(JsonObject flight, String code) {
        for (JsonElement c : flight.getAsJsonArray("cabins")) {
            if (code.equals(StartArea.string(c.getAsJsonObject(), "cabin"))) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    private static int fare(JsonObject cabin) {
        return cabin.get("price").getAsInt() + cabin.get("tax").getAsInt();
    }

    private static Map<String, Object> travel(Map<String, Object> segment, int price) {
        Map<String, Object> prices = new LinkedHashMap<>();
        prices.put("gpPrice", price);
        Map<String, Object> travel = new LinkedHashMap<>();
        travel.put("segments", segment);
        travel.put("prices", prices);
        return travel;
    }

    /** A direct segment of one flight; it can be ordered while one of its cabins has seats. */
    private static Map<String, Object> segment(AirlineServer server, JsonObject f) {
        LocalDate day = LocalDate.parse(StartArea.string(f, "day"));
        LocalTime dep = LocalTime.parse(StartArea.string(f, "depTime"));
        LocalTime arr = LocalTime.parse(StartArea.string(f, "arrTime"));
        int offset = f.has("arrDayOffset") ? f.get("arrDayOffset").getAsInt() : 0;
        int addDays = arr.isBefore(dep) ? Math.max(offset, 1) : offset;
        Map<String, Object> flight = new LinkedHashMap<>();
        flight.put("flightNumber", StartArea.string(f, "flightNo"));
        flight.put("airlineName", airlineName(server, StartArea.string(f, "airline")));
        flight.put("depCityName", StartArea.string(cities(server, StartArea.string(f, "dep")).get(0), "name"));
        flight.put("depTerminal", StartArea.string(f, "depTerminal"));
        flight.put("arrCityName", StartArea.string(cities(server, StartArea.string(f, "arr")).get(0), "name"));
        flight.put("arrTerminal", StartArea.string(f, "arrTerminal"));
        flight.put("depDate", day.toString());
        flight.put("depTime", StartArea.string(f, "depTime"));
        flight.put("arrDate", day.plusDays(addDays).toString());
        flight.put("arrTime", StartArea.string(f, "arrTime"));
        flight.put("flyTime", Duration.between(dep, arr).toMinutes() + addDays * 24 * 60);
        flight.put("stopNum", f.has("stops") ? f.get("stops").getAsInt() : 0);
        boolean seats = false;
        for (JsonElement c : f.getAsJsonArray("cabins")) {
            seats |= c.getAsJsonObject().get("seats").getAsInt() > 0;
        }
        List<Map<String, Object>> flights = new ArrayList<>();
        flights.add(flight);
        Map<String, Object> segment = new LinkedHashMap<>();
        segment.put("isDirect", 1);
        segment.put("canOrder", seats ? 1 : 0);
        segment.put("flights", flights);
        return segment;
    }

    private static String airlineName(AirlineServer server, String code) {
        for (JsonElement e : server.data.array("airlines")) {
            if (code.equals(StartArea.string(e.getAsJsonObject(), "code"))) {
                return StartArea.string(e.getAsJsonObject(), "name");
            }
        }
        return code;
    }
}
