package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the airline server stand-in: what the flight search form and its pickers call. The city
 * lists (CITIES, CITIES_DYNAMIC), the low fares by day (UEL_ONE_CALENDAR, UEL_GOBACK_CALENDAR), the
 * form's pre-search that the search history is made of (PRE_SEARCH_FLIGHT, URL_QUERY_HISTORY,
 * URL_DELETE_HISTORY) and the airlines that can be chosen (URL_AIRLINE_SUPPORT). Fares come from the
 * data file's timetables: on a day, the cheapest economy cabin of the flights that operate that week
 * day, where the cheaper cabins are sold only some days ahead (see {@link #fare}).
 */
public class SearchArea implements Area {
    /** Days the low-fare calendars look ahead. */
    static final int CALENDAR_DAYS = 366;
    /** Entries kept in a user's search history. */
    static final int HISTORY_SIZE = 10;

    @Override
    public void register(AirlineServer server) {
        server.route("POST", "/api/cities", call -> cities(call, false));
        server.route("POST", "/api/cities/dynamic", call -> cities(call, true));
        server.route("POST", "/api/calendar/lowfare", this::oneWayCalendar);
        server.route("POST", "/api/calendar/lowfare/roundtrip", this::roundTripCalendar);
        server.route("POST", "/api/flights/presearch", this::preSearch);
        server.route("POST", "/api/flights/history", this::history);
        server.route("POST", "/api/flights/history/delete", this::deleteHistory);
        server.route("POST", "/api/flights/airline/support", this::airlines);
    }

    // ---- cities ----

    /**
     * The airport list as CityResponse: each airport a City (name = city and airport, info1 the
     * initials, info2 the pinyin, info3 the city code, info4 the airport code, info5 the airport,
     * info6 the country's name, info7 the country). The list version is a digest of the list; a
     * request that already holds this version gets no list (the app keeps its own). The usual
     * cities are the user's from the search history, else the hot ones. The dynamic list (flight
     * status) has only the airports that flights serve.
     */
    private Object cities(Call call, boolean dynamic) throws ApiError {
        call.device();
        String held = call.field("version");
        List<JsonObject> airports = new ArrayList<>();
        Set<String> served = servedAirports(call.server);
        for (JsonElement e : call.server.data.array("cities")) {
            JsonObject c = e.getAsJsonObject();
            if (!dynamic || served.contains(str(c, "code"))) {
                airports.add(c);
            }
        }
        List<Map<String, String>> list = new ArrayList<>();
        Set<String> cityCodes = new LinkedHashSet<>();
        for (JsonObject c : airports) {
            if (airportsOf(call.server, str(c, "cityCode")) > 1 && cityCodes.add(str(c, "cityCode"))) {
                Map<String, String> whole = city(call.server, c);
                whole.put("name", str(c, "name"));
                whole.put("info4", str(c, "cityCode"));
                whole.put("info5", "");
                list.add(whole);
            }
            list.add(city(call.server, c));
        }
        String version = (dynamic ? "D" : "C") + Integer.toHexString(call.server.gson.toJson(list).hashCode());
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("version", version);
        answer.put("cityList", version.equals(held) ? new ArrayList<>() : list);
        JsonObject user = optionalUser(call);
        List<JsonObject> history = user == null ? Collections.emptyList() : historyOf(call.server, str(user, "userId"));
        answer.put("usualArrD", usual(call.server, airports, history, "arriCodes", true));
        answer.put("usualArrI", usual(call.server, airports, history, "arriCodes", false));
        answer.put("usualDepD", usual(call.server, airports, history, "deptCodes", true));
        answer.put("usualDepI", usual(call.server, airports, history, "deptCodes", false));
        return answer;
    }

    private static Map<String, String> city(AirlineServer server, JsonObject c) {
        Map<String, String> city = new LinkedHashMap<>();
        city.put("name", displayName(server, c));
        city.put("info1", str(c, "initials"));
        city.put("info2", str(c, "pinyin"));
        city.put("info3", str(c, "cityCode"));
        city.put("info4", str(c, "code"));
        city.put("info5", str(c, "airport"));
        city.put("info6", str(c, "countryName"));
        city.put("info7", str(c, "country"));
        city.put("info8", c.has("hot") && c.get("hot").getAsBoolean() ? "1" : "0");
        city.put("city_type", "China".equals(str(c, "country")) ? "d" : "i");
        return city;
    }

    /**
     * The name of an airport: the city's name ("广州"), or for a city of several airports the city
     * and the airport ("北京" + "首都国际机场" gives "北京首都"). Such a city is also listed as a whole,
     * under its name and city code.
     */
    static String displayName(AirlineServer server, JsonObject c) {
        if (airportsOf(server, str(c, "cityCode")) < 2) {
            return str(c, "name");
        }
        String airport = str(c, "airport");
        String shortName = airport == null ? "" : airport.replace("国际机场", "").replace("机场", "");
        return str(c, "name") + shortName;
    }

    private List<Map<String, String>> usual(AirlineServer server, List<JsonObject> airports, List<JsonObject> history,
                                            String side, boolean domestic) {
        List<Map<String, String>> usual = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject h : history) {
            seen.add(str(h, side));
        }
        for (String code : seen) {
            JsonObject c = airport(server, code);
            if (c != null && airports.contains(c) && domestic == "China".equals(str(c, "country"))) {
                usual.add(city(server, c));
            }
        }
        if (usual.isEmpty()) {
            for (JsonObject c : airports) {
                if (c.has("hot") && c.get("hot").getAsBoolean() && domestic == "China".equals(str(c, "country"))) {
                    usual.add(city(server, c));
                }
            }
        }
        return usual;
    }

    private static int airportsOf(AirlineServer server, String cityCode) {
        int n = 0;
        for (JsonElement e : server.data.array("cities")) {
            if (cityCode != null && cityCode.equals(str(e.getAsJsonObject(), "cityCode"))) {
                n++;
            }
        }
        return n;
    }

    private static Set<String> servedAirports(AirlineServer server) {
        Set<String> served = new LinkedHashSet<>();
        for (String kind : new String[]{"domesticFlights", "internationalFlights"}) {
            for (JsonElement e : server.data.array(kind)) {
                served.add(str(e.getAsJsonObject(), "dep"));
                served.add(str(e.getAsJsonObject(), "arr"));
            }
        }
        return served;
    }

    // ---- low fares ----

    /** One-way low fares: {date: {price, type}} from today on, type "1" for the month's lowest. */
    private Object oneWayCalendar(Call call) throws ApiError {
        call.device();
        List<String> from = place(call, call.field("depCity"), "出发城市");
        List<String> to = place(call, call.field("arrCity"), "到达城市");
        LocalDate today = LocalDate.now();
        return call.server.gson.toJson(monthLows(legFares(call.server, from, to, today, today.plusDays(CALENDAR_DAYS), today)));
    }

    /**
     * Round-trip low fares. "RT": the fares of the way back by day from the outbound date on, as
     * the one-way calendar gives them. "list": the grid of the low-fare calendar, outbound dates
     * three days around goDate by return dates three days around backDate, each cell with the price
     * of both legs ("" where the return is before the outbound or a leg has no flight) and type "1"
     * on the cheapest cells; a backDate before goDate centres the grid's return days on goDate.
     */
    private Object roundTripCalendar(Call call) throws ApiError {
        call.device();
        List<String> from = place(call, call.field("depCity"), "出发城市");
        List<String> to = place(call, call.field("arrCity"), "到达城市");
        LocalDate today = LocalDate.now();
        LocalDate go = date(call.field("goDate"), "去程日期");
        String back = call.field("backDate");
        LocalDate backDate = back == null || back.isEmpty() ? go.plusDays(2) : date(back, "返程日期");
        if (backDate.isBefore(go)) {
            // The calendar asks again with the old return day when a later outbound day is tapped.
            backDate = go;
        }
        LocalDate rtFrom = go.isBefore(today) ? today : go;
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("RT", monthLows(legFares(call.server, to, from, rtFrom, today.plusDays(CALENDAR_DAYS), today)));
        List<Map<String, Object>> grid = new ArrayList<>();
        int lowest = Integer.MAX_VALUE;
        for (int i = -3; i <= 3; i++) {
            LocalDate g = go.plusDays(i);
            for (int j = -3; j <= 3; j++) {
                LocalDate b = backDate.plusDays(j);
                Integer out = g.isBefore(today) ? null : fare(call.server, from, to, g, today);
                Integer in = b.isBefore(g) ? null : fare(call.server, to, from, b, today);
                Map<String, Object> cell = new LinkedHashMap<>();
                cell.put("go", g.toString());
                cell.put("back", b.toString());
                cell.put("rowColSelect", (i + 3) + "," + (j + 3));
                cell.put("price", out == null || in == null ? "" : String.valueOf(out + in));
                cell.put("type", "0");
                if (out != null && in != null) {
                    lowest = Math.min(lowest, out + in);
                }
                grid.add(cell);
            }
        }
        for (Map<String, Object> cell : grid) {
            if (String.valueOf(lowest).equals(cell.get("price"))) {
                cell.put("type", "1");
            }
        }
        answer.put("list", grid);
        return call.server.gson.toJson(answer);
    }

    private static Map<String, Integer> legFares(AirlineServer server, List<String> from, List<String> to,
                                                 LocalDate first, LocalDate last, LocalDate today) {
        Map<String, Integer> fares = new LinkedHashMap<>();
        for (LocalDate d = first; !d.isAfter(last); d = d.plusDays(1)) {
            Integer fare = fare(server, from, to, d, today);
            if (fare != null) {
                fares.put(d.toString(), fare);
            }
        }
        return fares;
    }

    private static Map<String, Map<String, String>> monthLows(Map<String, Integer> fares) {
        Map<String, Integer> monthLow = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> e : fares.entrySet()) {
            monthLow.merge(e.getKey().substring(0, 7), e.getValue(), Math::min);
        }
        Map<String, Map<String, String>> answer = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> e : fares.entrySet()) {
            Map<String, String> day = new LinkedHashMap<>();
            day.put("price", String.valueOf(e.getValue()));
            day.put("type", e.getValue().equals(monthLow.get(e.getKey().substring(0, 7))) ? "1" : "0");
            answer.put(e.getKey(), day);
        }
        return answer;
    }

    /**
     * The lowest economy fare from one of the airports to one of the others on a day, or null when
     * no flight operates then. Domestic cabins below 70 % of the full fare are sold from 7 days
     * ahead, those below 100 % from 3 days ahead; international cabins cheaper than the dearest
     * economy one from 14 days ahead.
     */
    static Integer fare(AirlineServer server, List<String> from, List<String> to, LocalDate day, LocalDate today) {
        long ahead = ChronoUnit.DAYS.between(today, day);
        int weekday = day.getDayOfWeek().getValue();
        Integer best = null;
        for (String kind : new String[]{"domesticFlights", "internationalFlights"}) {
            boolean domestic = kind.startsWith("domestic");
            for (JsonElement e : server.data.array(kind)) {
                JsonObject f = e.getAsJsonObject();
                if (!from.contains(str(f, "dep")) || !to.contains(str(f, "arr")) || !operates(f, weekday)) {
                    continue;
                }
                int dearest = 0;
                for (JsonElement ce : f.getAsJsonArray("cabins")) {
                    JsonObject c = ce.getAsJsonObject();
                    if ("经济舱".equals(str(c, "cabinClass"))) {
                        dearest = Math.max(dearest, c.get("price").getAsInt());
                    }
                }
                for (JsonElement ce : f.getAsJsonArray("cabins")) {
                    JsonObject c = ce.getAsJsonObject();
                    if (!"经济舱".equals(str(c, "cabinClass"))) {
                        continue;
                    }
                    int price = c.get("price").getAsInt();
                    boolean sold;
                    if (domestic) {
                        int discount = c.has("discount") ? c.get("discount").getAsInt() : 100;
                        sold = discount >= 100 || (discount >= 70 ? ahead >= 3 : ahead >= 7);
                    } else {
                        sold = price >= dearest || ahead >= 14;
                    }
                    if (sold && (best == null || price < best)) {
                        best = price;
                    }
                }
            }
        }
        return best;
    }

    private static boolean operates(JsonObject flight, int weekday) {
        for (JsonElement d : flight.getAsJsonArray("days")) {
            if (d.getAsInt() == weekday) {
                return true;
            }
        }
        return false;
    }

    /** The airports of an airport or city code; refuses an empty or unknown one. */
    private static List<String> place(Call call, String code, String what) throws ApiError {
        if (code == null || code.trim().isEmpty()) {
            throw ApiError.bad("400", "缺少" + what);
        }
        List<String> airports = new ArrayList<>();
        for (JsonElement e : call.server.data.array("cities")) {
            JsonObject c = e.getAsJsonObject();
            if (code.equalsIgnoreCase(str(c, "code")) || code.equalsIgnoreCase(str(c, "cityCode"))) {
                airports.add(str(c, "code"));
            }
        }
        if (airports.isEmpty()) {
            throw ApiError.bad("400", what + "不存在: " + code);
        }
        return airports;
    }

    private static LocalDate date(String text, String what) throws ApiError {
        if (text == null || text.isEmpty()) {
            throw ApiError.bad("400", "缺少" + what);
        }
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            throw ApiError.bad("400", what + "格式错误: " + text);
        }
    }

    // ---- pre-search and history ----

    /**
     * The form's pre-search (FlightSearchRequest): checked, and kept as the newest entry of the
     * user's search history (an entry equal to the newest one is not repeated).
     */
    private Object preSearch(Call call) throws ApiError {
        JsonObject user = call.user();
        JsonObject request = call.json();
        String segtype = str(request, "segtype");
        boolean roundTrip = "R".equals(segtype);
        if (!"S".equals(segtype) && !roundTrip) {
            throw ApiError.bad("400", "航程类型错误");
        }
        JsonObject dep = airport(call.server, str(request, "depCityCode"));
        JsonObject arr = airport(call.server, str(request, "arrCityCode"));
        if (dep == null || arr == null) {
            throw ApiError.bad("400", "城市不存在");
        }
        if (str(dep, "code").equals(str(arr, "code"))) {
            throw ApiError.bad("400", "出发城市和到达城市不能相同");
        }
        LocalDate depDate = date(str(request, "depDate"), "出发日期");
        LocalDate arrDate = roundTrip ? date(str(request, "arrDate"), "返程日期") : null;
        if (arrDate != null && arrDate.isBefore(depDate)) {
            throw ApiError.bad("400", "返程日期不能早于去程日期");
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("dept", displayName(call.server, dep));
        entry.addProperty("deptCodes", str(dep, "code"));
        entry.addProperty("deptType", str(dep, "country"));
        entry.addProperty("arri", displayName(call.server, arr));
        entry.addProperty("arriCodes", str(arr, "code"));
        entry.addProperty("arriType", str(arr, "country"));
        entry.addProperty("deptDate", depDate.toString());
        entry.addProperty("rtnDate", arrDate == null ? "" : arrDate.toString());
        entry.addProperty("goBackLine", roundTrip);
        List<JsonObject> history = historyOf(call.server, str(user, "userId"));
        synchronized (history) {
            if (history.isEmpty() || !history.get(0).equals(entry)) {
                history.add(0, entry);
            }
            while (history.size() > HISTORY_SIZE) {
                history.remove(history.size() - 1);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", true);
        answer.put("segtype", segtype);
        return answer;
    }

    /** The user's search history, newest first. */
    private Object history(Call call) throws ApiError {
        JsonObject user = call.user();
        List<JsonObject> history = historyOf(call.server, str(user, "userId"));
        synchronized (history) {
            JsonArray list = new JsonArray();
            for (JsonObject h : history) {
                list.add(h.deepCopy());
            }
            return call.server.gson.toJson(list);
        }
    }

    /** Clears the user's search history: result true. */
    private Object deleteHistory(Call call) throws ApiError {
        JsonObject user = call.user();
        List<JsonObject> history = historyOf(call.server, str(user, "userId"));
        synchronized (history) {
            history.clear();
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", true);
        return answer;
    }

    @SuppressWarnings("unchecked")
    private static List<JsonObject> historyOf(AirlineServer server, String userId) {
        return (List<JsonObject>) server.state.table("searchHistory")
                .computeIfAbsent(userId, k -> Collections.synchronizedList(new ArrayList<JsonObject>()));
    }

    // ---- airlines ----

    /**
     * The airlines of the form's airline choice: those with flights of the kind conType names ("d"
     * domestic, "i" international), as AirLineResponseNew.
     */
    private Object airlines(Call call) throws ApiError {
        if (call.field("airlineCode") != null) {
            return BookingArea.airlineSupport(call);   // the order form asks the same URL for one airline's services
        }
        call.user();
        String conType = call.field("conType");
        if (conType != null && !conType.isEmpty() && !"d".equals(conType) && !"i".equals(conType)) {
            throw ApiError.bad("400", "航线类型错误");
        }
        Set<String> codes = new LinkedHashSet<>();
        for (JsonElement e : call.server.data.array("i".equals(conType) ? "internationalFlights" : "domesticFlights")) {
            codes.add(str(e.getAsJsonObject(), "airline"));
        }
        List<Map<String, String>> airlines = new ArrayList<>();
        for (JsonElement e : call.server.data.array("airlines")) {
            JsonObject a = e.getAsJsonObject();
            if (codes.contains(str(a, "code"))) {
                Map<String, String> airline = new LinkedHashMap<>();
                airline.put("airlineCode", str(a, "code"));
                airline.put("airlineName", str(a, "name"));
                airlines.add(airline);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("airlines", airlines);
        return answer;
    }

    // ---- helpers ----

    private static JsonObject optionalUser(Call call) {
        try {
            return call.header("AccessToken") == null || call.header("AccessToken").isEmpty() ? null : call.user();
        } catch (ApiError e) {
            return null;
        }
    }

    /** The airport of an airport code, else the whole city of a city code (its airport ""). */
    private static JsonObject airport(AirlineServer server, String code) {
        if (code == null) {
            return null;
        }
        for (JsonElement e : server.data.array("cities")) {
            JsonObject c = e.getAsJsonObject();
            if (code.equalsIgnoreCase(str(c, "code"))) {
                return c;
            }
        }
        for (JsonElement e : server.data.array("cities")) {
            JsonObject c = e.getAsJsonObject();
            if (code.equalsIgnoreCase(str(c, "cityCode"))) {
                JsonObject whole = c.deepCopy();
                whole.addProperty("code", str(c, "cityCode"));
                whole.addProperty("airport", "");
                return whole;
            }
        }
        return null;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
